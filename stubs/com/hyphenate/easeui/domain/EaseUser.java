// Stand-in for the EaseUI contact entry. user_id is an addition of this project's EaseUI: the
// chat id of the user or group the entry stands for.
package com.hyphenate.easeui.domain;

import android.icu.text.Transliterator;
import android.os.Build;

public class EaseUser {
    private static Transliterator toLatin;

    private final String username;
    private String nickname;
    private String avatar;
    private String user_id;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The upper-case first letter of the nickname (or the user name without one), a Chinese
     * character giving the first letter of its pinyin; "#" when there is no such letter.
     */
    public String getInitialLetter() {
        String name = nickname != null ? nickname : username;
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String first = name.substring(0, name.offsetByCodePoints(0, 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            first = toLatin().transliterate(first);
        }
        char c = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static synchronized Transliterator toLatin() {
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toLatin;
    }
}
