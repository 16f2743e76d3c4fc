// Stand-in for the EaseUI group table (an addition of this project's EaseUI): name and avatar of
// chat groups, by group id, in a local SQLite table.
package com.hyphenate.easeui.sqlite;

public class GroupTabUtil {
    /** Stores or replaces the group's name and avatar. */
    public static void uploadGroup(String groupId, String nickname, String avatar) {
        EaseDbHelper.get().put(EaseDbHelper.GROUP_TABLE, groupId, nickname, avatar);
    }

    /** The stored group name, or null for an unknown group. */
    public static String getNickname(String groupId) {
        return EaseDbHelper.get().get(EaseDbHelper.GROUP_TABLE, "nickname", groupId);
    }

    /** The stored avatar URL, or null for an unknown group. */
    public static String getAvatar(String groupId) {
        return EaseDbHelper.get().get(EaseDbHelper.GROUP_TABLE, "avatar", groupId);
    }
}
