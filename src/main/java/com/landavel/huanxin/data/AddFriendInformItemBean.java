/*
 * Plain holder for one request, filled through its setters with no checks; any field the reply
 * leaves out stays null.
 */
package com.landavel.huanxin.data;

/**
 * One incoming friend request of EM_FRIENDS_APPLY_LIST.
 */
public class AddFriendInformItemBean {

    /**
     * An id kept as text, unlike the int ids of EMInfoResponseBean and GroupListItemBean.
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
