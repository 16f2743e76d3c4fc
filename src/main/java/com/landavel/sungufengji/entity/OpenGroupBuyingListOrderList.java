/*
 * Holds five Strings per entry: add_time, avatar, data_type, is_leader and nickname, each with a
 * bare getter and setter.
 */
package com.landavel.sungufengji.entity;

public class OpenGroupBuyingListOrderList {
    /**
     * Stored as given; no date parsing happens here.
     */
    private String add_time;
    private String avatar;
    private String data_type;
    /**
     * is_leader is text, not a boolean, so callers must compare its string value; it is null when
     * never set.
     */
    private String is_leader;
    private String nickname;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
