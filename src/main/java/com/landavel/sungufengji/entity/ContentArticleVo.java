/*
 * Plain holder pairing a name with a list of ShopDetailArticleListVo items; both fields start null
 * and are read and changed only through the paired accessors.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ContentArticleVo {
    private List<ShopDetailArticleListVo> activity_arr;
    private String name;

    public List<ShopDetailArticleListVo> getActivity_arr() {
        return activity_arr;
    }

    public void setActivity_arr(List<ShopDetailArticleListVo> activity_arr) {
        this.activity_arr = activity_arr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
