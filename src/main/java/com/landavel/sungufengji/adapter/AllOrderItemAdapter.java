/*
 * Shows the products of one order in a RecyclerView, one row per ProductListBean, with image,
 * name, SKU attributes, price and quantity. Each row can also show four action buttons: apply for
 * return, apply for rights, view return and view rights. The order object passed in supplies the
 * order number and its is_return and is_rights flags. Those flags, together with each product's
 * return_status, rights_status and is_present, decide which buttons appear. Each button starts an
 * activity with ORDER_NO and PIGCMS_ID extras, and image clicks go to an optional ItemClick
 * listener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.AllOrderApplyReturnActivity;
import com.landavel.sungufengji.activity.AllOrderSqwqActivity;
import com.landavel.sungufengji.activity.LookReturnActivity;
import com.landavel.sungufengji.activity.PersonalCenterWdwqXxActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.AllOrderListOrderListVo;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.PropertyListBean;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AllOrderItemAdapter extends RecyclerView.Adapter<AllOrderItemAdapter.ViewHolder>  {
    /**
     * Receives image clicks. It may stay null, in which case those clicks do nothing.
     */
    private ItemClick itemClickLitener;
    private Context context;
    /**
     * The adapter's own copy of the products, filled once in the constructor.
     */
    private List<ProductListBean> list;
    /**
     * The order that all rows belong to. When the button block runs it must be non-null with
     * non-null is_return and is_rights, because replace is called on them.
     */
    private AllOrderListOrderListVo allOrderListOrderListVo;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * Copies the caller's products element by element into a new ArrayList, so later changes to
     * the caller's list do not change the rows. The list argument must be non-null.
     */
    public AllOrderItemAdapter(Context context, List<ProductListBean> list, AllOrderListOrderListVo allOrderListOrderListVo) {
        this.context = context;
        this.list = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i));
        }

        this.allOrderListOrderListVo = allOrderListOrderListVo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_all_oeder_item,parent,false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is captured when the row is bound, and that value is what the listener
        // receives.
        holder.adapter_all_oeder_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        holder.adapter_all_oeder_item_price.setTextColor(Constant.getMaincolor());
        // All four action buttons get a rounded background built by SizeUtil with the argument 10.
        holder.adapter_all_order_item_chakanweiquan.setBackground(SizeUtil.getRoundDrawable(holder.adapter_all_order_item_chakanweiquan, 10));
        holder.adapter_all_order_item_weiquan.setBackground(SizeUtil.getRoundDrawable(holder.adapter_all_order_item_weiquan, 10));
        holder.adapter_all_order_item_chakantuihuo.setBackground(SizeUtil.getRoundDrawable(holder.adapter_all_order_item_chakantuihuo, 10));
        holder.adapter_all_order_item_tuihuo.setBackground(SizeUtil.getRoundDrawable(holder.adapter_all_order_item_tuihuo, 10));
        ImageLoader.getInstance().displayImage(list.get(position).getImage(), holder.adapter_all_oeder_item_img);
        holder.adapter_all_oeder_item_name.setText(list.get(position).getName());
        // Joins the SKU attributes as name:value pairs separated by newlines, with no newline
        // after the last pair. For example, [Color=Red, Size=L] gives "Color:Red\nSize:L". A null
        // attribute list leaves the text empty.
        String datapro = "";
        if (list.get(position).getSku_data_arr() != null) {
            for (int i = 0; i < list.get(position).getSku_data_arr().size(); i++) {
                if (i == list.get(position).getSku_data_arr().size() - 1) {
                    datapro +=list.get(position).getSku_data_arr().get(i).getName() + ":" +
                            list.get(position).getSku_data_arr().get(i).getValue();
                } else {
                    datapro +=list.get(position).getSku_data_arr().get(i).getName() + ":" +
                            list.get(position).getSku_data_arr().get(i).getValue() + "\n";
                }
            }
        }
        holder.adapter_all_oeder_item_type.setText(datapro);
        // Gives a "￥"+price label when is_present is null or "0". Any other value appends 赠品, so
        // price 12.5 with is_present "1" shows "￥12.5赠品".
        if(list.get(position).getIs_present()!=null && list.get(position).getIs_present().equals("0")){
            holder.adapter_all_oeder_item_price.setText("￥" + list.get(position).getPro_price());
        }else if(list.get(position).getIs_present()==null){
            holder.adapter_all_oeder_item_price.setText("￥" + list.get(position).getPro_price());
        }else {
            holder.adapter_all_oeder_item_price.setText("￥" + list.get(position).getPro_price()+"赠品");
        }
        // For example, a quantity of 3 shows "x3".
        holder.adapter_all_oeder_item_num.setText("x" + list.get(position).getPro_num());

        // Buttons are set only for non-gift rows whose return_status and rights_status are both
        // non-null. Otherwise none of the four buttons is touched, so they keep the visibility and
        // listeners left by the layout or by an earlier bind of this recycled holder.
        if (list.get(position).getReturn_status() != null && list.get(position).getRights_status() != null &&
                list.get(position).getIs_present()!=null && list.get(position).getIs_present().equals("0")){
            // Apply-for-return shows when the order's is_return, with spaces removed, equals
            // "true" and the product's return_status is not "2". INVISIBLE still keeps the
            // button's space in the row.
            if (allOrderListOrderListVo.getIs_return().replace(" ", "").equals("true")
                    && !list.get(position).getReturn_status().equals("2")) {//申请退货
                holder.adapter_all_order_item_tuihuo.setVisibility(View.VISIBLE);
                holder.adapter_all_order_item_tuihuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Products with is_gift_product 1 only get a toast and never open the
                        // return screen. ToastTools.init must run before showShort.
                        if (list.get(position).getIs_gift_product() == 1) {
                            ToastTools.init(context);
                            ToastTools.showShort("礼包商品暂不支持退货");
                        } else {
                            Intent intent = new Intent(context, AllOrderApplyReturnActivity.class);
                            intent.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                            intent.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                holder.adapter_all_order_item_tuihuo.setVisibility(View.INVISIBLE);
            }

            // Apply-for-rights shows when the order's is_rights, with spaces removed, equals
            // "true" and the product's rights_status is not "2".
            if (allOrderListOrderListVo.getIs_rights().replace(" ", "").equals("true")
                    && !list.get(position).getRights_status().equals("2") &&
                    (list.get(position).getIs_present()!=null && list.get(position).getIs_present().equals("0"))) {
                holder.adapter_all_order_item_weiquan.setVisibility(View.VISIBLE);
                //申请维权
                holder.adapter_all_order_item_weiquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllOrderSqwqActivity.class);
                        intent.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                        intent.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.adapter_all_order_item_weiquan.setVisibility(View.INVISIBLE);
            }
            // View-return shows for any return_status other than "0", for example "1" or "2".
            if (list.get(position).getReturn_status() != null &&
                    !list.get(position).getReturn_status().equals("0")) {
                holder.adapter_all_order_item_chakantuihuo.setVisibility(View.VISIBLE);
                //查看退货
                holder.adapter_all_order_item_chakantuihuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LookReturnActivity.class);
                        intent.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                        intent.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.adapter_all_order_item_chakantuihuo.setVisibility(View.INVISIBLE);
            }

            // View-rights shows for any rights_status other than "0". It opens the rights detail
            // screen with the same two extras.
            if (list.get(position).getReturn_status() != null &&
                    !list.get(position).getRights_status().equals("0")) {
                holder.adapter_all_order_item_chakanweiquan.setVisibility(View.VISIBLE);
                //查看维权
                holder.adapter_all_order_item_chakanweiquan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonalCenterWdwqXxActivity.class);
                        intent.putExtra("PIGCMS_ID", list.get(position).getPigcms_id());
                        intent.putExtra("ORDER_NO", allOrderListOrderListVo.getOrder_no_txt());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.adapter_all_order_item_chakanweiquan.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }

    /**
     * An inner class whose fields are filled by ButterKnife.bind from the ids in the
     * adapter_all_oeder_item layout. Every view must exist there, or construction fails.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.adapter_all_oeder_item_img)
        ImageView adapter_all_oeder_item_img;
        @Bind(R.id.adapter_all_oeder_item_name)
        TextView adapter_all_oeder_item_name;
        @Bind(R.id.adapter_all_oeder_item_type)
        TextView adapter_all_oeder_item_type;
        @Bind(R.id.adapter_all_oeder_item_price)
        TextView adapter_all_oeder_item_price;
        @Bind(R.id.adapter_all_oeder_item_num)
        TextView adapter_all_oeder_item_num;
        @Bind(R.id.adapter_all_order_item_tuihuo)
        TextView adapter_all_order_item_tuihuo;
        @Bind(R.id.adapter_all_order_item_chakantuihuo)
        TextView adapter_all_order_item_chakantuihuo;
        @Bind(R.id.adapter_all_order_item_weiquan)
        TextView adapter_all_order_item_weiquan;
        @Bind(R.id.adapter_all_order_item_chakanweiquan)
        TextView adapter_all_order_item_chakanweiquan;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
