/*
 * RecyclerView adapter that lists the user's coupons with price, name, spending threshold,
 * validity text and use status. The background is chosen from one adapter-wide status value rather
 * than per coupon. setCoupon_list replaces the list and the status together but does not notify,
 * so the caller must refresh the view after calling it. Row views are bound through ButterKnife
 * and the generated ViewHolder binder.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.entity.CouponUser;
import com.landavel.sungufengji.utils.Util;

import java.util.List;

public class CouponUserAdapter extends RecyclerView.Adapter<CouponUserAdapter.ViewHolder> {

    private List<CouponUser> coupon_list;
    private Context context;

    /**
     * Sets the background for every row: 1 gives coupon_bg2, 2 gives coupon_bg3, and any other
     * value gives coupon_bg4. It starts at 1.
     */
    private int status = 1;


    public CouponUserAdapter(Context context, List<CouponUser> allList) {
        this.context = context;
        this.coupon_list = allList;
    }

    /**
     * Calls no notify method, so rows already shown keep their old content until the caller
     * notifies the adapter.
     */
    public void setCoupon_list(List<CouponUser> coupon_list, int status) {
        this.coupon_list = coupon_list;
        this.status = status;
    }

    @Override
    public CouponUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply
        // without adding it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_shop_detail_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CouponUser couponUser = this.coupon_list.get(position);
        holder.tvName.setText(couponUser.getCname());
        holder.tvPrice.setText(couponUser.getFace_money()+" 券");
        // Only the exact string "0.00" means no threshold. For example, "50.00" shows 满50.00元使用,
        // while "0" would show 满0元使用.
        holder.tvLimitMoney.setText(couponUser.getLimit_money().equals("0.00") ? "无条件使用" : "满" + couponUser.getLimit_money() + "元使用");

        // Missing validity fields fall back to "0", so a coupon with no data shows as relative and
        // active on the day it is claimed.
        String value_type = couponUser.getValue_type() != null ? couponUser.getValue_type() : "0";
        String late_begin = couponUser.getLate_begin() != null ? couponUser.getLate_begin() : "0";
        String late_value = couponUser.getLate_value() != null ? couponUser.getLate_value() : "0";
        switch (value_type) {
            case "0"://相对时间
                if (late_begin.equals("0")) {
                    holder.tvTime.setText("领取后当天生效，有效期" + late_value + "天");
                } else {
                    // With late_begin "3" and late_value "7" this reads 领取3天后生效，有效期7天.
                    holder.tvTime.setText("领取" + late_begin + "天后生效，有效期" + late_value + "天");
                }
                break;
            // Any value_type other than "0" uses the fixed dates. start_time and end_time must be
            // numeric strings for Long.parseLong; they are then formatted by Util.convert2.
            default://绝对时间
                holder.tvTime.setText("有效期：" + Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time()))
                        + "至" + Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time())));
                break;
        }
        // Only "0" counts as unused, and any other value shows as used.
        switch (couponUser.getIs_use()){
            case "0":
                holder.tv_coupon_status.setText("未使用");
                break;
            default:
                holder.tv_coupon_status.setText("已使用");
                break;
        }
        switch (status) {
            case 1:
                holder.rl_coupon_user_bg.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg2));
                break;
            case 2:
                holder.rl_coupon_user_bg.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg3));
                break;
            default:
                holder.rl_coupon_user_bg.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg4));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never called with it.
        return coupon_list == null ? 0 : coupon_list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_limit_money)
        TextView tvLimitMoney;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_coupon_status)
        TextView tv_coupon_status;
        @Bind(R.id.rl_coupon_user_bg)
        RelativeLayout rl_coupon_user_bg;

        ViewHolder(View view) {
            super(view);
            // Must run before any field is used, because until then every bound view is null.
            ButterKnife.bind(this, view);
        }
    }
}
