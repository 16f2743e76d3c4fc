/*
 * Extends ContentGoodsGroupListVo with the pricing, stock, return and SKU fields of a product row,
 * and implements Serializable so a row can be written out with Java serialization. Each field is
 * stored and returned as given. Prices such as price, original_price and pro_price are Strings
 * that a caller must parse, while is_gift_product and is_self_support are ints that read 0 until
 * set. No serialVersionUID is declared, so Java computes one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written earlier will no longer read.
 * Inherited fields are serialized only if ContentGoodsGroupListVo is Serializable too.
 */
package com.landavel.sungufengji.entity;

import java.io.Serializable;
import java.util.List;

/** A product row; its name and product_id come from ContentGoodsGroupListVo (a goods group row is read as one). */
public class ProductListBean extends ContentGoodsGroupListVo implements Serializable {
    /**
     * comment_arr and sku_data_arr share the PropertyListBean element type; both are held by
     * reference and read null until set.
     */
    private List<PropertyListBean> comment_arr;
    private String discount;
    /**
     * has_return and is_return are two independent booleans, and return_status is a third,
     * separate field; none is derived from another here.
     */
    private boolean has_return;
    private String image;
    private int is_gift_product;
    private String is_present;
    private boolean is_return;
    private int is_self_support;
    private String original_price;
    private String pigcms_id;
    private String price;
    private String pro_num;
    private String pro_price;
    private String return_status;
    private String rights_status;
    private String sales;
    private String self_by_get_money;
    /**
     * PropertyListBean and PropertyModal also implement Serializable, so these nested lists can be
     * carried when this row is serialized, provided the List implementations themselves are
     * serializable.
     */
    private List<PropertyListBean> sku_data_arr;

    public List<PropertyListBean> getComment_arr() {
        return comment_arr;
    }

    public void setComment_arr(List<PropertyListBean> comment_arr) {
        this.comment_arr = comment_arr;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isHas_return() {
        return has_return;
    }

    public void setHas_return(boolean has_return) {
        this.has_return = has_return;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_gift_product() {
        return is_gift_product;
    }

    public void setIs_gift_product(int is_gift_product) {
        this.is_gift_product = is_gift_product;
    }

    public String getIs_present() {
        return is_present;
    }

    public void setIs_present(String is_present) {
        this.is_present = is_present;
    }

    public boolean isIs_return() {
        return is_return;
    }

    public void setIs_return(boolean is_return) {
        this.is_return = is_return;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getReturn_status() {
        return return_status;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public String getRights_status() {
        return rights_status;
    }

    public void setRights_status(String rights_status) {
        this.rights_status = rights_status;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSelf_by_get_money() {
        return self_by_get_money;
    }

    public void setSelf_by_get_money(String self_by_get_money) {
        this.self_by_get_money = self_by_get_money;
    }

    public List<PropertyListBean> getSku_data_arr() {
        return sku_data_arr;
    }

    public void setSku_data_arr(List<PropertyListBean> sku_data_arr) {
        this.sku_data_arr = sku_data_arr;
    }
}
