package com.landavel.sungufengji.bean.request;

import com.landavel.sungufengji.base.BaseRequest;

/**
 * Message list request: category 1 is system messages, 2 logistics messages.
 */
public class SystemMessageRequest extends BaseRequest {
    private Integer category;

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getCategory() {
        return category;
    }
}
