/*
 * Binds self-run products to cards with a cover, name, sales as 热销…件, a formatted price and a
 * reward label, and opens product details via CommonUtil on tap.
 */
package com.landavel.sungufengji.adapter;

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

public class SelfEmployedAdapter extends BaseQuickAdapter<TbProductListBean, BaseViewHolder> {

    public SelfEmployedAdapter(@Nullable List<TbProductListBean> data) {
        super(R.layout.adapter_self_employed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbProductListBean item) {
        Glide.with(mContext).load(item.getCover_img()).into(((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_name, "" + item.getProduct_name())
                .setText(R.id.tv_hot_sell, "热销" + NumberUtil.getInstance().numberToString(item.getSales()) + "件")
                .setText(R.id.tv_price, NumberUtil.getInstance().numberClear(item.getCurrent_money()))
                .setText(R.id.tv_get_money, "赚" + item.getMax_share_money());

        // The lambda captures item, so each bind gives a recycled row a new listener for its
        // current product.
        helper.getView(R.id.ll).setOnClickListener(v -> CommonUtil.getInstance().toGoodsDetailsActivity(mContext, item.getProduct_id()));
    }
}
