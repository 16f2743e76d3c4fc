/*
 * Pairs a fans_list page with a String next_page marker; both start null, and the getter hands
 * back the stored list itself, not a copy.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterWdfsListVo {
    private List<ShopPersonalCenterWdfsListFLVo> fans_list;
    private String next_page;

    public List<ShopPersonalCenterWdfsListFLVo> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<ShopPersonalCenterWdfsListFLVo> fans_list) {
        this.fans_list = fans_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
