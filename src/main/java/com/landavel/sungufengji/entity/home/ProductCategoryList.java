/*
 * Holds one product category as a name and a picture string, with plain getters and setters; both
 * stay null until set.
 */
package com.landavel.sungufengji.entity.home;

public class ProductCategoryList {
    private String cat_name;
    private String cat_pic;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_pic() {
        return cat_pic;
    }

    public void setCat_pic(String cat_pic) {
        this.cat_pic = cat_pic;
    }
}
