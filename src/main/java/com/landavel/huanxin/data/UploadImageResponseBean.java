package com.landavel.huanxin.data;

import java.util.List;

/**
 * Reply of EM_CIRCLE_UPLOAD_IMAGE: err_code 0 means success.
 */
public class UploadImageResponseBean {

    private int err_code;
    private ErrMsgBean err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * err_msg of the upload reply: the message and the URLs of the uploaded images.
     */
    public static class ErrMsgBean {

        private String msg;
        private List<String> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
