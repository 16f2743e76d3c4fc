/*
 * Carries one order's data as a mutable bean: add and paid times, order numbers, comment, status
 * and type codes, and amounts. Every field has a plain getter and setter with no checks, so values
 * are stored exactly as given. Money is split between types: float_amount and install_service_fee
 * are doubles, while total and postage are strings that callers must parse before combining them
 * with the doubles.
 */
package com.landavel.sungufengji.entity;

public class OrderBean {
    private String add_time;
    private String comment;
    /**
     * Defaults to 0.0 when never set, so a zero here can't be told apart from a missing value.
     */
    private double float_amount;
    private double install_service_fee;
    private String order_no;
    private String order_no_txt;
    private String paid_time;
    private String postage;
    /**
     * status and type are ints that default to 0 when never set; no meaning for their codes is
     * defined in this class.
     */
    private int status;
    private String total;
    private int type;
    private String verify_image_code;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getFloat_amount() {
        return float_amount;
    }

    public void setFloat_amount(double float_amount) {
        this.float_amount = float_amount;
    }

    public double getInstall_service_fee() {
        return install_service_fee;
    }

    public void setInstall_service_fee(double install_service_fee) {
        this.install_service_fee = install_service_fee;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVerify_image_code() {
        return verify_image_code;
    }

    public void setVerify_image_code(String verify_image_code) {
        this.verify_image_code = verify_image_code;
    }
}
