/*
 * Holds one store entry: an attention count, a category, a logo and a name. The attention count is
 * a String, not a number, so a caller that needs arithmetic must parse it. Every field is a plain
 * getter and setter pair.
 */
package com.landavel.sungufengji.entity.home;

public class StoreListVo {
    private String attention_num;
    private String category;
    private String logo;
    private String name;

    public String getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(String attention_num) {
        this.attention_num = attention_num;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
