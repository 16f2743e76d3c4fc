/*
 * Holds a single dao string value with a getter and setter.
 */
package com.landavel.sungufengji.entity;

public class BargainFirst {
    private String dao;

    public String getDao() {
        return dao;
    }

    public void setDao(String dao) {
        this.dao = dao;
    }
}
