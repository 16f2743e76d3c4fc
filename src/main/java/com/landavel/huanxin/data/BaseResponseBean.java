package com.landavel.huanxin.data;

/**
 * Reply envelope of the shop server's EM_* endpoints: err_code 0 means success.
 */
public class BaseResponseBean {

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
     * err_msg of a reply: the message, the payload as JSON text (parsed again by the caller) and
     * whether more pages can be requested.
     */
    public static class ErrMsgBean {

        private String msg;
        private String data;
        private boolean is_need_request;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public boolean isIs_need_request() {
            return is_need_request;
        }

        public void setIs_need_request(boolean is_need_request) {
            this.is_need_request = is_need_request;
        }
    }
}
