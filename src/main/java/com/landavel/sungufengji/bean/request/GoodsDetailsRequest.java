/*
 * Carries the four parameters of a goods-details request on top of whatever BaseRequest
 * contributes, as plain fields set and read through accessors that do no checks.
 */
package com.landavel.sungufengji.bean.request;

import com.landavel.sungufengji.base.BaseRequest;

public class GoodsDetailsRequest extends BaseRequest {
    private String product_id;
    private String gz_type;
    private String model_group;


    public void setGz_type(String gz_type) {
        this.gz_type = gz_type;
    }

    public void setModel_group(String model_group) {
        this.model_group = model_group;
    }

    /**
     * Unlike the three String fields this is a boxed Integer, so it stays null until set instead
     * of defaulting to 0, and unboxing it while null throws NullPointerException.
     */
    private Integer product_count;

    public void setProduct_count(Integer product_count) {
        this.product_count = product_count;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getGz_type() {
        return gz_type;
    }

    public String getModel_group() {
        return model_group;
    }


    public Integer getProduct_count() {
        return product_count;
    }
}
