// Stand-in for the EaseUI user table (an addition of this project's EaseUI): nickname and avatar
// of chat users, by user id, in a local SQLite table.
package com.hyphenate.easeui.sqlite;

public class UserTabUtil {
    /** Stores or replaces the user's nickname and avatar. */
    public static void uploadUser(String userId, String nickname, String avatar) {
        EaseDbHelper.get().put(EaseDbHelper.USER_TABLE, userId, nickname, avatar);
    }

    /** The stored nickname, or null for an unknown user. */
    public static String getUserNickname(String userId) {
        return EaseDbHelper.get().get(EaseDbHelper.USER_TABLE, "nickname", userId);
    }

    /** The stored avatar URL, or null for an unknown user. */
    public static String getUserAvatar(String userId) {
        return EaseDbHelper.get().get(EaseDbHelper.USER_TABLE, "avatar", userId);
    }
}
