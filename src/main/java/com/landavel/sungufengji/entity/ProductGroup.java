/*
 * Holds the display settings for a product group, all as Strings, including the is_show_ flags and
 * style values. Each field is stored and returned unchanged, null until set, and nothing here
 * converts or checks them. ShopDetailProductGroup embeds one of these next to its product list.
 */
package com.landavel.sungufengji.entity;

public class ProductGroup {
    private String buy_button_style;
    private String group_label;
    private String group_name;
    /**
     * The flags are text, not booleans, so a caller must compare the String itself. A null value,
     * the state before any set, has to be handled before calling methods on it.
     */
    private String is_show_buy_button;
    private String is_show_name;
    private String is_show_price;
    private String is_show_product_name;
    /**
     * Size and type are separate fields; setting one does not change the other.
     */
    private String list_style_size;
    private String list_style_type;

    public String getBuy_button_style() {
        return buy_button_style;
    }

    public void setBuy_button_style(String buy_button_style) {
        this.buy_button_style = buy_button_style;
    }

    public String getGroup_label() {
        return group_label;
    }

    public void setGroup_label(String group_label) {
        this.group_label = group_label;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getIs_show_buy_button() {
        return is_show_buy_button;
    }

    public void setIs_show_buy_button(String is_show_buy_button) {
        this.is_show_buy_button = is_show_buy_button;
    }

    public String getIs_show_name() {
        return is_show_name;
    }

    public void setIs_show_name(String is_show_name) {
        this.is_show_name = is_show_name;
    }

    public String getIs_show_price() {
        return is_show_price;
    }

    public void setIs_show_price(String is_show_price) {
        this.is_show_price = is_show_price;
    }

    public String getIs_show_product_name() {
        return is_show_product_name;
    }

    public void setIs_show_product_name(String is_show_product_name) {
        this.is_show_product_name = is_show_product_name;
    }

    public String getList_style_size() {
        return list_style_size;
    }

    public void setList_style_size(String list_style_size) {
        this.list_style_size = list_style_size;
    }

    public String getList_style_type() {
        return list_style_type;
    }

    public void setList_style_type(String list_style_type) {
        this.list_style_type = list_style_type;
    }
}
