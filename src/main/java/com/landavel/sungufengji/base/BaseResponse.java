package com.landavel.sungufengji.base;

/**
 * The server's answer: err_code 0 means success, err_msg is the message, data the payload.
 */
public class BaseResponse<T> {
    private int err_code;
    private String err_msg;
    private T data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public T getData() {
        return data;
    }
}
