/*
 * Shows group members as rows with an avatar and a user name, reusing the friend-selection row
 * layout. Each row is bound from a GroupUserItemBean. Rows have no click handling, and the radio
 * icon that the layout contains is hidden.
 */
package com.landavel.huanxin.group.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.GroupUserItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;

public class UserListAdapter extends EasyAdapter<GroupUserItemBean> {

    private Context mContext;

    public UserListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<GroupUserItemBean> createViewHolder(ViewGroup parent, int viewType) {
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
            // This is the same layout as the selection rows, so the status view exists here and
            // has to be hidden in setData.
            super(parent, R.layout.select_friend_adapter_item_layout);
        }

        @Override
        public void setData(GroupUserItemBean bean) {
            super.setData(bean);
            Utils.loadImage(context,bean.getAvatar(),avatar, R.drawable.ease_default_avatar);
            name.setText(bean.getUser_name());
            // GONE hides the radio icon and also removes it from the layout; every row does this
            // because none of them can be selected.
            status.setVisibility(View.GONE);
        }
    }
}
