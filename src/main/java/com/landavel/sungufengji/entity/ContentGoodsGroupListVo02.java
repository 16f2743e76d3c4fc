/*
 * One titled group inside ContentGoodsGroup02Vo.goods_group_list, holding its own list of
 * ContentGoodsProductListVo. The getter returns the stored list itself, so changes made through it
 * are seen by this object.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ContentGoodsGroupListVo02 {
    private List<ContentGoodsProductListVo> product_list;
    private String title;

    public List<ContentGoodsProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ContentGoodsProductListVo> product_list) {
        this.product_list = product_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
