/*
 * Builds a two-column waterfall of one goods group's products for a pager page. Of the
 * constructor's arguments, only the module object and the group index are kept; onCreateView hands
 * them to ImageGridAdapter02. On a tap, it looks up that group's product at the tapped row and
 * passes the product's id and name to Display.goProDetail.
 */
package com.landavel.sungufengji.utils.viewpage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.utils.waterfall.ImageGridAdapter02;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;

/**
 * One page of the "goods group 2" module: the products of group {@code position} of the module,
 * as a two-column waterfall. Tapping a product opens its details.
 */
public class SuperAwesomeCard2Fragment extends Fragment {

    /**
     * The whole module object; position picks the group inside its goods_group_list.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    private int position;

    public SuperAwesomeCard2Fragment() {
    }

    /**
     * context, controller and iShowShoppingView are accepted but not stored.
     */
    public SuperAwesomeCard2Fragment(Context context, PublicController controller,
                                     IServiece.IShowShoppingView iShowShoppingView,
                                     ContentGoodsGroup02Vo contentGoodsGroup02Vo, int position) {
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new list and adapter are made on every call, so a page whose view was destroyed gets a
        // fresh one when it is shown again.
        MultiColumnListView waterfall = new MultiColumnListView(inflater.getContext());
        // A page rebuilt by the system without its group stays empty.
        if (contentGoodsGroup02Vo != null) {
            waterfall.setAdapter(new ImageGridAdapter02(inflater.getContext(), contentGoodsGroup02Vo, position));
            waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(PLA_AdapterView<?> parent, View view, int itemPosition, long id) {
                    // itemPosition is the row index that MultiColumnListView reports, and it is
                    // used as the index into this group's product_list, so the adapter's rows must
                    // follow that list's order.
                    new Display(getActivity()).goProDetail(
                            contentGoodsGroup02Vo.getGoods_group_list().get(position).getProduct_list().get(itemPosition).getProduct_id(),
                            contentGoodsGroup02Vo.getGoods_group_list().get(position).getProduct_list().get(itemPosition).getName());
                }
            });
        }
        return waterfall;
    }
}
