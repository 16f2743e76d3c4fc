/*
 * Lists the open teams of a group-buying activity in a RecyclerView, one item_tuan_team row per
 * TeamListBean. Binding loads the leader's avatar, sets the nickname and tints the join button
 * with the main color. A single listener made per bind is shared by the whole row and the join
 * button, so both report the same position through the ItemClick given to setItemClickLitener.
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
import com.landavel.sungufengji.event.ItemClick;

import java.util.List;

/**
 * Open teams of a group-buying activity: leader avatar and nickname with a join button per row.
 * A tap anywhere on the row is reported with its position; the host opens the team.
 */
public class TuanTeamRvAdap extends RecyclerView.Adapter<TuanTeamRvAdap.ViewHolder> {

    private Context context;
    private List<TuanModal.TeamListBean> list;
    /**
     * Optional; until it is set, taps are ignored.
     */
    private ItemClick itemClickLitener;

    public TuanTeamRvAdap(Context context, List<TuanModal.TeamListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.TeamListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Can be called at any time, because the listener is read when a tap happens.
     */
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TuanModal.TeamListBean bean = list.get(position);
        Glide.with(context).load(bean.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(holder.ivTeamIcon);
        // A null nickname is shown as empty text.
        holder.tvTeamNickname.setText(bean.getNickname() != null ? bean.getNickname() : "");
        holder.btnTeamJoin.setBackgroundColor(Constant.getMaincolor());
        // Shared by both views, so the position alone can't tell the host which one was tapped;
        // only the view passed along differs.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.btnTeamJoin.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_team_icon)
        ImageView ivTeamIcon;
        @Bind(R.id.tv_team_nickname)
        TextView tvTeamNickname;
        @Bind(R.id.btn_team_join)
        TextView btnTeamJoin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
