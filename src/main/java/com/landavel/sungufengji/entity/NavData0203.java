/*
 * Holds two image Strings, a text and a url with bare accessors; image1 and image2 are set
 * separately, and any field not set reads as null.
 */
package com.landavel.sungufengji.entity;

public class NavData0203 {
    private String image1;
    private String image2;
    private String text;
    private String url;

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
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
