/*
 * Describes one order in a list: an id and order number text, three is_* fields, status, store,
 * total and type_name values, and the products in the order. All scalar values are Strings,
 * including the is_* fields, so a caller tests them by string comparison rather than as booleans.
 * The products are held as ProductListBean, a type declared outside this class.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class AllOrderListOrderListVo {
    /**
     * Reference fields start as null, so calling equals on the result of an unset getter such as
     * getIs_return() throws NullPointerException. Writing the comparison as
     * literal.equals(getIs_return()) returns false instead.
     */
    private String is_offline;
    private String is_return;
    private String is_rights;
    private String order_id;
    private String order_no_txt;
    private List<ProductListBean> order_product_list;
    private String status;
    private String store;
    private String total;
    private String type_name;

    public String getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(String is_offline) {
        this.is_offline = is_offline;
    }

    public String getIs_return() {
        return is_return;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public String getIs_rights() {
        return is_rights;
    }

    public void setIs_rights(String is_rights) {
        this.is_rights = is_rights;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public List<ProductListBean> getOrder_product_list() {
        return order_product_list;
    }

    public void setOrder_product_list(List<ProductListBean> order_product_list) {
        this.order_product_list = order_product_list;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
