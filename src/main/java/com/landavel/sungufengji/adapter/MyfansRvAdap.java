/*
 * Shows a RecyclerView list of fans, one item_my_fans row per entry. The list can be replaced with
 * setList or shortened with remove, and both redraw every row. Each bind loads the avatar with
 * Glide, fills level, name and time with fallback text when a field is null, and shows the fan
 * count on a progress bar. That bar is hidden whenever the global Constant.is_gift flag is 1.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.Myfans;
import com.landavel.sungufengji.utils.CircularImage;

import java.util.List;

public class MyfansRvAdap extends RecyclerView.Adapter<MyfansRvAdap.ViewHolder> {
    Context context;
    List<Myfans.FansListBean> list;
    public MyfansRvAdap(Context context, List<Myfans.FansListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Myfans.FansListBean> list) {
        this.list = list;
        // The whole list is redrawn, because nothing tells which rows changed.
        notifyDataSetChanged();
    }

    public void remove(int position){
        list.remove(position);
        // Shifting positions after a removal are handled by redrawing every row.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_fans, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Myfans.FansListBean bean= list.get(position);

        // The placeholder shows while the avatar loads, and the same drawable stays if the load
        // fails.
        Glide.with(context)
                .load(bean.getAvatar() )

                .apply(new RequestOptions()
                           .placeholder(R.drawable.empty_default)
                           .error(R.drawable.empty_default))

                .into(holder.ivIcon) ;
        holder.tvLevel.setText( bean.getUser_type() != null ?  bean.getUser_type() : "用户");
        holder.tvName.setText( bean.getNickname() != null ?  bean.getNickname() : "...");
        holder.tvTime.setText( bean.getAdd_time() != null ?  bean.getAdd_time() : "...");
        // This reads a global flag, not the fan entry, so it hides or shows the bar on every row
        // alike.
        holder.pbLevel.setVisibility(Constant.is_gift==1 ? View.GONE :View.VISIBLE);
        // ProgressBar clamps the fan count into its range, so a count above the bar's maximum
        // shows as a full bar.
        holder.pbLevel.setProgress(bean.getFans_num());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        CircularImage ivIcon;
        @Bind(R.id.tv_level)
        TextView tvLevel;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.pb_level)
        ProgressBar pbLevel;

        ViewHolder( View view ) {
            super(view);
            // Fills the annotated fields through the matching ViewBinder, once per holder, so
            // binding rows later costs no lookups.
            ButterKnife.bind( this, view );
        }
    }
}
