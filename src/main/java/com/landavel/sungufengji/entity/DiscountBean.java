package com.landavel.sungufengji.entity;

/** A name/value line of the order price breakdown. */
public class DiscountBean {
    private String name;
    private String value;

    /** One line of the order price breakdown, e.g. ("运费", "+ ¥5.00"). */
    public DiscountBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
