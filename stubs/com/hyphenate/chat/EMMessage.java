// Stand-in for the Hyphenate chat SDK message: text messages only, with string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private String msgId;
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private long msgTime;
    private Direct direct = Direct.SEND;
    final Map<String, String> attributes = new HashMap<>();

    EMMessage() {
    }

    /** A new one-to-one text message to username; setChatType turns it into a group message. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        // Unlike the SDK, which sets the sender to the current user when it creates a message,
        // this stub leaves from null until EMChatManager.sendMessage sets it.
        EMMessage message = new EMMessage();
        message.msgId = UUID.randomUUID().toString();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    /**
     * Only string values are supported here; the SDK also has overloads for int, long, boolean and
     * JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** Throws when the message has no such attribute. */
    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return value;
    }

    /** Fills a message read back from the store. */
    static EMMessage restore(String msgId, String from, String to, ChatType chatType, String text, long time,
                             Direct direct) {
        EMMessage message = new EMMessage();
        message.msgId = msgId;
        message.from = from;
        message.to = to;
        message.chatType = chatType;
        message.body = new EMTextMessageBody(text);
        message.msgTime = time;
        message.direct = direct;
        return message;
    }

    void setFrom(String from) {
        this.from = from;
    }
}
