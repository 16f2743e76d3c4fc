/*
 * Adds a single field, jgRegisterId, to BaseRequest; the setter stores any value, including null,
 * unchanged.
 */
package com.landavel.sungufengji.bean.request;

import com.landavel.sungufengji.base.BaseRequest;

public class PushRequest extends BaseRequest {
    private String jgRegisterId;

    public void setJgRegisterId(String jgRegisterId) {
        this.jgRegisterId = jgRegisterId;
    }

    public String getJgRegisterId() {
        return jgRegisterId;
    }
}
