/*
 * Holds two Strings, ticket and url, with bare accessors; either reads as null if never set.
 */
package com.landavel.sungufengji.entity;

public class LoginVo {
    private String ticket;
    private String url;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
