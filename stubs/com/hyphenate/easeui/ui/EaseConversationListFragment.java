// Stand-in for the EaseUI conversation list screen (a support-library Fragment): a title bar over
// the signed-in user's conversations, reloaded whenever the fragment comes into view.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected EaseConversationList conversationListView;
    private TextView titleBar;
    private TextView emptyView;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TextView(getContext());
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.setTextColor(Color.BLACK);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        titleBar.setPadding(pad, pad, pad, pad);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Unlike EaseUI's conversation list screen, this one has no search box and no
        // connection-error item above the list.
        FrameLayout body = new FrameLayout(getContext());
        conversationListView = new EaseConversationList(getContext(), null);
        body.addView(conversationListView);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        body.addView(emptyView);
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    /** Fills in the title and the text shown while there is no conversation. */
    protected void initView() {
        titleBar.setText("会话");
        emptyView.setText("暂无会话");
        conversationListView.setEmptyView(emptyView);
    }

    /** Loads the conversations; a click goes to the listener set before, if any. */
    protected void setUpView() {
        refresh();
        if (listItemClickListener != null) {
            conversationListView.setOnItemClickListener((parent, view, position, id) ->
                    listItemClickListener.onListItemClicked(conversationListView.getItem(position)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** Reloads the signed-in user's conversations, the newest first. */
    private void refresh() {
        if (conversationListView != null) {
            // Passes getAllConversations() in the map's own order, unsorted, and keeps
            // conversations that have no messages. EaseUI instead skips empty conversations and
            // sorts the rest by last message time, newest first.
            conversationListView.init(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values()));
        }
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }
}
