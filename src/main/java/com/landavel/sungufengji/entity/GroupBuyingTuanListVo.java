/*
 * Carries description, image and price text plus a nested Config1Bean holding a discount and a
 * number, all as Strings. Setters store values as given and getters return them.
 */
package com.landavel.sungufengji.entity;

public class GroupBuyingTuanListVo {
    private Config1Bean config_1;
    private String description;
    private String image;
    private String price;

    /**
     * Returns null when no config was set, so check it before calling getDiscount or getNumber on
     * it.
     */
    public Config1Bean getConfig_1() {
        return config_1;
    }

    public void setConfig_1(Config1Bean config_1) {
        this.config_1 = config_1;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static class Config1Bean {
        private String discount;
        private String number;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
