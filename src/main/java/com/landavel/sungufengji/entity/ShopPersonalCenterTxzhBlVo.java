package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTxzhBlVo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
