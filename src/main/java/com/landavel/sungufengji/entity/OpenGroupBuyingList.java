/*
 * Wraps a single list of OpenGroupBuyingListOrderList entries, stored and returned by reference
 * and null until set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class OpenGroupBuyingList {
    private List<OpenGroupBuyingListOrderList> order_list;

    public List<OpenGroupBuyingListOrderList> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OpenGroupBuyingListOrderList> order_list) {
        this.order_list = order_list;
    }
}
