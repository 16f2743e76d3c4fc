/*
 * Carries is_used_sms as text together with a list of UserTypeListBean entries, each holding
 * is_default, name and pigcms_id as Strings. Nothing here picks the default entry, so a caller
 * must scan the list and compare is_default itself, and must handle a null list before the setter
 * runs.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class Register {
    private String is_used_sms;
    private List<UserTypeListBean> user_type_list;

    public String getIs_used_sms() {
        return is_used_sms;
    }

    public void setIs_used_sms(String is_used_sms) {
        this.is_used_sms = is_used_sms;
    }

    public List<UserTypeListBean> getUser_type_list() {
        return user_type_list;
    }

    public void setUser_type_list(List<UserTypeListBean> user_type_list) {
        this.user_type_list = user_type_list;
    }

    /**
     * Static nested, so entries can be built without a Register instance.
     */
    public static class UserTypeListBean {
        private String is_default;
        private String name;
        private String pigcms_id;

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }
    }
}
