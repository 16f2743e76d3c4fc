/*
 * Pairs one product summary (nested ProductBean with image, name and price) with a list of
 * ShopPersonalCenterTgckFrmxDrpDegreeListVo rows; both start null, and the setters store
 * references without copying.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterTgckFrmxVo {
    private List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list;
    private ProductBean product;

    public List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> getDrp_degree_list() {
        return drp_degree_list;
    }

    public void setDrp_degree_list(List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list) {
        this.drp_degree_list = drp_degree_list;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Static nested type, so it can be created on its own. price is a String, so a value such as
     * "12.50" must be parsed, for example with new BigDecimal(price), before any calculation.
     */
    public static class ProductBean {
        private String image;
        private String name;
        private String price;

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
    }
}
