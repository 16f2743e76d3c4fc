/*
 * Builds its whole view in code: a FrameLayout holding the conversation list and a grey, centred
 * text that the list shows while it has no items. The list is refilled from the chat client's
 * current conversations on every resume and each time the fragment is shown again after being
 * hidden. A tap passes the conversation at that position to whatever listener
 * setConversationListItemClickListener stored.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;

/**
 * The chat conversation list for the androidx screens (MessageActivity): the easeui one is a
 * support-library Fragment, which an androidx FragmentManager cannot hold. Shows the same
 * EaseConversationList, reloaded whenever the fragment comes into view; a tap goes to the
 * listener.
 */
public class EaseConversationListFragment extends Fragment {
    private EaseConversationList conversationListView;
    private com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        conversationListView = new EaseConversationList(requireContext(), null);
        root.addView(conversationListView);
        TextView emptyView = new TextView(requireContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setText("暂无会话");
        root.addView(emptyView);
        // With an empty view set, the list hides itself and shows the text whenever it holds no
        // items.
        conversationListView.setEmptyView(emptyView);
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps made before a listener is set are dropped.
            if (listItemClickListener != null) {
                listItemClickListener.onListItemClicked(conversationListView.getItem(position));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so refreshing here keeps the list
        // current when it switches back into view.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // The list is null until onCreateView has run, so a visibility change before that is
        // ignored.
        if (conversationListView != null) {
            // Copies the conversation map's values into a new list, so the view works on a
            // snapshot taken at this moment.
            conversationListView.init(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values()));
        }
    }

    public void setConversationListItemClickListener(
            com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }
}
