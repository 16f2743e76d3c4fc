/*
 * Element type of product_list in ShopPersonalCenterTgckVo: one product's image, name, price and
 * id together with three reward values, each a String behind a plain getter and setter.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTgckProductListVo {
    private String image;
    private String name;
    private String price;
    /**
     * product_id is kept as text, so ids compare with equals, not ==, and no numeric range
     * applies.
     */
    private String product_id;
    /**
     * reward_1 to reward_3 are three fixed fields, and no ordering or sum is enforced between
     * them.
     */
    private String reward_1;
    private String reward_2;
    private String reward_3;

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

    public String getReward_1() {
        return reward_1;
    }

    public void setReward_1(String reward_1) {
        this.reward_1 = reward_1;
    }

    public String getReward_2() {
        return reward_2;
    }

    public void setReward_2(String reward_2) {
        this.reward_2 = reward_2;
    }

    public String getReward_3() {
        return reward_3;
    }

    public void setReward_3(String reward_3) {
        this.reward_3 = reward_3;
    }
}
