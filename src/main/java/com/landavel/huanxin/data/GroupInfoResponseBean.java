/*
 * Carries one group's data on top of the fields inherited from BaseResponseBean. It holds the
 * group's identity and text, one GroupUserItemBean in master_detail, and the member list as
 * GroupUserItemBean entries. Each field has a plain getter and setter with no checks. The setters
 * keep the passed references as they are, including the list, so later changes to that list show
 * through getUser.
 */
package com.landavel.huanxin.data;

import java.util.List;

public class GroupInfoResponseBean extends BaseResponseBean{

    private String group_id;
    private String group_name;
    private String dec;
    private GroupUserItemBean master_detail;
    /**
     * The count is kept as a String, so any numeric use needs the caller to parse it, and it is
     * not checked against the size of user.
     */
    private String peoples_count;
    private List<GroupUserItemBean> user;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public GroupUserItemBean getMaster_detail() {
        return master_detail;
    }

    public void setMaster_detail(GroupUserItemBean master_detail) {
        this.master_detail = master_detail;
    }

    public String getPeoples_count() {
        return peoples_count;
    }

    public void setPeoples_count(String peoples_count) {
        this.peoples_count = peoples_count;
    }

    public List<GroupUserItemBean> getUser() {
        return user;
    }

    public void setUser(List<GroupUserItemBean> user) {
        this.user = user;
    }
}
