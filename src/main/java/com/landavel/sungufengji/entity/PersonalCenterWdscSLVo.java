/*
 * Holds one store entry: store_id, name, logo and add_time, all strings with plain getters and
 * setters; any field left unset reads as null.
 */
package com.landavel.sungufengji.entity;

public class PersonalCenterWdscSLVo {
    /**
     * add_time is text, so ordering entries by it depends on its format rather than on a parsed
     * time.
     */
    private String add_time;
    private String logo;
    private String name;
    private String store_id;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
