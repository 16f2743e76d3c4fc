package com.landavel.sungufengji.event;

/**
 * EventBus event carrying the result of a WeChat sign-in (the auth code and who asked for it).
 */
public class LoginSuccess {
    private WxLoginBean wxLoginBean;

    public LoginSuccess(WxLoginBean wxLoginBean) {
        this.wxLoginBean = wxLoginBean;
    }

    public WxLoginBean getWxLoginBean() {
        return wxLoginBean;
    }

    /**
     * The WeChat auth response: code to exchange at the server; type tells which screen asked
     * (2: the mvp login screen).
     */
    public static class WxLoginBean {
        private int type;
        private String code;

        public WxLoginBean(int type, String code) {
            this.type = type;
            this.code = code;
        }

        public int getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
