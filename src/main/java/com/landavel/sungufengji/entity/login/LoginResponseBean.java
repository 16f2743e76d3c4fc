/*
 * Holds the result of a login as three strings, ticket, uid and url, each with a plain getter and
 * setter and null until set.
 */
package com.landavel.sungufengji.entity.login;

public class LoginResponseBean {
    private String ticket;
    private String uid;
    private String url;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
