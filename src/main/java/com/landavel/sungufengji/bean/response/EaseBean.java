/*
 * Holds a user_id, pwd and uuid together with create_time and update_time, all set and read
 * through plain accessors.
 */
package com.landavel.sungufengji.bean.response;

public class EaseBean {

    private String user_id;
    private String pwd;
    private String uuid;
    /**
     * The two times are primitive ints, so an unset value reads as 0, and nothing here converts
     * them to dates or checks that update_time is not before create_time.
     */
    private int create_time;
    private int update_time;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUuid() {
        return uuid;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }
}
