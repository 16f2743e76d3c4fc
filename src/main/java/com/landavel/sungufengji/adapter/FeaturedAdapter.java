/*
 * Sizes banner entries as featured images by position, loads them with Glide, and routes taps by
 * jump_type. Positions 0 and 1 take half the screen width less 30dp; the rest take a quarter less
 * 38dp, each with a fixed height ratio. A tap opens one of three detail activities with a
 * product_id extra, or falls back to CommonUtil when a url is present.
 */
package com.landavel.sungufengji.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.bean.response.BannerBean;
import com.landavel.sungufengji.mvp.ui.activity.GoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.ShareGoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.SocreGoodsDetailsActivity;
import com.landavel.sungufengji.util.CommonUtil;

import java.util.List;

public class FeaturedAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public FeaturedAdapter(@Nullable List<BannerBean> data) {
        super(R.layout.adapter_featured, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        // 前两项占半屏宽，其余占四分之一屏宽
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            // The cast needs iv_img's parent to be a LinearLayout; any other parent throws
            // ClassCastException. Integer division runs before the float multiply. On a 1080px
            // screen at 3x density, (1080 - 90) / 2 = 495 wide and (int)(495 * 0.45714286) = 226
            // high.
            ViewGroup.LayoutParams params = helper.getView(R.id.iv_img).getLayoutParams();
            ((LinearLayout.LayoutParams) params).width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
            ((LinearLayout.LayoutParams) params).height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2 * 0.45714286f);
            helper.getView(R.id.iv_img).setLayoutParams(params);
        } else {
            // At the same 1080px and 3x density, (1080 - 114) / 4 = 241 after integer division,
            // and (int)(241 * 1.325) = 319 high.
            ViewGroup.LayoutParams params = helper.getView(R.id.iv_img).getLayoutParams();
            ((LinearLayout.LayoutParams) params).width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 4;
            ((LinearLayout.LayoutParams) params).height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(38)) / 4 * 1.325f);
            helper.getView(R.id.iv_img).setLayoutParams(params);
        }

        Glide.with(mContext).load(item.getImage_url()).into(((ImageView) helper.getView(R.id.iv_img)));

        helper.getView(R.id.ll).setOnClickListener(v -> {
            // The literal is on the left, so a null jump_type throws nothing and falls through to
            // the last branch.
            if ("1".equals(item.getJump_type())) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                ActivityUtils.startActivity(intent);
            } else if ("15".equals(item.getJump_type())) {
                Intent intent = new Intent(mContext, ShareGoodsDetailsActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                ActivityUtils.startActivity(intent);
            } else if ("16".equals(item.getJump_type())) {
                Intent intent = new Intent(mContext, SocreGoodsDetailsActivity.class);
                intent.putExtra("product_id", item.getProduct_id());
                ActivityUtils.startActivity(intent);
            } else {
                // An unmatched jump type with an empty or null url does nothing on tap. With a url
                // present, the product_id, not the url, is what gets passed on.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    CommonUtil.getInstance().toGoodsDetailsActivity(mContext, item.getProduct_id());
                }
            }
        });
    }

    /**
     * Only forwards to the base class, so span sizing behaves as in BaseQuickAdapter.
     */
    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        super.setSpanSizeLookup(spanSizeLookup);
    }
}
