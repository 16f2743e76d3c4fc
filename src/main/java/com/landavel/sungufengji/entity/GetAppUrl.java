/*
 * Wraps a single String, err_msg, read and written through its getter and setter.
 */
package com.landavel.sungufengji.entity;

public class GetAppUrl {
    private String err_msg;

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
