package com.landavel.sungufengji.entity;

/** One corner of a store's delivery area (JSON keys lng, lat), or an address point to test. */
public class LatlngBean {
    private double lat;
    private double lng;

    public LatlngBean() {
    }

    /** A point given as (lng, lat). */
    public LatlngBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
