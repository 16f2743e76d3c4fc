/*
 * Carries one user-center snapshot as mutable data: top-level profile strings, int counters, and
 * five nested static bean types for balances, link strings and store details, all reached only
 * through plain setters and getters. Nothing is computed or checked here; each setter overwrites
 * one field and each getter returns the field as stored. Nested beans therefore come back as the
 * same instance that was set, and changes made through that instance are seen by every holder of
 * the outer bean. Unset String and nested fields read null and unset int fields read 0, so callers
 * must null-check before reaching into amount, stand_money, store_money, android_url or
 * store_data.
 */
package com.landavel.sungufengji.bean.response;

public class UserCenterBean {

  /**
   * code and the flag-like fields such as is_member, novice_guide and real_status are Strings
   * rather than booleans, so callers must compare them as text with equals; == compares
   * references, and null means the value was never set.
   */
  private String code;
  private String nickname;
  private String avatar;
  /**
   * is_member and stand_is_member each sit beside their own image fields, but every field is set
   * on its own, so a flag can be present while its matching image still reads null.
   */
  private String is_member;
  private String live_member_level;
  private String member_type_image;

  private AmountBean amount;
  private String member_image;
  private String member_type;
  /**
   * Each int counter from here through after_sale reads 0 when never set, so a real count of zero
   * and a missing one cannot be told apart.
   */
  private int product_gz_num;
  private int store_gz_num;

  private int like_content_num;
  private int browse_record_num;
  private int stay_pay; //待付款
  private int stay_shipped; //待发货
  private int shipped; //待收货

  /**
   * This ticket_num is separate from StoreMoneyBean.ticket_num; the two are set independently and
   * nothing here keeps them equal.
   */
  private int ticket_num; // 淘淘券
  private int sign_goods; //邮购商品
  private int after_sale; //退换货
  private String stand_is_member;
  private String stand_member_image;
  private String novice_guide;//是否 有 新手引导
  private String real_status;//是否实名认证
  /**
   * message_num is kept as a String although the other counts are ints, so showing it as a number
   * needs a parse such as Integer.parseInt, which throws NumberFormatException when the value is
   * null or not a whole number.
   */
  private String message_num;//未读消息
  private String stand_grade_img;
  /**
   * The nested beans are held by reference, so calling a setter swaps in a whole new object, while
   * mutating the object returned by a getter changes the data in place.
   */
  private StandMoneyBean stand_money;//天天背书的
  private StoreMoneyBean store_money;//友店的
  private AndroidUrlBean android_url;//url
  private StoreDataBean store_data;//店家信息
  private String super_people;

  /**
   * Each setter touches only its own field and has no other side effect, so setters can be called
   * in any order and repeated calls simply keep the last value.
   */
  public void setAfter_sale(int after_sale) {
    this.after_sale = after_sale;
  }

  public void setAmount(AmountBean amount) {
    this.amount = amount;
  }

