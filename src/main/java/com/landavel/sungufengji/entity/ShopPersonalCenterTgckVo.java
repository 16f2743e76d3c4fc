/*
 * Combines a degree summary (nested FxDegreeBean with icon and name), a next_page marker and a
 * list of ShopPersonalCenterTgckProductListVo entries.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterTgckVo {
    private FxDegreeBean fx_degree;
    /**
     * next_page is a String, so whatever marks the end of paging must be compared as text; null
     * only says the field was never set.
     */
    private String next_page;
    private List<ShopPersonalCenterTgckProductListVo> product_list;

    public FxDegreeBean getFx_degree() {
        return fx_degree;
    }

    public void setFx_degree(FxDegreeBean fx_degree) {
        this.fx_degree = fx_degree;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public List<ShopPersonalCenterTgckProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ShopPersonalCenterTgckProductListVo> product_list) {
        this.product_list = product_list;
    }

    /**
     * Static nested, so instances can be made without an outer ShopPersonalCenterTgckVo.
     */
    public static class FxDegreeBean {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
