/*
 * Wraps a single RightsBean holding one record: content text, a dateline, a main image plus a list
 * of images, a name and phone, pro_num and pro_price, sku_data entries of PropertyListBean, and
 * status and type texts. Everything is held as given with plain accessors. Lists are shared by
 * reference, and counts and prices arrive as strings.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class PersonalCenterWdwqXqVo {
    private RightsBean rights;

    public RightsBean getRights() {
        return rights;
    }

    public void setRights(RightsBean rights) {
        this.rights = rights;
    }

    public static class RightsBean {
        private String content;
        private String dateline;
        /**
         * image and images are independent: a single string and a list, either of which may be
         * null while the other is set.
         */
        private String image;
        private List<String> images;
        private String name;
        private String phone;
        /**
         * pro_num and pro_price are strings, so arithmetic needs parsing first; "2" + "9.90" on
         * strings concatenates to "29.90" instead of adding.
         */
        private String pro_num;
        private String pro_price;
        private List<PropertyListBean> sku_data;
        /**
         * status_txt and type_txt are free text, and no method here maps them to codes.
         */
        private String status_txt;
        private String type_txt;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public List<PropertyListBean> getSku_data() {
            return sku_data;
        }

        public void setSku_data(List<PropertyListBean> sku_data) {
            this.sku_data = sku_data;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }

        public String getType_txt() {
            return type_txt;
        }

        public void setType_txt(String type_txt) {
            this.type_txt = type_txt;
        }
    }
}
