/*
 * Binds product list entries to cards: cover image with 10dp rounded corners, name, a price
 * formatted by NumberUtil, and two optional reward rows. A zero max_share_money or zero
 * give_jindou_num hides the matching row with GONE, so the card shrinks; any other value shows it.
 * Tapping the card opens product details through CommonUtil with the item's product_id.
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
import com.landavel.sungufengji.util.CornerUtil;
import com.landavel.sungufengji.util.NumberUtil;

import java.util.List;

/**
 * 爆款
 */
public class ExplosionAdapter extends BaseQuickAdapter<TbProductListBean, BaseViewHolder> {

    public ExplosionAdapter(@Nullable List<TbProductListBean> data) {
        super(R.layout.adapter_explosion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbProductListBean item) {

        Glide.with(mContext).load(item.getCover_img()).into(((ImageView) helper.getView(R.id.iv_img)));
        CornerUtil.getInstance().clipViewCornerByDp(((ImageView) helper.getView(R.id.iv_img)), 10);
        helper.setText(R.id.tv_name, "" + item.getProduct_name())
                .setText(R.id.tv_price, NumberUtil.getInstance().numberClear(item.getCurrent_money()));

        // Both branches set visibility because holders are recycled, so a row hidden for one item
        // must be shown again for the next. For example, 0 hides ll_get_money and 5 shows ￥5.
        if (item.getMax_share_money() == 0) {
            helper.getView(R.id.ll_get_money).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_get_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_get_money, "￥" + item.getMax_share_money());
        }
        if (item.getGive_jindou_num() == 0) {
            helper.getView(R.id.ll_get_jingdou).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_get_jingdou).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_get_jingdou, item.getGive_jindou_num() + "金蛋");
        }

        helper.getView(R.id.ll).setOnClickListener(v -> CommonUtil.getInstance().toGoodsDetailsActivity(mContext, item.getProduct_id()));
    }
}
