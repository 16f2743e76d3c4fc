// Stand-in for the EaseUI contact list with this project's additions: a click reports the
// contact's user_id and nickname; a long press asks to delete the contact and reports its
// user_id.
package com.hyphenate.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseContactList extends EaseUserListView {
    public interface onDelListener {
        void onDel(String hxId);

        void onClick(String hxId, String name);
    }

    private onDelListener delListener;

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDelListener(onDelListener listener) {
        this.delListener = listener;
    }

    /** Removes every contact from the list. */
    public void clear() {
        removeAll();
    }

    @Override
    void onUserClick(EaseUser user) {
        if (delListener != null) {
            delListener.onClick(user.getUser_id(), user.getNickname());
        }
    }

    @Override
    boolean onUserLongClick(EaseUser user) {
        if (delListener == null) {
            return false;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("删除好友 " + name(user) + "？")
                .setPositiveButton("删除", (dialog, which) -> delListener.onDel(user.getUser_id()))
                .setNegativeButton("取消", null)
                .show();
        return true;
    }
}
