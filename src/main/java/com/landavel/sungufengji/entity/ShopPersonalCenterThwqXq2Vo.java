/*
 * Wraps one nested DataBean holding a detail record: several texts, timestamps kept as Strings, an
 * image list and a list of PropertyListBean entries. Callers reach every value through getData(),
 * which is null until setData is called. This DataBean is a different type from the DataBean
 * nested in ShopPersonalCenterThwqXqVo, even though they share many field names, so one cannot be
 * assigned to the other.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterThwqXq2Vo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * complete_dateline and dateline are Strings, so comparing or ordering them as times
         * requires parsing them into a number or date first.
         */
        private String complete_dateline;
        private String content;
        private String dateline;
        private String image;
        /**
         * images is a list separate from the single image field; it starts null, and setImages
         * keeps the caller's list instance.
         */
        private List<String> images;
        private String name;
        private String nickname;
        private String phone;
        private String platform_content;
        private String pro_num;
        /**
         * sku_data is a list of PropertyListBean entries. Like images, it starts null and is
         * stored by reference, so an empty list and null are different states.
         */
        private List<PropertyListBean> sku_data;
        /**
         * status_txt and type_txt are free Strings; nothing here limits them to a fixed set of
         * values.
         */
        private String status_txt;
        private String type_txt;

        public String getComplete_dateline() {
            return complete_dateline;
        }

        public void setComplete_dateline(String complete_dateline) {
            this.complete_dateline = complete_dateline;
        }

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPlatform_content() {
            return platform_content;
        }

        public void setPlatform_content(String platform_content) {
            this.platform_content = platform_content;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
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
