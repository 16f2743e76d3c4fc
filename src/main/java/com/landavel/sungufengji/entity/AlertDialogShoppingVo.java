package com.landavel.sungufengji.entity;

/** A property value picked in the buy dialog. */
public class AlertDialogShoppingVo {
    private String pid;
    private int state;
    private String vid;

    /** The chosen value vid of property pid; state tells which selection it belongs to. */
    public AlertDialogShoppingVo(String pid, String vid, int state) {
        this.pid = pid;
        this.vid = vid;
        this.state = state;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
