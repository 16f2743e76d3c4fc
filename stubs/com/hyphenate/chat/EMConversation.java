// Stand-in for the Hyphenate chat SDK conversation: the messages one user has with one peer,
// group or chat room, read from the local store (EMChatStore).
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final EMChatStore store;
    private final String owner;
    private final String id;
    private final EMConversationType type;

    EMConversation(EMChatStore store, String owner, String id, EMConversationType type) {
        this.store = store;
        this.owner = owner;
        this.id = id;
        this.type = type;
    }

    /** The peer's user name, or the group / chat room id. */
    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /** True for group chats and chat rooms. */
    public boolean isGroup() {
        return type == EMConversationType.GroupChat || type == EMConversationType.ChatRoom;
    }

    /** All messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        return store.messages(owner, id, type);
    }

    /** The newest message, or null when there is none. */
    public EMMessage getLastMessage() {
        return store.lastMessage(owner, id, type, false);
    }

    /** The newest message sent by someone else, or null. */
    public EMMessage getLatestMessageFromOthers() {
        return store.lastMessage(owner, id, type, true);
    }

    public int getUnreadMsgCount() {
        return store.unreadCount(owner, id, type);
    }

    public void markAllMessagesAsRead() {
        store.markRead(owner, id, type);
    }
}
