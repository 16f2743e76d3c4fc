// Part of the Hyphenate chat SDK stand-in: the SQLite store of messages on this device. Each
// user's messages are kept as that user's own copy (column owner), as a device of that user
// would hold them; sending a message writes the copies of the local recipients. Group and chat
// room members are the local users who joined the conversation (table member).
package com.hyphenate.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class EMChatStore extends SQLiteOpenHelper {
    private static final String TABLE = "message";
    private static final String WHERE_CONVERSATION = " WHERE owner = ? AND conversation = ? AND conv_type = ?";
    private static final String COLUMNS = "msg_id, from_user, to_user, chat_type, content, attrs, time, direct";

    EMChatStore(Context context) {
        super(context, "hyphenate_chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT NOT NULL, "
                + "conversation TEXT NOT NULL, conv_type INTEGER NOT NULL, msg_id TEXT, from_user TEXT, to_user TEXT, "
                + "chat_type INTEGER NOT NULL, content TEXT, attrs TEXT, time INTEGER NOT NULL, direct INTEGER NOT NULL, "
                + "unread INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX message_owner ON " + TABLE + " (owner, conversation)");
        db.execSQL("CREATE TABLE member (owner TEXT NOT NULL, conversation TEXT NOT NULL, conv_type INTEGER NOT NULL, "
                + "PRIMARY KEY (owner, conversation, conv_type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores owner's copy of a message in the given conversation. */
    synchronized void insert(String owner, String conversation, EMConversation.EMConversationType type,
                             EMMessage message, EMMessage.Direct direct, boolean unread) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("conversation", conversation);
        values.put("conv_type", type.ordinal());
        values.put("msg_id", message.getMsgId());
        values.put("from_user", message.getFrom());
        values.put("to_user", message.getTo());
        values.put("chat_type", message.getChatType().ordinal());
        values.put("content", ((EMTextMessageBody) message.getBody()).getMessage());
        values.put("attrs", new JSONObject(message.attributes).toString());
        values.put("time", message.getMsgTime());
        values.put("direct", direct.ordinal());
        values.put("unread", unread ? 1 : 0);
        getWritableDatabase().insert(TABLE, null, values);
    }

    synchronized List<EMMessage> messages(String owner, String conversation, EMConversation.EMConversationType type) {
        List<EMMessage> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM " + TABLE + WHERE_CONVERSATION
                + " ORDER BY time, _id", args(owner, conversation, type))) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    /** The newest message of the conversation, or only of those received when fromOthers. */
    synchronized EMMessage lastMessage(String owner, String conversation, EMConversation.EMConversationType type,
                                       boolean fromOthers) {
        String sql = "SELECT " + COLUMNS + " FROM " + TABLE + WHERE_CONVERSATION
                + (fromOthers ? " AND direct = " + EMMessage.Direct.RECEIVE.ordinal() : "")
                + " ORDER BY time DESC, _id DESC LIMIT 1";
        try (Cursor c = getReadableDatabase().rawQuery(sql, args(owner, conversation, type))) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    synchronized int unreadCount(String owner, String conversation, EMConversation.EMConversationType type) {
        return count("SELECT COUNT(*) FROM " + TABLE + WHERE_CONVERSATION + " AND unread = 1",
                args(owner, conversation, type));
    }

    synchronized int unreadCount(String owner) {
        return count("SELECT COUNT(*) FROM " + TABLE + " WHERE owner = ? AND unread = 1", new String[]{owner});
    }

    synchronized void markRead(String owner, String conversation, EMConversation.EMConversationType type) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        getWritableDatabase().update(TABLE, values, "owner = ? AND conversation = ? AND conv_type = ? AND unread = 1",
                args(owner, conversation, type));
    }

    /** The owner's conversations, the one with the newest message first. */
    synchronized List<EMConversation> conversations(String owner) {
        List<EMConversation> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT conversation, conv_type, MAX(time) AS last FROM " + TABLE
                + " WHERE owner = ? GROUP BY conversation, conv_type ORDER BY last DESC", new String[]{owner})) {
            while (c.moveToNext()) {
                list.add(new EMConversation(this, owner, c.getString(0),
                        EMConversation.EMConversationType.values()[c.getInt(1)]));
            }
        }
        return list;
    }

    /**
     * Makes owner a member of the group or chat room. A new member gets a read copy of the
     * messages sent there before.
     */
    synchronized void join(String owner, String conversation, EMConversation.EMConversationType type) {
        SQLiteDatabase db = getWritableDatabase();
        String typeArg = String.valueOf(type.ordinal());
        if (count("SELECT COUNT(*) FROM member WHERE owner = ? AND conversation = ? AND conv_type = ?",
                new String[]{owner, conversation, typeArg}) > 0) {
            return;
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO member (owner, conversation, conv_type) VALUES (?, ?, ?)",
                    new Object[]{owner, conversation, type.ordinal()});
            // One copy of each message (by msg_id) of the other members.
            db.execSQL("INSERT INTO " + TABLE + " (owner, conversation, conv_type, " + COLUMNS + ", unread) "
                            + "SELECT ?, conversation, conv_type, msg_id, from_user, to_user, chat_type, content, attrs, time, "
                            + "CASE WHEN from_user = ? THEN ? ELSE ? END, 0 FROM " + TABLE + " WHERE _id IN "
                            + "(SELECT MIN(_id) FROM " + TABLE + " WHERE conversation = ? AND conv_type = ? GROUP BY msg_id)",
                    new Object[]{owner, owner, EMMessage.Direct.SEND.ordinal(), EMMessage.Direct.RECEIVE.ordinal(),
                            conversation, type.ordinal()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The members of this group or chat room. */
    synchronized Set<String> members(String conversation, EMConversation.EMConversationType type) {
        Set<String> owners = new LinkedHashSet<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT owner FROM member"
                + " WHERE conversation = ? AND conv_type = ?", new String[]{conversation, String.valueOf(type.ordinal())})) {
            while (c.moveToNext()) {
                owners.add(c.getString(0));
            }
        }
        return owners;
    }

    private static String[] args(String owner, String conversation, EMConversation.EMConversationType type) {
        return new String[]{owner, conversation, String.valueOf(type.ordinal())};
    }

    private int count(String sql, String[] args) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private static EMMessage read(Cursor c) {
        EMMessage message = EMMessage.restore(c.getString(0), c.getString(1), c.getString(2),
                EMMessage.ChatType.values()[c.getInt(3)], c.getString(4), c.getLong(6),
                EMMessage.Direct.values()[c.getInt(7)]);
        String attrs = c.getString(5);
        if (attrs != null) {
            try {
                JSONObject json = new JSONObject(attrs);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    message.attributes.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                throw new IllegalStateException("bad attributes of message " + c.getString(0), e);
            }
        }
        return message;
    }
}
