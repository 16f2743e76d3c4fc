/*
 * Holds one physical store's delivery settings as a mutable bean. Fees, distances and limits are
 * strings, the minimum amount is a double, local_type is an int, coordinates are strings, and
 * delivery_scope is kept as a raw Gson JsonElement. Nothing here computes a fee or checks a
 * location; callers read these values and apply their own rules. Because the types are mixed,
 * numeric strings must be parsed before they can be compared with delivery_min_amount.
 */
package com.landavel.sungufengji.entity;

import com.google.gson.JsonElement;

public class PhysicalStore {
    private String amount_type;
    private String custom_delivery_fee;
    private String delivery_beyond_fee;
    private String delivery_beyond_space;
    private String delivery_detault_fee;
    /**
     * The only double field; it defaults to 0.0 when never set, so an absent value reads as zero.
     */
    private double delivery_min_amount;
    /**
     * A raw JsonElement whose shape this class does not fix. Readers must check whether it is an
     * object, array or primitive, and handle null, before converting it.
     */
    private JsonElement delivery_scope;
    private String delivery_scope_type;
    /**
     * lat and lon are strings. To test them with PointUtils.IsPtInPoly, which reads numeric lng
     * and lat, they must first be parsed, and Double.parseDouble throws NumberFormatException on
     * non-numeric text.
     */
    private String lat;
    private String limit_fee;
    private String limit_space;
    private int local_type;
    private String lon;
    private String pigcms_id;

    public String getAmount_type() {
        return amount_type;
    }

    public void setAmount_type(String amount_type) {
        this.amount_type = amount_type;
    }

    public String getCustom_delivery_fee() {
        return custom_delivery_fee;
    }

    public void setCustom_delivery_fee(String custom_delivery_fee) {
        this.custom_delivery_fee = custom_delivery_fee;
    }

    public String getDelivery_beyond_fee() {
        return delivery_beyond_fee;
    }

    public void setDelivery_beyond_fee(String delivery_beyond_fee) {
        this.delivery_beyond_fee = delivery_beyond_fee;
    }

    public String getDelivery_beyond_space() {
        return delivery_beyond_space;
    }

    public void setDelivery_beyond_space(String delivery_beyond_space) {
        this.delivery_beyond_space = delivery_beyond_space;
    }

    public String getDelivery_detault_fee() {
        return delivery_detault_fee;
    }

    public void setDelivery_detault_fee(String delivery_detault_fee) {
        this.delivery_detault_fee = delivery_detault_fee;
    }

    public double getDelivery_min_amount() {
        return delivery_min_amount;
    }

    public void setDelivery_min_amount(double delivery_min_amount) {
        this.delivery_min_amount = delivery_min_amount;
    }

    public JsonElement getDelivery_scope() {
        return delivery_scope;
    }

    public void setDelivery_scope(JsonElement delivery_scope) {
        this.delivery_scope = delivery_scope;
    }

    public String getDelivery_scope_type() {
        return delivery_scope_type;
    }

    public void setDelivery_scope_type(String delivery_scope_type) {
        this.delivery_scope_type = delivery_scope_type;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLimit_fee() {
        return limit_fee;
    }

    public void setLimit_fee(String limit_fee) {
        this.limit_fee = limit_fee;
    }

    public String getLimit_space() {
        return limit_space;
    }

    public void setLimit_space(String limit_space) {
        this.limit_space = limit_space;
    }

    public int getLocal_type() {
        return local_type;
    }

    public void setLocal_type(int local_type) {
        this.local_type = local_type;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }
}
