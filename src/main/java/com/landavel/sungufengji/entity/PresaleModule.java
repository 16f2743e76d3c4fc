/*
 * Groups a list of presale activities with one ConfigBean of display settings; both are filled
 * through setters and handed back as the same object references. The activities list is stored as
 * passed, so changes that any holder makes to it show through getActivities. It is null until set,
 * so callers must check it before iterating. ConfigBean carries labels as Strings, style choices
 * as ints and show flags as booleans, which read 0 and false until set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class PresaleModule {
    private List<PresaleInfoBean> activities;
    private ConfigBean config;

    public List<PresaleInfoBean> getActivities() {
        return activities;
    }

    public void setActivities(List<PresaleInfoBean> activities) {
        this.activities = activities;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Static nested, so it can be created without a PresaleModule instance. Its ints and booleans
     * cannot be null, so an absent setting is indistinguishable from 0 or false.
     */
    public static class ConfigBean {
        private String buy_btn_name;
        /**
         * Style codes are plain ints with no range check here; what each number selects is decided
         * by the code that reads it.
         */
        private int buy_btn_style;
        private int list_display_style;
        private int main_image_fill_style;
        /**
         * The show flags use get prefixes rather than is. Each is a primitive that reads false
         * until its setter runs.
         */
        private boolean name_show;
        private boolean original_price_show;
        private boolean presale_price_show;
        private String price_name;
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

        public boolean getPresale_price_show() {
            return presale_price_show;
        }

        public void setPresale_price_show(boolean presale_price_show) {
            this.presale_price_show = presale_price_show;
        }

        public String getPrice_name() {
            return price_name;
        }

        public void setPrice_name(String price_name) {
            this.price_name = price_name;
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
