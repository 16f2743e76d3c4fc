/*
 * RecyclerView adapter for KanuserListBean entries with two holder layouts. The list layout shows
 * an avatar, a nickname, a formatted time and an amount; the icon layout shows only an avatar and
 * an amount. getItemViewType returns the default RecyclerView value, so onCreateViewHolder chooses
 * the list layout only when the view type equals LIST_TYPE and otherwise builds the icon holder.
 * Binding loads the avatar with Glide from getWecha_id and shows each amount in the main colour. A
 * click on an item is forwarded with its position to the optional ItemClick listener.
 */
package com.landavel.sungufengji.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.BarginDetailModal;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.DateUtils;

import java.util.List;

public class KanTeamRvAdap extends RecyclerView.Adapter {
    /**
     * Two negative view-type codes; onCreateViewHolder tests only LIST_TYPE.
     */
    public final static int ICON_TYPE = -1;
    public final static int LIST_TYPE = -2;
    Context context;
    /**
     * Optional; while it is null, item clicks do nothing.
     */
    private ItemClick itemClickLitener;
    /**
     * May be null; getItemCount reports 0 in that case.
     */
    List<BarginDetailModal.KanuserListBean> list;


    public KanTeamRvAdap(Context context, List<BarginDetailModal.KanuserListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and triggers a full rebind.
     */
    public void setList(List<BarginDetailModal.KanuserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Changes the list in place, so the list must be mutable and the position valid; a null list
     * throws here. Later items shift down one, and the full refresh rebinds them.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than LIST_TYPE falls through to the icon layout.
        if (viewType == LIST_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kan_team_listtype, parent, false);
            return new ViewHolderListType(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kan_team_icontype, parent, false);
            return new ViewHolderIconType(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BarginDetailModal.KanuserListBean bean = list.get(position);
        // Binds a fresh listener each time. setList and remove both trigger a full rebind, which
        // refreshes the captured position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until setItemClickLitener has been called.
                if (itemClickLitener!=null){
                    itemClickLitener.itemClick(v,position);
                }
            }
        });
        // The icon holder's amount is read as a number of hundredths, e.g. "250" becomes 2.5 and
        // shows "￥2.5"; a null amount shows "￥0", and text that is not numeric makes
        // Double.valueOf throw.
        if (holder instanceof ViewHolderIconType) {

            // The same drawable is shown while the image loads and when the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default);
            Glide.with(context).load(bean.getWecha_id())
                    .apply(requestOptions)
                    .into(((ViewHolderIconType) holder).ivKanTeamIcon2);
            ((ViewHolderIconType) holder).tvKanTeamKanAmount2.setText("￥" + (bean.getDao() != null ? Double.valueOf(bean.getDao()) / 100 : "0"));
            ((ViewHolderIconType) holder).tvKanTeamKanAmount2.setTextColor(Constant.getMaincolor());

        } else if (holder instanceof ViewHolderListType) {
            // The list holder uses the same amount rule as the icon branch; a null name or addtime
            // shows empty text, and a present addtime goes through DateUtils.getDateFormat.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default);
            Glide.with(context).load(bean.getWecha_id())
                    .apply(requestOptions)
                    .into(((ViewHolderListType) holder).ivKanTeamIcon);
            ((ViewHolderListType) holder).ivKanTeamNickname.setText(bean.getName() != null ? bean.getName() : "");
            ((ViewHolderListType) holder).tvKanTeamTime.setText(bean.getAddtime() != null ? DateUtils.getDateFormat(bean.getAddtime()) : "");
            ((ViewHolderListType) holder).tvKanTeamKanAmount.setText("￥" + (bean.getDao() != null ? Double.valueOf(bean.getDao()) / 100 : "0"));
            ((ViewHolderListType) holder).tvKanTeamKanAmount.setTextColor(Constant.getMaincolor());

        }

    }

    /**
     * Setting null turns click forwarding off again.
     */
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated
     * ViewBinder.
     */
    static class ViewHolderListType extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_kan_team_icon)
        CircularImage ivKanTeamIcon;
        @Bind(R.id.iv_kan_team_nickname)
        TextView ivKanTeamNickname;
        @Bind(R.id.tv_kan_team_time)
        TextView tvKanTeamTime;
        @Bind(R.id.tv_kan_team_kan_amount)
        TextView tvKanTeamKanAmount;

        ViewHolderListType(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the avatar and amount views; ButterKnife fills them in the constructor.
     */
    static class ViewHolderIconType extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_kan_team_kan_amount2)
        TextView tvKanTeamKanAmount2;
        @Bind(R.id.iv_kan_team_icon2)
        CircularImage ivKanTeamIcon2;

        ViewHolderIconType(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows nothing instead of crashing.
        return list == null ? 0 : list.size();
    }
}
