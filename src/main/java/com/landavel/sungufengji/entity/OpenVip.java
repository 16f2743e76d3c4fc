/*
 * Combines an InfoBean of four display Strings with a list of ProductsBean entries, each an image,
 * name, price and product_id. Every value is a String with bare accessors, so prices need parsing
 * before arithmetic and anything unset reads as null.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class OpenVip {
    private InfoBean info;
    /**
     * Stored by reference and not copied; null if never set, so check it before iterating.
     */
    private List<ProductsBean> products;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * InfoBean has no link to the products list; its four fields are independent texts.
     */
    public static class InfoBean {
        private String quanyi_img;
        private String rule_show;
        private String sub_title;
        private String zdy_name;

        public String getQuanyi_img() {
            return quanyi_img;
        }

        public void setQuanyi_img(String quanyi_img) {
            this.quanyi_img = quanyi_img;
        }

        public String getRule_show() {
            return rule_show;
        }

        public void setRule_show(String rule_show) {
            this.rule_show = rule_show;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getZdy_name() {
            return zdy_name;
        }

        public void setZdy_name(String zdy_name) {
            this.zdy_name = zdy_name;
        }
    }

    public static class ProductsBean {
        private String image;
        private String name;
        /**
         * price is text, and as a String "10" compares below "9", so sort by the parsed value.
         */
        private String price;
        /**
         * product_id is a String, so ids are compared with equals, not ==.
         */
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
}
