/*
 * Holds one product entry as plain mutable data. It has a public no-argument constructor plus one
 * setter and one getter per field, with no validation, conversion or derived values, so every
 * getter returns exactly what its setter last stored.
 */
package com.landavel.sungufengji.bean.response;

/**
 * Fields that are never set keep Java defaults, so a caller cannot tell an absent price or count
 * from a real zero: the int fields read 0, the double fields read 0.0 and the String fields read
 * null.
 */
public class TbProductListBean {

  private String product_id;
  private String seller_id;
  /**
   * product_type is a bare int with no range check, so any value, including a negative one, is
   * stored as given.
   */
  private int product_type;
  private String product_name;
  /**
   * The prices and amounts here are doubles, so sums or differences such as original_money minus
   * current_money follow binary floating-point rounding; for example 0.1 plus 0.2 gives
   * 0.30000000000000004, so callers who format money must round themselves.
   */
  private double original_money;
  private double current_money;
  private int give_jindou_num;
  private int sales;
  private int hp_num;
  private String cover_img;
  private double coupon_money;
  private double share_money;
  private double max_share_money;
  private String product_title;
  private String product_dec;

  /**
   * The explicit empty constructor leaves every field at its default until the setters run.
   */
  public TbProductListBean() {
  }

  public void setCoupon_money(double coupon_money) {
    this.coupon_money = coupon_money;
  }

  public void setCover_img(String cover_img) {
    this.cover_img = cover_img;
  }

  public void setCurrent_money(double current_money) {
    this.current_money = current_money;
  }

  public void setGive_jindou_num(int give_jindou_num) {
    this.give_jindou_num = give_jindou_num;
  }

  public void setHp_num(int hp_num) {
    this.hp_num = hp_num;
  }

  public void setMax_share_money(double max_share_money) {
    this.max_share_money = max_share_money;
  }

  public void setOriginal_money(double original_money) {
    this.original_money = original_money;
  }

  public void setProduct_dec(String product_dec) {
    this.product_dec = product_dec;
  }

  public void setProduct_id(String product_id) {
    this.product_id = product_id;
  }

  public void setProduct_name(String product_name) {
    this.product_name = product_name;
  }

  public void setProduct_title(String product_title) {
    this.product_title = product_title;
  }

  public void setProduct_type(int product_type) {
    this.product_type = product_type;
  }

  public void setSales(int sales) {
    this.sales = sales;
  }

  public void setSeller_id(String seller_id) {
    this.seller_id = seller_id;
  }

  public void setShare_money(double share_money) {
    this.share_money = share_money;
  }

  public String getProduct_id() {
    return product_id;
  }

  public String getSeller_id() {
    return seller_id;
  }

  public int getProduct_type() {
    return product_type;
  }

  public String getProduct_name() {
    return product_name;
  }

  public double getOriginal_money() {
    return original_money;
  }

  public double getCurrent_money() {
    return current_money;
  }

  public int getGive_jindou_num() {
    return give_jindou_num;
  }

  public int getSales() {
    return sales;
  }

  public int getHp_num() {
    return hp_num;
  }

  public String getCover_img() {
    return cover_img;
  }

  public double getCoupon_money() {
    return coupon_money;
  }

  public double getShare_money() {
    return share_money;
  }

  public double getMax_share_money() {
    return max_share_money;
  }

  public String getProduct_title() {
    return product_title;
  }

  public String getProduct_dec() {
    return product_dec;
  }
}
