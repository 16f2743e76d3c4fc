/*
 * Holds three String values, points, timestamp and type_txt, behind plain getters and setters with
 * no checks; unset fields stay null, and points and timestamp need parsing before any arithmetic.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterFxjfSPLVo {
    private String points;
    private String timestamp;
    private String type_txt;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }
}
