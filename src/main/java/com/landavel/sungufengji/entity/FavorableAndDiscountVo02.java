/*
 * Carries six text values for one item: name, intro, image, price, original_price and discount.
 * Every field, the prices and discount included, is a String with a bare getter and setter, so
 * nothing is parsed or checked here.
 */
package com.landavel.sungufengji.entity;

public class FavorableAndDiscountVo02 {
    private String discount;
    private String image;
    private String intro;
    private String name;
    /**
     * Both prices are kept as text, so a caller must parse them before comparing or subtracting,
     * and a price that was never set stays null.
     */
    private String original_price;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
