/*
 * Shows friends as rows with an avatar, a nickname and a radio icon, and lets the user toggle each
 * friend in or out of a list of selected friend ids held by the adapter. The caller must hand that
 * list in with setList before any row is bound, because both binding and clicks read it. The same
 * list object is changed in place, so the caller sees the changes through its own reference or
 * through getList.
 */
package com.landavel.huanxin.group.add;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.FriendListItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;

import java.util.ArrayList;

public class SelectUserAdapter extends EasyAdapter<FriendListItemBean> {

    private Context mContext;
    /**
     * Friend ids that are currently selected; whether a row's id is in this list decides which
     * radio icon the row shows.
     */
    private ArrayList<String> list;

    public SelectUserAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<FriendListItemBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @Bind(R.id.avatar)
        EaseImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.status)
        ImageView status;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.select_friend_adapter_item_layout);
        }

        @Override
        public void setData(FriendListItemBean bean) {
            super.setData(bean);
            Utils.loadImage(context,bean.getAvatar(),avatar, R.drawable.ease_default_avatar);
            name.setText(bean.getNickname());

            // A row counts as selected when its friend_id is in the list, compared with equals.
            if (list.contains(bean.getFriend_id())){
                status.setImageResource(R.mipmap.radio_image_select);
            }else {
                status.setImageResource(R.mipmap.radio_image_normal);
            }
        }

        /**
         * Toggles this row's id: an id that is present is removed and an absent one is added, so a
         * second tap undoes the first. Notifying the whole adapter redraws every row's icon from
         * the updated list.
         */
        @OnClick(R.id.ll_user)
        public void onViewClicked() {
            if (list.contains(data.getFriend_id())) {
                list.remove(data.getFriend_id());
            } else {
                list.add(data.getFriend_id());
            }
            notifyDataSetChanged();
        }
    }
}
