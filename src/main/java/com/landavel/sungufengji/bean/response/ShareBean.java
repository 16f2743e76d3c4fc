/*
 * Wraps a single share_link_url string, which is null until set and has no format check.
 */
package com.landavel.sungufengji.bean.response;

public class ShareBean {

    private String share_link_url;

    public String getShare_link_url() {
        return share_link_url;
    }

    public void setShare_link_url(String share_link_url) {
        this.share_link_url = share_link_url;
    }
}
