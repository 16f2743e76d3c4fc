/*
 * Combines a ProductGroup of display settings with a list of ContentGoodsProductListVo items, so
 * one object carries both the group's look and its products.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopDetailProductGroup {
    /** The same "product_group" object the shop page reads as ProductGroup. */
    private ProductGroup product_group;
    /**
     * Null until set; iterate only after a null check.
     */
    private List<ContentGoodsProductListVo> product_list;

    public ProductGroup getProduct_group() {
        return product_group;
    }

    public void setProduct_group(ProductGroup product_group) {
        this.product_group = product_group;
    }

    public List<ContentGoodsProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ContentGoodsProductListVo> product_list) {
        this.product_list = product_list;
    }
}
