// Part of the EaseUI stand-in: the local SQLite database behind UserTabUtil and GroupTabUtil,
// one table of users and one of groups (id, nickname, avatar).
package com.hyphenate.easeui.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;

class EaseDbHelper extends SQLiteOpenHelper {
    static final String USER_TABLE = "user_tab";
    static final String GROUP_TABLE = "group_tab";

    private static EaseDbHelper instance;

    static synchronized EaseDbHelper get() {
        if (instance == null) {
            instance = new EaseDbHelper();
        }
        return instance;
    }

    private EaseDbHelper() {
        super(EMClient.getInstance().getContext(), "easeui.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + USER_TABLE + " (id TEXT PRIMARY KEY, nickname TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE " + GROUP_TABLE + " (id TEXT PRIMARY KEY, nickname TEXT, avatar TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the row or replaces the one with the same id; a null id is not stored. */
    synchronized void put(String table, String id, String nickname, String avatar) {
        if (id == null) {
            return;
        }
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO " + table + " (id, nickname, avatar) VALUES (?, ?, ?)",
                new Object[]{id, nickname, avatar});
    }

    /** The column of the row with id, or null when there is no such row. */
    synchronized String get(String table, String column, String id) {
        if (id == null) {
            return null;
        }
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE id = ?",
                new String[]{id})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
