/*
 * Gathers a product's details into one object graph: two count strings, two int flags, a
 * share_url, a ProductBean, a single StoreListBean, lists of CouponListBean and
 * ProductCommentBean, and a ProductModelBean. The four nested types are static, so each can be
 * built without an outer instance. Along with ProductModelBean and SkuBean they implement
 * Serializable, so the graph can go through Java serialization. Every accessor is a plain get or
 * set with no checks, so any field may be null, or 0 for a primitive, until it is set.
 */
package com.landavel.sungufengji.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each object reached through these fields
 * and lists must itself be Serializable or writing fails with NotSerializableException.
 */
public class GoodsDetailsBean implements Serializable {

    /**
     * cart_count and comment_count are Strings, so they must be parsed before any arithmetic, and
     * an empty string makes Integer.parseInt throw.
     */
    private String cart_count;
    private String comment_count;
    private List<CouponListBean> coupon_list;
    /**
     * is_attention and is_member are plain ints, not booleans; nothing here limits them to 0 and
     * 1, and an unset flag reads as 0.
     */
    private int is_attention;
    private int is_member;
    /**
     * Each getter returns the stored reference, so a caller that changes a returned object or list
     * also changes this bean.
     */
    private ProductBean product;
    private List<ProductCommentBean> product_comment;
    private ProductModelBean product_model;
    /**
     * Stored as given, with no format check.
     */
    private String share_url;
    /**
     * Despite its name, store_list holds one StoreListBean rather than a list.
     */
    private StoreListBean store_list;

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCoupon_list(List<CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setProduct_comment(List<ProductCommentBean> product_comment) {
        this.product_comment = product_comment;
    }

    public void setProduct_model(ProductModelBean product_model) {
        this.product_model = product_model;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStore_list(StoreListBean store_list) {
        this.store_list = store_list;
    }

    public int getIs_member() {
        return is_member;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCart_count() {
        return cart_count;
    }

    public StoreListBean getStore_list() {
        return store_list;
    }

    public ProductBean getProduct() {
        return product;
    }

    public ProductModelBean getProduct_model() {
        return product_model;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<ProductCommentBean> getProduct_comment() {
        return product_comment;
    }

    public List<CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    /**
     * One entry of product_comment; level is an int that reads 0 when unset, and image_url is a
     * list of strings that stays null until set.
     */
    public static class ProductCommentBean implements Serializable {
        private String id;
        private String product_id;
        private String user_id;
        private String content;
        private String type;
        /**
         * create_time and update_time are strings kept as given; nothing here parses them or
         * checks their order.
         */
        private String create_time;
        private String update_time;
        /**
         * nickname and avatar are stored on each comment beside user_id, so two comments from the
         * same user each carry their own copy.
         */
        private String nickname;
        private String avatar;
        private int level;
        /**
         * Returned by reference from getImage_url; a null list and an empty list are both possible
         * and are distinct.
         */
        private List<String> image_url;

        public void setId(String id) {
            this.id = id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setImage_url(List<String> image_url) {
            this.image_url = image_url;
        }

        public String getId() {
            return id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }

        public List<String> getImage_url() {
            return image_url;
        }
    }

    /**
     * Holds the core product fields, with mixed types: original_money, current_money, ku_cun and
     * jindou_num are Strings, sales, buy_limit, postage and give_jindou_num are ints, and
     * share_money and max_share_money are doubles, so arithmetic across them needs the String side
     * parsed first.
     */
    public static class ProductBean implements Serializable {

        private String store_id;
        private String product_id;
        /**
         * product_type, buy_limit and postage read as 0 when unset, so 0 cannot be told apart from
         * a missing value.
         */
        private int product_type;
        private int buy_limit;
        /**
         * postage and postage_name are set separately and nothing here derives one from the other,
         * so they can disagree.
         */
        private int postage;
        private String postage_name;
        /**
         * jindou_num is a String while give_jindou_num below is an int; combining them needs
         * Integer.parseInt on the first, which throws NumberFormatException on empty or
         * non-numeric text.
         */
        private String jindou_num;
        /**
         * is_coupon, status and is_self are strings, so tests against them compare text.
         */
        private String is_coupon;
        private String status;
        private String is_self;
        private String share_image_url;
        /**
         * ku_cun is a String here as in SkuBean, so comparing it with an int count means parsing
         * it first.
         */
        private String ku_cun;
        private String product_name;
        private String product_title;
        private String product_dec;
        /**
         * Comparing these Strings as text misorders them: "100.00".compareTo("99.00") is negative,
         * so ordering or subtraction must parse them first, for example with new BigDecimal.
         */
        private String original_money;
        private String current_money;
        private int sales;
        private int give_jindou_num;
        private String cover_img;
        /**
         * As doubles these hold binary approximations, so 0.1 + 0.2 gives 0.30000000000000004;
         * nothing here keeps share_money at or below max_share_money.
         */
        private double share_money;
        private double max_share_money;
        private String info;
        /**
         * The three lists are returned by reference and each is null until set.
         */
        private List<String> other_serve;
        private List<String> act_list;
        private List<String> banner_img;

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public void setBuy_limit(int buy_limit) {
            this.buy_limit = buy_limit;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public void setPostage_name(String postage_name) {
            this.postage_name = postage_name;
        }

        public void setJindou_num(String jindou_num) {
            this.jindou_num = jindou_num;
        }

        public void setIs_coupon(String is_coupon) {
            this.is_coupon = is_coupon;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }

        public void setShare_image_url(String share_image_url) {
            this.share_image_url = share_image_url;
        }

        public void setKu_cun(String ku_cun) {
            this.ku_cun = ku_cun;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public void setProduct_dec(String product_dec) {
            this.product_dec = product_dec;
        }

        public void setOriginal_money(String original_money) {
            this.original_money = original_money;
        }

        public void setCurrent_money(String current_money) {
            this.current_money = current_money;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setGive_jindou_num(int give_jindou_num) {
            this.give_jindou_num = give_jindou_num;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setShare_money(double share_money) {
            this.share_money = share_money;
        }

        public void setMax_share_money(double max_share_money) {
            this.max_share_money = max_share_money;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setOther_serve(List<String> other_serve) {
            this.other_serve = other_serve;
        }

        public void setAct_list(List<String> act_list) {
            this.act_list = act_list;
        }

        public void setBanner_img(List<String> banner_img) {
            this.banner_img = banner_img;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getProduct_type() {
            return product_type;
        }

        public String getStore_id() {
            return store_id;
        }

        public int getBuy_limit() {
            return buy_limit;
        }

        public int getPostage() {
            return postage;
        }

        public String getPostage_name() {
            return postage_name;
        }

        public String getJindou_num() {
            return jindou_num;
        }

        public String getIs_coupon() {
            return is_coupon;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_self() {
            return is_self;
        }

        public String getShare_image_url() {
            return share_image_url;
        }

        public String getKu_cun() {
            return ku_cun;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_title() {
            return product_title;
        }

        public String getProduct_dec() {
            return product_dec;
        }

        public String getOriginal_money() {
            return original_money;
        }

        public String getCurrent_money() {
            return current_money;
        }

        public int getSales() {
            return sales;
        }

        public int getGive_jindou_num() {
            return give_jindou_num;
        }

        public String getCover_img() {
            return cover_img;
        }

        public double getShare_money() {
            return share_money;
        }

        public double getMax_share_money() {
            return max_share_money;
        }

        public String getInfo() {
            return info;
        }

        public List<String> getOther_serve() {
            return other_serve;
        }

        public List<String> getAct_list() {
            return act_list;
        }

        public List<String> getBanner_img() {
            return banner_img;
        }
    }

    /**
     * Five strings about one store; this is the type of store_list, and each field is null until
     * set.
     */
    public static class StoreListBean implements Serializable {
        private String id;
        private String store_name;
        private String store_title;
        private String store_image;
        /**
         * Stored and returned unchanged; nothing here checks that it is non-empty.
         */
        private String hx_kf_uid;

        public void setId(String id) {
            this.id = id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setStore_title(String store_title) {
            this.store_title = store_title;
        }

        public void setStore_image(String store_image) {
            this.store_image = store_image;
        }

        public void setHx_kf_uid(String hx_kf_uid) {
            this.hx_kf_uid = hx_kf_uid;
        }

        public String getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_title() {
            return store_title;
        }

        public String getStore_image() {
            return store_image;
        }

        public String getHx_kf_uid() {
            return hx_kf_uid;
        }
    }


    /**
     * One entry of coupon_list; is_get is its only int, and amount, money and the four time fields
     * are Strings that must be parsed before any comparison.
     */
    public static class CouponListBean implements Serializable {
        private String amount;
        private String coupon_id;
        private String coupon_type;
        /**
         * The get pair and the use pair are separate windows; nothing here checks that a start
         * precedes its end.
         */
        private String get_end_time;
        private String get_start_time;
        /**
         * Reads 0 when unset, so a coupon built without setIs_get looks the same as one given 0.
         */
        private int is_get;
        /**
         * money and amount are independent Strings; nothing here links them or checks that either
         * is numeric.
         */
        private String money;
        private String name;
        private String use_end_time;
        private String use_start_time;
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setGet_end_time(String get_end_time) {
            this.get_end_time = get_end_time;
        }

        public void setGet_start_time(String get_start_time) {
            this.get_start_time = get_start_time;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUse_end_time(String use_end_time) {
            this.use_end_time = use_end_time;
        }

        public void setUse_start_time(String use_start_time) {
            this.use_start_time = use_start_time;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public int getIs_get() {
            return is_get;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getAmount() {
            return amount;
        }

        public String getGet_start_time() {
            return get_start_time;
        }

        public String getGet_end_time() {
            return get_end_time;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }
    }
}
