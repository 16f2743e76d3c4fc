/*
 * Bundles a ProductBean summary with three lists, custom_field_list, property_list and sku_list,
 * whose element types are OpenGroupBuyingCustomFieldListVo, OpenGroupBuyingPropertyListVo and
 * OpenGroupBuyingSkuListVo. The class keeps each list reference as set and does not relate the
 * SKUs to the properties.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class BuyProductVo {
    private List<OpenGroupBuyingCustomFieldListVo> custom_field_list;
    private ProductBean product;
    private List<OpenGroupBuyingPropertyListVo> property_list;
    private List<OpenGroupBuyingSkuListVo> sku_list;

    public List<OpenGroupBuyingCustomFieldListVo> getCustom_field_list() {
        return custom_field_list;
    }

    public void setCustom_field_list(List<OpenGroupBuyingCustomFieldListVo> custom_field_list) {
        this.custom_field_list = custom_field_list;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<OpenGroupBuyingPropertyListVo> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<OpenGroupBuyingPropertyListVo> property_list) {
        this.property_list = property_list;
    }

    public List<OpenGroupBuyingSkuListVo> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<OpenGroupBuyingSkuListVo> sku_list) {
        this.sku_list = sku_list;
    }

    /**
     * min_price, max_price and price are text, so testing whether price lies between the two
     * limits means parsing all three; compared as strings, "100" falls below "20".
     */
    public static class ProductBean {
        private String image;
        private String max_price;
        private String min_price;
        private String name;
        private String price;
        /**
         * quantity is text too, so it must be parsed before any stock arithmetic; Integer.parseInt
         * throws NumberFormatException on decimal text such as "5.0".
         */
        private String quantity;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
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

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
