/*
 * Holds a title block: title, sub_title, bgcolor and show_method as strings, and sub_size as an
 * int. bgcolor is stored as given, with no format check.
 */
package com.landavel.sungufengji.entity;

public class ContentTitleVo {
    private String bgcolor;
    private String show_method;
    /**
     * The only numeric field here. As a primitive int it reads 0 when never set, so a size of 0
     * and a missing size look the same.
     */
    private int sub_size;
    private String sub_title;
    private String title;

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getShow_method() {
        return show_method;
    }

    public void setShow_method(String show_method) {
        this.show_method = show_method;
    }

    public int getSub_size() {
        return sub_size;
    }

    public void setSub_size(int sub_size) {
        this.sub_size = sub_size;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
