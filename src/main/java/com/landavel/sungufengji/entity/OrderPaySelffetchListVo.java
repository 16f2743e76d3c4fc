/*
 * Holds one pickup location's contact and address data as strings: name, tel, street address,
 * separate province, city and county texts, and a pigcms_id. Getters and setters are plain, so
 * nothing checks formats or fills in missing parts.
 */
package com.landavel.sungufengji.entity;

public class OrderPaySelffetchListVo {
    private String address;
    /**
     * Province, city and county texts are kept apart from address. No method here joins them, so a
     * full address must be assembled by the caller.
     */
    private String city_txt;
    private String county_txt;
    private String name;
    private String pigcms_id;
    private String province_txt;
    private String tel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getCounty_txt() {
        return county_txt;
    }

    public void setCounty_txt(String county_txt) {
        this.county_txt = county_txt;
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

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
