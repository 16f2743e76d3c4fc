/*
 * Plain holder for one group, filled through setters without checks; a missing name or avatar
 * stays null and a missing id reads as 0.
 */
package com.landavel.huanxin.data;

/**
 * One group of EM_GROUP_LIST_POST; group_id is the chat group id.
 */
public class GroupListItemBean {

    /**
     * An int, while ChatActivity takes chat ids as strings, so String.valueOf(7) gives "7".
     */
    private int group_id;
    private String group_name;
    private String avatar;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