  public void setAndroid_url(AndroidUrlBean android_url) {
    this.android_url = android_url;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setBrowse_record_num(int browse_record_num) {
    this.browse_record_num = browse_record_num;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setIs_member(String is_member) {
    this.is_member = is_member;
  }

  public void setLike_content_num(int like_content_num) {
    this.like_content_num = like_content_num;
  }

  public void setLive_member_level(String live_member_level) {
    this.live_member_level = live_member_level;
  }

  public void setMember_image(String member_image) {
    this.member_image = member_image;
  }

  public void setMember_type(String member_type) {
    this.member_type = member_type;
  }

  public void setMember_type_image(String member_type_image) {
    this.member_type_image = member_type_image;
  }

  public void setMessage_num(String message_num) {
    this.message_num = message_num;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setNovice_guide(String novice_guide) {
    this.novice_guide = novice_guide;
  }

  public void setProduct_gz_num(int product_gz_num) {
    this.product_gz_num = product_gz_num;
  }

  public void setReal_status(String real_status) {
    this.real_status = real_status;
  }

  public void setShipped(int shipped) {
    this.shipped = shipped;
  }

  public void setSign_goods(int sign_goods) {
    this.sign_goods = sign_goods;
  }

  public void setStand_grade_img(String stand_grade_img) {
    this.stand_grade_img = stand_grade_img;
  }

  public void setStand_is_member(String stand_is_member) {
    this.stand_is_member = stand_is_member;
  }

  public void setStand_member_image(String stand_member_image) {
    this.stand_member_image = stand_member_image;
  }

  public void setStand_money(StandMoneyBean stand_money) {
    this.stand_money = stand_money;
  }

  public void setStay_pay(int stay_pay) {
    this.stay_pay = stay_pay;
  }

  public void setStay_shipped(int stay_shipped) {
    this.stay_shipped = stay_shipped;
  }

  public void setStore_data(StoreDataBean store_data) {
    this.store_data = store_data;
  }

  public void setStore_gz_num(int store_gz_num) {
    this.store_gz_num = store_gz_num;
  }

  public void setStore_money(StoreMoneyBean store_money) {
    this.store_money = store_money;
  }

  public void setSuper_people(String super_people) {
    this.super_people = super_people;
  }

  public void setTicket_num(int ticket_num) {
    this.ticket_num = ticket_num;
  }

  public String getSuper_people() {
    return super_people;
  }

  public String getCode() {
    return code;
  }

  public String getNickname() {
    return nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getIs_member() {
    return is_member;
  }

  public String getLive_member_level() {
    return live_member_level;
  }

  public String getMember_type_image() {
    return member_type_image;
  }

  public AmountBean getAmount() {
    return amount;
  }

  public String getMember_image() {
    return member_image;
  }

  public String getMember_type() {
    return member_type;
  }

  public int getProduct_gz_num() {
    return product_gz_num;
  }

  public int getStore_gz_num() {
    return store_gz_num;
  }

  public int getLike_content_num() {
    return like_content_num;
  }

  public int getBrowse_record_num() {
    return browse_record_num;
  }

  public int getStay_pay() {
    return stay_pay;
  }

  public int getStay_shipped() {
    return stay_shipped;
  }

  public int getShipped() {
    return shipped;
  }

  public int getTicket_num() {
    return ticket_num;
  }

  public int getSign_goods() {
    return sign_goods;
  }

  public int getAfter_sale() {
    return after_sale;
  }

  public String getStand_is_member() {
    return stand_is_member;
  }

  public String getStand_member_image() {
    return stand_member_image;
  }

  public String getNovice_guide() {
    return novice_guide;
  }

  public String getReal_status() {
    return real_status;
  }

  public String getMessage_num() {
    return message_num;
  }

  public String getStand_grade_img() {
    return stand_grade_img;
  }

  public StandMoneyBean getStand_money() {
    return stand_money;
  }

  public StoreMoneyBean getStore_money() {
    return store_money;
  }

  public AndroidUrlBean getAndroid_url() {
    return android_url;
  }

  public StoreDataBean getStore_data() {
    return store_data;
  }

  /**
   * AmountBean keeps amount and withdrawal_amount as Strings but stay_amount as a double, so any
   * arithmetic across them needs the strings parsed first; for example Double.parseDouble("12.5")
   * plus a stay_amount of 2.5 gives 15.0, and an unset stay_amount reads 0.0.
   */
  public static class AmountBean {

    private String amount;
    private String withdrawal_amount;
    private double stay_amount;

    public void setAmount(String amount) {
      this.amount = amount;
    }

    /**
     * setStay_amount accepts any double, including negative values, NaN and infinity, and stores
     * it unchanged.
     */
    public void setStay_amount(double stay_amount) {
      this.stay_amount = stay_amount;
    }

    public void setWithdrawal_amount(String withdrawal_amount) {
      this.withdrawal_amount = withdrawal_amount;
    }

    public String getAmount() {
      return amount;
    }

    public String getWithdrawal_amount() {
      return withdrawal_amount;
    }

    public double getStay_amount() {
      return stay_amount;
    }
  }

  /**
   * AndroidUrlBean only stores link strings and never checks that any of them is well formed; an
   * unset link reads null, so a caller that opens a link must handle null before loading it.
   */
  public static class AndroidUrlBean {

    private String kf_url;
    private String set_url;
    private String msg_url;
    private String product_g_url;
    private String liulan_url;
    private String yd_ti_url;
    /**
     * Several of these links share names with counters in the outer bean, such as stay_pay_url
     * with stay_pay and after_sale_url with after_sale, but each link and its count are set
     * separately, so either one can be missing.
     */
    private String stay_pay_url;
    private String stay_shipped_url;
    private String shipped_url;
    private String sign_goods_url;
    private String after_sale_url;
    private String all_order_url;
    private String stand_detail_url;
    private String mendian_detail_url;
    private String xinshou_url;
    private String yaoqing_url;
    private String guanfang_url;
    private String yundian_url;

    public void setAfter_sale_url(String after_sale_url) {
      this.after_sale_url = after_sale_url;
    }

    public void setAll_order_url(String all_order_url) {
      this.all_order_url = all_order_url;
    }

    public void setGuanfang_url(String guanfang_url) {
      this.guanfang_url = guanfang_url;
    }

    public void setKf_url(String kf_url) {
      this.kf_url = kf_url;
    }

    public void setLiulan_url(String liulan_url) {
      this.liulan_url = liulan_url;
    }

    public void setMendian_detail_url(String mendian_detail_url) {
      this.mendian_detail_url = mendian_detail_url;
    }

    public void setMsg_url(String msg_url) {
      this.msg_url = msg_url;
    }

    public void setProduct_g_url(String product_g_url) {
      this.product_g_url = product_g_url;
    }

    public void setSet_url(String set_url) {
      this.set_url = set_url;
    }

    public void setShipped_url(String shipped_url) {
      this.shipped_url = shipped_url;
    }

    public void setSign_goods_url(String sign_goods_url) {
      this.sign_goods_url = sign_goods_url;
    }

    public void setStand_detail_url(String stand_detail_url) {
      this.stand_detail_url = stand_detail_url;
    }

    public void setStay_pay_url(String stay_pay_url) {
      this.stay_pay_url = stay_pay_url;
    }

    public void setStay_shipped_url(String stay_shipped_url) {
      this.stay_shipped_url = stay_shipped_url;
    }

    public void setXinshou_url(String xinshou_url) {
      this.xinshou_url = xinshou_url;
    }

    public void setYaoqing_url(String yaoqing_url) {
      this.yaoqing_url = yaoqing_url;
    }

    public void setYd_ti_url(String yd_ti_url) {
      this.yd_ti_url = yd_ti_url;
    }

    public void setYundian_url(String yundian_url) {
      this.yundian_url = yundian_url;
    }

    public String getKf_url() {
      return kf_url;
    }

    public String getSet_url() {
      return set_url;
    }

    public String getMsg_url() {
      return msg_url;
    }

    public String getProduct_g_url() {
      return product_g_url;
    }

    public String getLiulan_url() {
      return liulan_url;
    }

    public String getYd_ti_url() {
      return yd_ti_url;
    }

    public String getStay_pay_url() {
      return stay_pay_url;
    }

    public String getStay_shipped_url() {
      return stay_shipped_url;
    }

    public String getShipped_url() {
      return shipped_url;
    }

    public String getSign_goods_url() {
      return sign_goods_url;
    }

    public String getAfter_sale_url() {
      return after_sale_url;
    }

    public String getAll_order_url() {
      return all_order_url;
    }

    public String getStand_detail_url() {
      return stand_detail_url;
    }

    public String getMendian_detail_url() {
      return mendian_detail_url;
    }

    public String getXinshou_url() {
      return xinshou_url;
    }

    public String getYaoqing_url() {
      return yaoqing_url;
    }

    public String getGuanfang_url() {
      return guanfang_url;
    }

    public String getYundian_url() {
      return yundian_url;
    }
  }

  /**
   * StoreMoneyBean mixes String use_balance and score with an int ticket_num, so a missing ticket
   * count reads 0 while a missing balance or score reads null.
   */
  public static class StoreMoneyBean {

    private String use_balance;
    private int ticket_num;
    private String score;

    public void setScore(String score) {
      this.score = score;
    }

    /**
     * setTicket_num stores any int, negatives included, with no bound applied.
     */
    public void setTicket_num(int ticket_num) {
      this.ticket_num = ticket_num;
    }

    public void setUse_balance(String use_balance) {
      this.use_balance = use_balance;
    }

    public String getUse_balance() {
      return use_balance;
    }

    public int getTicket_num() {
      return ticket_num;
    }

    public String getScore() {
      return score;
    }
  }

  /**
   * StandMoneyBean keeps all three balances as Strings, leaving parsing and formatting to callers;
   * values come back exactly as set, including null.
   */
  public static class StandMoneyBean {

    private String st_use_balance;
    private String st_use_chicken;
    private String st_use_egg;

    public void setSt_use_balance(String st_use_balance) {
      this.st_use_balance = st_use_balance;
    }

    public void setSt_use_chicken(String st_use_chicken) {
      this.st_use_chicken = st_use_chicken;
    }

    public void setSt_use_egg(String st_use_egg) {
      this.st_use_egg = st_use_egg;
    }

    public String getSt_use_balance() {
      return st_use_balance;
    }

    public String getSt_use_chicken() {
      return st_use_chicken;
    }

    public String getSt_use_egg() {
      return st_use_egg;
    }
  }

  /**
   * StoreDataBean holds identity strings for a store; id and hx_kf_uid are opaque text here, with
   * no format, length or non-null rule applied.
   */
  public static class StoreDataBean {

    private String id;
    private String user_name;
    private String hx_kf_uid;// 环信客服id

    public void setHx_kf_uid(String hx_kf_uid) {
      this.hx_kf_uid = hx_kf_uid;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setUser_name(String user_name) {
      this.user_name = user_name;
    }

    public String getId() {
      return id;
    }

    public String getUser_name() {
      return user_name;
    }

    public String getHx_kf_uid() {
      return hx_kf_uid;
    }
  }
}
