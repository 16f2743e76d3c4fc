// Stand-in for this project's EaseUI group list: a list of groups (as EaseUser entries) whose
// click reports the group's id (user_id) and name.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseContactGroupList extends EaseUserListView {
    public interface OnItemListener {
        void onClick(String id, String name);
    }

    private OnItemListener itemListener;

    public EaseContactGroupList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    void onUserClick(EaseUser user) {
        if (itemListener != null) {
            itemListener.onClick(user.getUser_id(), user.getNickname());
        }
    }
}
