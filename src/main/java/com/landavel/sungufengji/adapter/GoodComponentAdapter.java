/*
 * Shows each product of a list as a card whose visible parts and style come from one shared
 * component configuration. getView recycles rows through a ViewHolder kept in the view's tag. It
 * then applies settings in a fixed order: field visibility from the configured info tokens, card
 * style from the display style, the gift-member income labels, the self-support badge, and last
 * the product's image, name and prices. Later steps overwrite visibility set by earlier ones, so
 * the order matters. Row taps and cart-button taps go to an optional RvItemClick listener with the
 * row position.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.GoodsComponent;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.RvItemClick;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.glide.GlideRoundTransform;

import java.util.List;

/**
 * 商品组件
 */
public class GoodComponentAdapter extends BaseAdapter {

    private Context context;
    private List<ProductListBean> list;
    private RvItemClick itemClickLitener;
    /**
     * One configuration is shared by every row, so its info tokens, display style and border
     * radius shape all cards alike.
     */
    private GoodsComponent.ContentBean contentBean;

    public GoodComponentAdapter(Context context, List<ProductListBean> list, GoodsComponent.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.contentBean = contentBean;
    }


    /**
     * This may be set before or after rows are bound, because the click handlers read the field
     * when tapped, not when they are created.
     */
    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint({"ViewHolder", "NewApi"})
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // The layout is inflated without a parent. The holder is stored as the tag so that a
        // recycled row skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_details_item_good_component, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        List<String> goodsInfoShow = contentBean.getGoods_info_show();
        int displayStyle = contentBean.getDisplay_style();
        contentBean.getImage_zoom();
        double borderRadius = contentBean.getBorder_radius();
        ProductListBean obj = list.get(position);
        vh.ivAdd.setColorFilter(Constant.getMaincolor());


        // Each token switches on one part: g_name the name, g_price the price, g_line the
        // struck-through price and g_car the cart button. A null or empty token list hides all
        // four.
        if (goodsInfoShow != null && goodsInfoShow.size() > 0) {
            //商品名称
            vh.tvName.setVisibility(goodsInfoShow.contains("g_name") ? View.VISIBLE : View.GONE);
            //商品价格
            vh.tvPrice.setVisibility(goodsInfoShow.contains("g_price") ? View.VISIBLE : View.GONE);
            // 划线价
            vh.tvOriginalPrice.setVisibility(goodsInfoShow.contains("g_line") ? View.VISIBLE : View.GONE);
            //购物车按钮
            vh.ivAdd.setVisibility(goodsInfoShow.contains("g_car") ? View.VISIBLE : View.GONE);
        } else {
            vh.tvName.setVisibility(View.GONE);
            vh.tvPrice.setVisibility(View.GONE);
            vh.tvOriginalPrice.setVisibility(View.GONE);
            vh.ivAdd.setVisibility(View.GONE);
        }

        //更新卡片样式
        if (displayStyle == 5) {
            vh.ivAdd.setVisibility(View.GONE);
            vh.tvName.setLines(2);
            SizeUtil.setHeight(240, vh.ivPic);
            convertView.setBackground(SizeUtil.getRoundDrawable(16, Color.WHITE));
            vh.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            vh.ivAdd.setVisibility(View.VISIBLE);
            vh.tvName.setLines(1);
            SizeUtil.setHeight(280, vh.ivPic);
            // The double radius is cast to int and its fraction is dropped, so 7.9 gives 7.
            convertView.setBackground(SizeUtil.getRoundDrawable((int) borderRadius, Color.WHITE));
            vh.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The cart button is hidden and one income label shown only when both global flags are 1.
        // Style 5 shows the second label and other styles the first. Both labels get the same
        // text, with 0 when the amount is null.
        if (Constant.is_gift == 1 && Constant.is_member == 1) {
            vh.ivAdd.setVisibility(View.GONE);
            if (displayStyle == 5) {
                vh.tvYugushouyi.setVisibility(View.GONE);
                vh.tvYugushouyi2.setVisibility(View.VISIBLE);
            } else {
                vh.tvYugushouyi.setVisibility(View.VISIBLE);
                vh.tvYugushouyi2.setVisibility(View.GONE);
            }
            vh.tvYugushouyi.setText("预估收益￥" + (obj.getSelf_by_get_money() != null ? obj.getSelf_by_get_money() : "0"));
            vh.tvYugushouyi2.setText("预估收益￥" + (obj.getSelf_by_get_money() != null ? obj.getSelf_by_get_money() : "0"));
        } else {
            vh.tvYugushouyi.setVisibility(View.GONE);
            vh.tvYugushouyi2.setVisibility(View.GONE);
        }
        // A value of 0 shows the badge and any other value hides it. That visibility also decides
        // below whether the name goes through setTwoMiss.
        if (list.get(position).getIs_self_support() == 0) {
            vh.tv_is_self.setVisibility(View.VISIBLE);
            vh.tv_is_self.setBackground(SizeUtil.getRoundDrawable(vh.tv_is_self, 8, new int[]{5, 3, 5, 3}));
        } else {
            vh.tv_is_self.setVisibility(View.GONE);
        }

        Glide.with(context).load(obj.getImage()).apply(new RequestOptions()
                .placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                .transform(new GlideRoundTransform(context, 8))).into(vh.ivPic);
        vh.tvName.setText(obj.getName() != null ? obj.getName() : "...");
        if (vh.tv_is_self.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(vh.tvName);
        }

        vh.tvPrice.setText("￥" + (obj.getPrice() != null ? obj.getPrice() : "0"));
        vh.tvPrice.setTextColor(Constant.getMaincolor());

        // The label is hidden only for the exact string 0.00, and this replaces the g_line choice
        // above. A null original price does not equal 0.00, so it stays visible and reads ￥0. A
        // value of 12.50 reads ￥12.50, struck through.
        vh.tvOriginalPrice.setVisibility("0.00".equals(obj.getOriginal_price()) ? View.GONE : View.VISIBLE);
        vh.tvOriginalPrice.setText("￥" + (obj.getOriginal_price() != null ? obj.getOriginal_price() : "0"));
        vh.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

        //点个item
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);  // 调用上面的接口方法
                }
            }
        });

        //点击购物车
        vh.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.btn1Click(view, position);  // 调用上面的接口方法
                }
            }
        });

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and each field must match an id in
     * the inflated layout.
     */
    class ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_is_self)
        TextView tv_is_self;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_yugushouyi)
        TextView tvYugushouyi;
        @Bind(R.id.tv_yugushouyi2)
        TextView tvYugushouyi2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
