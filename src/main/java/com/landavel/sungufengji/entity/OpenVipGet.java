/*
 * Gathers profile text (avatar, nickname, invite_code), several counts, an is_member value, a
 * MyAccountBean, lists of NoticeBean and ProductsBean entries, and a SetInfoBean. Counts and money
 * amounts are Strings while is_member and show_page are ints, so the Strings need parsing and the
 * ints read as 0 when never set. Nested objects and lists are stored as given, so any of them may
 * be null.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class OpenVipGet {
    private String avatar;
    /**
     * fans_num is a String here, while Myfans.FansListBean keeps its fans_num as an int, so one
     * cannot be assigned to the other without conversion.
     */
    private String fans_num;
    private String group_num;
    private String invite_code;
    /**
     * is_member is an int, not a boolean; an unset value reads as 0, the same as an explicit 0.
     */
    private int is_member;
    private String member_num;
    /**
     * Null until set; check it before reading balance, store_income or unbalance.
     */
    private MyAccountBean my_account;
    private String nickname;
    private List<NoticeBean> notice;
    /**
     * notice_name is a single String kept beside the notice list and not tied to any entry in it.
     */
    private String notice_name;
    private List<ProductsBean> products;
    private SetInfoBean set_info;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public String getMember_num() {
        return member_num;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public MyAccountBean getMy_account() {
        return my_account;
    }

    public void setMy_account(MyAccountBean my_account) {
        this.my_account = my_account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public String getNotice_name() {
        return notice_name;
    }

    public void setNotice_name(String notice_name) {
        this.notice_name = notice_name;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object's contents too.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public SetInfoBean getSet_info() {
        return set_info;
    }

    public void setSet_info(SetInfoBean set_info) {
        this.set_info = set_info;
    }

    /**
     * MyAccountBean holds balance, store_income and unbalance as text; parse them, for example
     * with BigDecimal, before adding or comparing amounts.
     */
    public static class MyAccountBean {
        private String balance;
        private String store_income;
        private String unbalance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getStore_income() {
            return store_income;
        }

        public void setStore_income(String store_income) {
            this.store_income = store_income;
        }

        public String getUnbalance() {
            return unbalance;
        }

        public void setUnbalance(String unbalance) {
            this.unbalance = unbalance;
        }
    }

    /**
     * NoticeBean ids are Strings, so match them with equals rather than ==.
     */
    public static class NoticeBean {
        private String gift_title;
        private String id;

        public String getGift_title() {
            return gift_title;
        }

        public void setGift_title(String gift_title) {
            this.gift_title = gift_title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * This ProductsBean is a separate class from OpenVip.ProductsBean and adds original_price; the
     * two share a simple name but are not interchangeable types.
     */
    public static class ProductsBean {
        private String image;
        private String name;
        private String original_price;
        private String price;
        private String product_id;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }

    /**
     * SetInfoBean holds two image texts, tonglan_img and xuanfu_img, plus the jump_page and
     * show_page settings.
     */
    public static class SetInfoBean {
        private String jump_page;
        /**
         * show_page is an int that reads as 0 when never set, while jump_page beside it is a
         * String that reads as null.
         */
        private int show_page;
        private String tonglan_img;
        private String xuanfu_img;

        public String getJump_page() {
            return jump_page;
        }

        public void setJump_page(String jump_page) {
            this.jump_page = jump_page;
        }

        public int getShow_page() {
            return show_page;
        }

        public void setShow_page(int show_page) {
            this.show_page = show_page;
        }

        public String getTonglan_img() {
            return tonglan_img;
        }

        public void setTonglan_img(String tonglan_img) {
            this.tonglan_img = tonglan_img;
        }

        public String getXuanfu_img() {
            return xuanfu_img;
        }

        public void setXuanfu_img(String xuanfu_img) {
            this.xuanfu_img = xuanfu_img;
        }
    }
}
