package com.landavel.sungufengji.bean.request;

import com.landavel.sungufengji.base.BaseRequest;

/**
 * Marks messages read: message_id names the message (or the category, with message_type "all").
 */
public class MessageRequest extends BaseRequest {
    private String message_id;
    private String message_type;

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_type() {
        return message_type;
    }
}
