/*
 * Screen that shows one user's circle list inside a hosted fragment. newIntent starts it with the
 * user id under the extra key "userid". On first creation, initGui titles the screen, copies that
 * id into the fragment's arguments under the different key "userId", and adds the fragment to
 * frame_layout.
 */
package com.landavel.huanxin.circle.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;

public class CircleListActivity extends BABaseActivity {

    @Bind(R.id.webview_title_text)
    TextView titleText;
    /**
     * Set only when initGui builds the fragment; after recreation the early return leaves it null.
     */
    private CircleListFragment circleListFragment;

    public static void newIntent(Context context,String userId) {
        Intent intent = new Intent(context, CircleListActivity.class);
        intent.putExtra("userid",userId);
        context.startActivity(intent);
    }

    @Override
    protected void initGui() {
        titleText.setText("老乡圈");
        // A recreated activity already holds the restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null) {
            return;
        }
        String userId=getIntent().getStringExtra("userid");
        circleListFragment = new CircleListFragment();
        Bundle args = new Bundle();
        // String.valueOf turns an absent extra into the text "null", so the fragment always
        // receives a non-null string.
        args.putString("userId", String.valueOf(userId));
        circleListFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, circleListFragment).commit();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {

    }
}
