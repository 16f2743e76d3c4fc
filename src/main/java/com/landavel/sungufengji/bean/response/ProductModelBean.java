/*
 * Groups two lists, sku of SkuBean and specifications of SpecificationsBean, and is held by
 * GoodsDetailsBean as product_model.
 */
package com.landavel.sungufengji.bean.response;

import java.io.Serializable;
import java.util.List;

public class ProductModelBean implements Serializable {
    /**
     * Both lists are returned by reference and are null until set.
     */
    private List<SkuBean> sku;
    private List<SpecificationsBean> specifications;

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public List<SkuBean> getSku() {
        return sku;
    }
}
