package com.landavel.sungufengji.net;

/**
 * An answer whose err_code is not 0; the message is the server's err_msg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
