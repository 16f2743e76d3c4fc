/*
 * Adapts group members for the removal screen. Each ViewHolder shows a member's avatar and name.
 * Its delete button passes the row's item and position to the inherited selectEvent, which
 * UserRemoveActivity sets to start the removal.
 */
package com.landavel.huanxin.group.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.GroupUserItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;

public class UserRemoveAdapter extends EasyAdapter<GroupUserItemBean> {

    private Context mContext;

    public UserRemoveAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<GroupUserItemBean> createViewHolder(ViewGroup parent, int viewType) {
        // Each new holder inflates remove_user_adapter_item_layout inside the given parent.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {
        @Bind(R.id.avatar)
        EaseImageView avatar;
        @Bind(R.id.name)
        TextView name;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.remove_user_adapter_item_layout);
        }

        @Override
        public void setData(GroupUserItemBean user) {
            super.setData(user);
            // Loads the avatar URL into the image view and passes ease_default_avatar as the
            // drawable resource.
            Utils.loadImage(context, user.getAvatar(), avatar, R.drawable.ease_default_avatar);
            name.setText(user.getUser_name());
        }

        @OnClick(R.id.delectBtn)
        public void onViewClicked() {
            // If no select event has been set, a tap on delete does nothing.
            if (selectEvent != null) {
                // Sends the holder's current item and position, which are the values used by the
                // last setData.
                selectEvent.selected(data, position);
            }
        }
    }
}
