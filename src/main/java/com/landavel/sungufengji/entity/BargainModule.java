/*
 * Describes a set of activities together with one ConfigBean of display settings. Each
 * ActivitiesBean carries product, image and price text, start and end times, quantity,
 * start_persons and tips, all as Strings. ConfigBean mixes a button name and a title with int
 * style codes and boolean show flags. The class only stores what it is given: no check links the
 * activities to the config or validates the prices.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class BargainModule {
    private List<ActivitiesBean> activities;
    private ConfigBean config;

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * price, min_price and start_price are strings, so comparing them needs parsing first; as
     * text, "9.00" sorts after "10.00" because '9' is greater than '1'.
     */
    public static class ActivitiesBean {
        private String end_time;
        private String image;
        private String min_price;
        private String pigcms_id;
        private String price;
        private String product_name;
        /**
         * quantity and start_persons are also strings, so an empty or null value must be handled
         * before calling Integer.parseInt, which throws NumberFormatException on both "" and null.
         */
        private String quantity;
        private String start_persons;
        private String start_price;
        /**
         * start_time and end_time are plain strings, and nothing here converts them, so deciding
         * whether an activity is running means parsing both in whatever format the caller expects.
         */
        private String start_time;
        private String tips;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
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

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getStart_persons() {
            return start_persons;
        }

        public void setStart_persons(String start_persons) {
            this.start_persons = start_persons;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * The int style codes default to 0 and the boolean show flags default to false, so a config
     * that was never filled in reads as every flag false and every style code 0.
     */
    public static class ConfigBean {
        private String buy_btn_name;
        /**
         * buy_btn_style, list_display_style and main_image_fill_style are bare int codes with no
         * range check, so any int is stored as given.
         */
        private int buy_btn_style;
        private int list_display_style;
        private int main_image_fill_style;
        private boolean name_show;
        private boolean original_price_show;
        private boolean remain_sku_show;
        private boolean time_count_show;
        private String title;

        public String getBuy_btn_name() {
            return buy_btn_name;
        }

        public void setBuy_btn_name(String buy_btn_name) {
            this.buy_btn_name = buy_btn_name;
        }

        public int getBuy_btn_style() {
            return buy_btn_style;
        }

        public void setBuy_btn_style(int buy_btn_style) {
            this.buy_btn_style = buy_btn_style;
        }

        public int getList_display_style() {
            return list_display_style;
        }

        public void setList_display_style(int list_display_style) {
            this.list_display_style = list_display_style;
        }

        public int getMain_image_fill_style() {
            return main_image_fill_style;
        }

        public void setMain_image_fill_style(int main_image_fill_style) {
            this.main_image_fill_style = main_image_fill_style;
        }

        /**
         * The boolean getters use the get prefix instead of is, which JavaBeans introspection also
         * accepts as a read method, so the property is still named name_show.
         */
        public boolean getName_show() {
            return name_show;
        }

        public void setName_show(boolean name_show) {
            this.name_show = name_show;
        }

        public boolean getOriginal_price_show() {
            return original_price_show;
        }

        public void setOriginal_price_show(boolean original_price_show) {
            this.original_price_show = original_price_show;
        }

        public boolean getRemain_sku_show() {
            return remain_sku_show;
        }

        public void setRemain_sku_show(boolean remain_sku_show) {
            this.remain_sku_show = remain_sku_show;
        }

        public boolean getTime_count_show() {
            return time_count_show;
        }

        public void setTime_count_show(boolean time_count_show) {
            this.time_count_show = time_count_show;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
