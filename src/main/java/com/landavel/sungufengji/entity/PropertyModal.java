/*
 * Pairs a value with its vid as two Strings, null until set. It implements Serializable so it can
 * travel inside a serialized PropertyListBean.
 */
package com.landavel.sungufengji.entity;

import java.io.Serializable;

public class PropertyModal implements Serializable {
    private String value;
    private String vid;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
