/*
 * Shows the buy list of one group-buying team in a RecyclerView, one item_tuan_buyer row per
 * BuyListBean. Binding loads the avatar with Glide and fills in the nickname and join time.
 * is_leader decides both whether the leader tag shows and which suffix follows the time.
 * ButterKnife finds each holder's views once, and setList swaps the list and redraws every row.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.landavel.sungufengji.entity.TuanModal;

import java.util.List;

/**
 * Members of one team: avatar, nickname, a leader tag for the leader and the time each one
 * joined (the leader opened the team).
 */
public class TuanBuyerRvAdap extends RecyclerView.Adapter<TuanBuyerRvAdap.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<TuanModal.BuyListBean> list;

    public TuanBuyerRvAdap(Context context, List<TuanModal.BuyListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.BuyListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_buyer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TuanModal.BuyListBean bean = list.get(position);
        Glide.with(context).load(bean.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(holder.ivBuyerIcon);
        // A null nickname is shown as empty text.
        holder.tvBuyerName.setText(bean.getNickname() != null ? bean.getNickname() : "");
        // GONE rather than INVISIBLE, so rows of non-leaders leave no space for the tag. It is set
        // on every bind because holders are reused.
        holder.tvBuyerLeader.setVisibility(bean.isIs_leader() ? View.VISIBLE : View.GONE);
        // The tag's background takes the app's main color, read again on every bind.
        holder.tvBuyerLeader.setBackgroundColor(Constant.getMaincolor());
        // Time, two spaces, then a suffix: the leader gets the open-team wording and everyone else
        // the join-team wording. A null time leaves only the suffix.
        holder.tvBuyerTime.setText((bean.getAdd_time_txt() != null ? bean.getAdd_time_txt() : "")
                + (bean.isIs_leader() ? "  开团" : "  参团"));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_buyer_icon)
        ImageView ivBuyerIcon;
        @Bind(R.id.tv_buyer_name)
        TextView tvBuyerName;
        @Bind(R.id.tv_buyer_leader)
        TextView tvBuyerLeader;
        @Bind(R.id.tv_buyer_time)
        TextView tvBuyerTime;

        ViewHolder(View view) {
            super(view);
            // Looks up the four @Bind views once per holder.
            ButterKnife.bind(this, view);
        }
    }
}
