// Stand-in for the Hyphenate chat SDK chat manager, over the local message store (EMChatStore).
// Everything works on the signed-in user's own copy of the messages.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private EMChatStore store;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized EMChatStore store() {
        if (store == null) {
            store = new EMChatStore(client.getContext());
        }
        return store;
    }

    /** Opens the local store, so the first screen reading it does not pay for that. */
    public void loadAllConversations() {
        store().getWritableDatabase();
    }

    /** Unread messages of the signed-in user in all conversations; 0 before login. */
    public int getUnreadMessageCount() {
        String user = client.getCurrentUser();
        return user == null ? 0 : store().unreadCount(user);
    }

    /** The signed-in user's conversations that hold messages, newest first, keyed by id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> map = new LinkedHashMap<>();
        String user = client.getCurrentUser();
        if (user != null) {
            for (EMConversation conversation : store().conversations(user)) {
                map.putIfAbsent(conversation.conversationId(), conversation);
            }
        }
        return map;
    }

    /**
     * The conversation with id. Without createIfNotExists it is null when it holds no message yet;
     * with it, the signed-in user joins a group or chat room (see sendMessage). Null before login.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        EMConversation conversation = new EMConversation(store(), user, id, type);
        if (!createIfNotExists) {
            return conversation.getLastMessage() == null ? null : conversation;
        }
        if (conversation.isGroup()) {
            store().join(user, id, type);
        }
        return conversation;
    }

    /**
     * Sends as the signed-in user (nothing is sent before login). The message is delivered on this
     * device: a one-to-one message to the receiver's copy, a group or chat room message to every
     * local user who has joined it (by opening it, or sending to it, once); there it is unread.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        message.setFrom(user);
        EMChatStore store = store();
        String to = message.getTo();
        switch (message.getChatType()) {
            case Chat:
                store.insert(user, to, EMConversation.EMConversationType.Chat, message, EMMessage.Direct.SEND, false);
                if (!to.equals(user)) {
                    store.insert(to, user, EMConversation.EMConversationType.Chat, message, EMMessage.Direct.RECEIVE, true);
                }
                break;
            default:
                EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                        ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
                store.join(user, to, type);
                for (String member : store.members(to, type)) {
                    if (!member.equals(user)) {
                        store.insert(member, to, type, message, EMMessage.Direct.RECEIVE, true);
                    }
                }
                store.insert(user, to, type, message, EMMessage.Direct.SEND, false);
                break;
        }
    }
}
