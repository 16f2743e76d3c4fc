/*
 * Shows an order's products in a RecyclerView, one row per ProductListBean with image,
 * self-support tag, name, price with optional discount, quantity, SKU attributes and a return
 * button. The list comes from the constructor or from setProduct_list, which redraws every row,
 * and a null list counts as empty. A row click goes to the ItemClick listener with its position. A
 * return-button click goes to the ITuihuo callback with the button's current label, except for
 * gift products, which get a toast instead. Both listeners are optional and are null-checked only
 * when a click happens.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.PropertyListBean;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.AutoLineTextView;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.List;

/**
 * Description:订单详情产品列表Adapter
 */

public class OrderDetailsProductAdapter extends RecyclerView.Adapter<OrderDetailsProductAdapter.ViewHolder> {

    /**
     * Used for Glide loads and toasts, not for inflation, which takes the parent's context.
     */
    private Context context;
    private List<ProductListBean> product_list;
    /**
     * Receives return-button clicks; set through setiTuihuo and may stay null.
     */
    private ITuihuo iTuihuo;

    public OrderDetailsProductAdapter(Context context,List<ProductListBean> product_list) {
        this.context = context;
        this.product_list = product_list;
    }

    /**
     * Swaps in the new list reference and redraws all rows; a null list shows nothing.
     */
    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
        notifyDataSetChanged();
    }

    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but leaves attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The listener captures this bind's position; rebinding a recycled holder replaces it, so
        // the position stays current.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        // The colour is applied on every bind, so a change in Constant shows up on recycled rows
        // too.
        viewHolder.tvOrderDetailsPrice.setTextColor(Constant.getMaincolor());
        final ProductListBean productListVo = product_list.get(position);
        Glide.with(context).load(productListVo.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(viewHolder.ivOrderDetailsPic);
        //判断是否显示自营
        if (productListVo.getIs_self_support() == 0) {
            // The tag appears when is_self_support is 0; it gets an 8-radius rounded background
            // each time.
            viewHolder.tv_is_self_order_details.setVisibility(View.VISIBLE);
            viewHolder.tv_is_self_order_details.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_is_self_order_details,8,new int[]{5,3,5,3}));
        } else {
            viewHolder.tv_is_self_order_details.setVisibility(View.GONE);
        }
        viewHolder.tvOrderDetailsName.setText(productListVo.getName() != null ? productListVo.getName() : "");
        //如果是自营,显示两行让出自营位置
        if (viewHolder.tv_is_self_order_details.getVisibility()==View.VISIBLE){
            AutoLineTextView.setTwoMiss(viewHolder.tvOrderDetailsName);
        }
        // With an empty or null price this view is cleared.
        if (productListVo.getPro_price() != null && !TextUtils.isEmpty(productListVo.getPro_price())) {
            viewHolder.tvOrderDetailsPrice.setText("￥" + productListVo.getPro_price());
            if (productListVo.getDiscount() != null && !TextUtils.isEmpty(productListVo.getDiscount()) && !productListVo.getDiscount().equals("0")) {
                viewHolder.tvOrderDetailsPrice.setText("￥" + productListVo.getPro_price() + "　" + productListVo.getDiscount() + "折");
            }
        } else {
            viewHolder.tvOrderDetailsPrice.setText("");
        }
        // A quantity of 3 shows "x3". A null quantity clears the text.
        viewHolder.tvOrderDetailsQuantity.setText(productListVo.getPro_num() != null ? "x" + productListVo.getPro_num() : "");
        if (productListVo.getSku_data_arr() != null && productListVo.getSku_data_arr().size() > 0) {
            String propertyText = "";
            // Each attribute becomes one "name:value" line, so Color/Red and Size/L give
            // "Color:Red\nSize:L\n".
            for (PropertyListBean propertyListVo : productListVo.getSku_data_arr()) {//属性值
                propertyText += propertyListVo.getName() + ":" + propertyListVo.getValue() + "\n";
            }
            viewHolder.tvOrderDetailsProperty.setText(propertyText);
        } else {
            viewHolder.tvOrderDetailsProperty.setText("");
        }
        viewHolder.tv_tuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_tuihuo,10));
        // is_return wins over has_return. When neither is set the button turns INVISIBLE rather
        // than GONE, so the row keeps its space.
        if (productListVo.isIs_return()){
            viewHolder.tv_tuihuo.setVisibility(View.VISIBLE);
            viewHolder.tv_tuihuo.setText("申请退货");
        }else {
            if (productListVo.isHas_return()) {
                viewHolder.tv_tuihuo.setVisibility(View.VISIBLE);
                viewHolder.tv_tuihuo.setText("查看退货");
            }else {
                viewHolder.tv_tuihuo.setVisibility(View.INVISIBLE);
            }
        }
        viewHolder.tv_tuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift products never reach the callback, whatever the label says.
                if (productListVo.getIs_gift_product()==1){
                    ToastTools.init(context);
                    ToastTools.showShort("礼包商品暂不支持退货");
                }else {
                    if (iTuihuo!=null){
                        // The callback gets the label text, which is how the receiver tells "申请退货"
                        // from "查看退货".
                        iTuihuo.returnGoods(viewHolder.tv_tuihuo.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter can be built before the data arrives.
        return product_list == null ? 0 : product_list.size();
    }

    /**
     * The fields are filled by ButterKnife in the constructor and must keep these names and ids
     * for the generated binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_order_details_pic)
        ImageView ivOrderDetailsPic;
        @Bind(R.id.tv_is_self_order_details)
        TextView tv_is_self_order_details;
        @Bind(R.id.tv_order_details_name)
        TextView tvOrderDetailsName;
        @Bind(R.id.tv_order_details_quantity)
        TextView tvOrderDetailsQuantity;
        @Bind(R.id.tv_order_details_price)
        TextView tvOrderDetailsPrice;
        @Bind(R.id.tv_order_details_property)
        TextView tvOrderDetailsProperty;
        @Bind(R.id.tv_tuihuo)
        TextView tv_tuihuo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setiTuihuo(ITuihuo iTuihuo) {
        this.iTuihuo = iTuihuo;
    }

    /**
     * Implemented by the screen that handles returns; the argument is the return button's label.
     */
    public interface ITuihuo{
        void returnGoods(String string);
    }
}
