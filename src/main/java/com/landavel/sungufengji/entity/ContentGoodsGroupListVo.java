/*
 * Serializable pair of a product name and product_id; both fields are String, so instances can be
 * written with Java serialization as they are.
 */
package com.landavel.sungufengji.entity;

import java.io.Serializable;

public class ContentGoodsGroupListVo implements Serializable {
    private String name;
    private String product_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
