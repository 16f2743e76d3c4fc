/*
 * Holds one nearby product entry: discount, image, juli, name and price as strings with plain
 * getters and setters. It has the same fields as ProductList plus juli, but the two classes share
 * no supertype, so neither can stand in for the other. No field is parsed or checked, and each
 * stays null until set.
 */
package com.landavel.sungufengji.entity.homenearbyproduct;

public class ProductNearbyList {
    private String discount;
    private String image;
    private String juli;
    private String name;
    private String price;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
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
}
