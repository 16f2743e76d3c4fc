/*
 * Holds three Strings, name, text and url, read and written through bare accessors with no checks;
 * unset fields read as null.
 */
package com.landavel.sungufengji.entity;

public class NavSubMenu {
    private String name;
    private String text;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
