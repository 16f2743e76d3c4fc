/*
 * Binds recommended products: cover, name, sales as 热销…件, description, price, and two reward rows
 * shown only when non-zero. Tapping the card opens product details through CommonUtil. Unlike
 * ExplosionAdapter, the cover gets no rounded corners, and a zero give_jindou_num hides its row
 * with INVISIBLE, which keeps the row's space.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.TbProductListBean;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.NumberUtil;

import java.util.List;

public class RecomendAdapter extends BaseQuickAdapter<TbProductListBean, BaseViewHolder> {

    public RecomendAdapter(@Nullable List<TbProductListBean> data) {
        super(R.layout.adapter_recomend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbProductListBean item) {

        Glide.with(mContext).load(item.getCover_img()).into(((ImageView) helper.getView(R.id.iv_img)));

        helper.setText(R.id.tv_name, "" + item.getProduct_name())
                .setText(R.id.tv_hot_sell, "热销" + NumberUtil.getInstance().numberToString(item.getSales()) + "件")
                .setText(R.id.tv_dec, "" + item.getProduct_dec())
                .setText(R.id.tv_price, NumberUtil.getInstance().numberClear(item.getCurrent_money()));

        // Visibility is set in both branches because rows are recycled. For example, 0 hides
        // ll_get_money and 8 shows ￥8.
        if (item.getMax_share_money() == 0) {
            helper.getView(R.id.ll_get_money).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_get_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_get_money, "￥" + item.getMax_share_money());
        }

        if (item.getGive_jindou_num() == 0) {
            // INVISIBLE hides the row but keeps its space in the layout, unlike GONE.
            helper.getView(R.id.ll_get_jingdou).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_get_jingdou).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_get_jingdou, item.getGive_jindou_num() + "金蛋");
        }

        helper.getView(R.id.ll).setOnClickListener(v -> CommonUtil.getInstance().toGoodsDetailsActivity(mContext, item.getProduct_id()));
    }
}
