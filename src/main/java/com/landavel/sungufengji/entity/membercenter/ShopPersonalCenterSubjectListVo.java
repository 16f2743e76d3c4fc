/*
 * Holds one subject entry of a personal-center list: add_time, name, pic and subject_id, all
 * strings behind plain getters and setters. As in the product variant, add_time is kept as text
 * and never parsed here.
 */
package com.landavel.sungufengji.entity.membercenter;

public class ShopPersonalCenterSubjectListVo {
    private String add_time;
    private String name;
    private String pic;
    private String subject_id;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }
}
