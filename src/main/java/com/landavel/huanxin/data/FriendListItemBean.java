/*
 * Plain holder for one friend with the same three fields as AddFriendInformItemBean, filled
 * through setters without checks; missing fields stay null.
 */
package com.landavel.huanxin.data;

/**
 * One friend of EM_FRIENDS_LIST_POST.
 */
public class FriendListItemBean {

    /**
     * Id kept as text, not as a number.
     */
    private String friend_id;
    private String nickname;
    private String avatar;

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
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
}
