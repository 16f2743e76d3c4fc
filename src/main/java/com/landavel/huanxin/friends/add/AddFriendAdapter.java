/*
 * Shows user search results as rows with an avatar, a name and an add button. Each ViewHolder
 * inflates the row layout, and setData fills the row from one bean. Tapping the button stores that
 * user through UserTabUtil and then fires the adapter's selection event, which the activity turns
 * into a friend request.
 */
package com.landavel.huanxin.friends.add;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.AddFriendListItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;

public class AddFriendAdapter extends EasyAdapter<AddFriendListItemBean> {
    private Context mContext;

    public AddFriendAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<AddFriendListItemBean> createViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, whatever viewType is.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyAdapter<AddFriendListItemBean>.EasySimpleViewHolder {
        @Bind(R.id.avatar)
        EaseImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.indicator)
        Button indicator;

        public ViewHolder(ViewGroup viewGroup) {
            // The base holder inflates this item layout into the parent.
            super(viewGroup, R.layout.activity_add_friend_adapter_item_layout);
        }

        @Override
        public void setData(AddFriendListItemBean addFriendListItemBean) {
            // The base call runs first so the inherited data field holds this bean when the button
            // is clicked.
            super.setData(addFriendListItemBean);
            Utils.loadImage(context, addFriendListItemBean.getAvatar(), avatar, R.drawable.ease_default_avatar);
            name.setText(addFriendListItemBean.getUser_name());
            // A status of 1 disables the button; any other value, such as 0 or 2, leaves it
            // enabled.
            indicator.setEnabled(addFriendListItemBean.getStatus() != 1);
        }

        @OnClick(R.id.indicator)
        public void onViewClicked() {
            // The user is stored locally before the listener runs, even when no listener is set.
            UserTabUtil.uploadUser(data.getUser_id(),data.getUser_name(),data.getAvatar());
            // The selection listener is optional, so a click without one only stores the user.
            if (selectEvent != null) {
                selectEvent.selected(data, position);
            }
        }
    }

}
