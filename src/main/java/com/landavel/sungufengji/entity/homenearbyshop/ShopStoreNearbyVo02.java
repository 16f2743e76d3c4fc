/*
 * Holds one product inside a ShopStoreNearbyVo01 product list: image, name, price and product_id,
 * all strings with plain getters and setters. product_id is text, so ids compare as strings, not
 * numbers.
 */
package com.landavel.sungufengji.entity.homenearbyshop;

public class ShopStoreNearbyVo02 {
    private String image;
    private String name;
    private String price;
    private String product_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
