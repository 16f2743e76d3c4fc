/*
 * Wraps a single nested DataArrBean that carries ten String details, so reading any detail goes
 * through getData_arr first. That call returns null until setData_arr is called, so callers must
 * check it. Neither class validates or derives any value.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterQyjjVo {
    /**
     * Despite the name, data_arr holds one DataArrBean object, not an array or a collection.
     */
    private DataArrBean data_arr;

    public DataArrBean getData_arr() {
        return data_arr;
    }

    public void setData_arr(DataArrBean data_arr) {
        this.data_arr = data_arr;
    }

    /**
     * Declared static, so code outside the outer class can write new
     * ShopPersonalCenterQyjjVo.DataArrBean() directly and reflection-based mappers can create it
     * with its no-argument constructor. One instance can be shared between outer objects, because
     * setData_arr only stores the reference.
     */
    public static class DataArrBean {
        private String add_time;
        private String category_name;
        private String company_name;
        private String image;
        private String intro;
        private String linkman;
        private String message;
        private String qq;
        private String supplier_name;
        /**
         * Like qq and the other contact fields, tel is a String, so leading zeros and symbols are
         * kept as given and no format is checked.
         */
        private String tel;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
