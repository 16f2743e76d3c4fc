package com.landavel.huanxin.data;

/**
 * Friendship state of EM_IS_FRIENDS: 1 friends, 2 and 3 a pending request.
 */
public class FriendStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
