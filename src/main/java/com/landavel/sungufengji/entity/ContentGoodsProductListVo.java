/*
 * One product entry, used as the element type of both ContentGoodsVo.product_list and
 * ContentGoodsGroupListVo02.product_list. It keeps image, name, price and product_id as strings
 * and is_self_support as an int.
 */
package com.landavel.sungufengji.entity;

public class ContentGoodsProductListVo {
    private String image;
    /**
     * Primitive int, so an entry whose value was never set reads 0, and an absent value cannot be
     * told apart from an explicit 0.
     */
    private int is_self_support;
    private String name;
    private String price;
    private String product_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
