/*
 * Customises the library's conversation list: it hides the built-in title bar and opens
 * ChatActivity when a row is tapped. It picks the conversation type and a display name from local
 * tables. The conversation id is used as the peer's user name or as the group id, depending on the
 * conversation.
 */
package com.landavel.huanxin.conversation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.sqlite.GroupTabUtil;
import com.hyphenate.easeui.sqlite.UserTabUtil;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.landavel.huanxin.chat.ChatActivity;

public class MyEaseConversationListFragment extends EaseConversationListFragment {
    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();
    }


    @Override
    protected void setUpView() {
        super.setUpView();
        // Enables long-press context menus on the list rows.
        registerForContextMenu(conversationListView);

        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();
                // A conversation whose id equals the logged-in user only shows a toast and opens
                // no chat.
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                else {
                    // start chat acitivity
                    if(conversation.isGroup()){
                        // Group names come from GroupTabUtil and one-to-one names come from
                        // UserTabUtil, both looked up by the conversation id.
                        String groupName =  GroupTabUtil.getNickname(username);
                        // Chat rooms open as TYPE_CHAT_ROOM and other groups as TYPE_GROUP.
                        // One-to-one chats use the overload without a type.
                        if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){


                            ChatActivity.newIntent(getContext(), username,groupName,ChatActivity.TYPE_CHAT_ROOM);
                        }else{
                            ChatActivity.newIntent(getContext(), username,groupName,ChatActivity.TYPE_GROUP);
                        }

                    }else{
                        String name = UserTabUtil.getUserNickname(username);

                        ChatActivity.newIntent(getContext(), username,name);
                    }
                }
            }
        });
        super.setUpView();
    }
}
