package com.landavel.sungufengji.utils.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Page behind one tab of a shop's special-topic navigation ({@code sid} of the topic in store
 * {@code shopId}). The tab strip does the work: choosing any tab but the first opens the topic's
 * own screen, so the page itself holds no content.
 */
public class FragmentForShop extends Fragment {

    private static final String ARG_SHOP_ID = "shop_id";
    private static final String ARG_SID = "sid";

    public FragmentForShop() {
    }

    public FragmentForShop(String shopId, String sid, Activity activity) {
        Bundle args = new Bundle();
        args.putString(ARG_SHOP_ID, shopId);
        args.putString(ARG_SID, sid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
