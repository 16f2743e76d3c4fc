/*
 * Holds one store location: store_name, province, city, area, address, lat and lng, all kept as
 * strings.
 */
package com.landavel.sungufengji.entity;

public class ContentMapVo {
    private String address;
    private String area;
    private String city;
    /**
     * lat and lng are text, so numeric use needs Double.parseDouble or similar, which throws
     * NullPointerException on null and NumberFormatException on non-numeric text. The two are set
     * independently, so one can be present without the other.
     */
    private String lat;
    private String lng;
    private String province;
    private String store_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
