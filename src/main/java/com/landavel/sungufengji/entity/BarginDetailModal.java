/*
 * Gathers data around one BargainBean: a list of KanuserListBean entries, the myhelp_kanuser_count
 * count, several int and boolean flags and a list of ContentImageAdNavListVo images. The money
 * fields in BargainBean are ints, while its times and inventory stay Strings. Nothing here checks
 * relations between fields, such as whether myhelp_kanuser_count matches the size of kanuser_list.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class BarginDetailModal {
    private BargainBean bargain;
    /**
     * isStar, is_over and is_self_support are ints, not booleans, and default to 0 when unset, so
     * an absent value cannot be told apart from an explicit 0.
     */
    private int isStar;
    private int is_over;
    private int is_self_support;
    /**
     * The getter is named isIs_share_link, so under JavaBeans rules the property name is
     * is_share_link; renaming the getter would change that property name.
     */
    private boolean is_share_link;
    private List<KanuserListBean> kanuser_list;
    private int myhelp_kanuser_count;
    /**
     * This is the only camelCase field name in the class, so its property name is productImages
     * rather than a snake_case form.
     */
    private List<ContentImageAdNavListVo> productImages;

    public BargainBean getBargain() {
        return bargain;
    }

    public void setBargain(BargainBean bargain) {
        this.bargain = bargain;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    public boolean isIs_share_link() {
        return is_share_link;
    }

    public void setIs_share_link(boolean is_share_link) {
        this.is_share_link = is_share_link;
    }

    public List<KanuserListBean> getKanuser_list() {
        return kanuser_list;
    }

    public void setKanuser_list(List<KanuserListBean> kanuser_list) {
        this.kanuser_list = kanuser_list;
    }

    public int getMyhelp_kanuser_count() {
        return myhelp_kanuser_count;
    }

    public void setMyhelp_kanuser_count(int myhelp_kanuser_count) {
        this.myhelp_kanuser_count = myhelp_kanuser_count;
    }

    public List<ContentImageAdNavListVo> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ContentImageAdNavListVo> productImages) {
        this.productImages = productImages;
    }

    /**
     * The three int money fields need care when shown as amounts: in int arithmetic 1999 / 100 is
     * 19, while 1999 / 100.0 gives 19.99. Adding large values can also silently overflow, since an
     * int tops out at 2147483647 cents.
     */
    public static class BargainBean {
        private String end_time;
        private String info;
        /**
         * inventory is a String while the money fields are ints, so stock has to be parsed before
         * it can be compared with a number.
         */
        private String inventory;
        /** In cents. */
        private int kan_total_money;
        /** In cents. */
        private int minimum;
        private String name;
        /** In cents. */
        private int original;
        private String product_id;
        private String start_time;
        private String wxtitle;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public int getKan_total_money() {
            return kan_total_money;
        }

        public void setKan_total_money(int kan_total_money) {
            this.kan_total_money = kan_total_money;
        }

        public int getMinimum() {
            return minimum;
        }

        public void setMinimum(int minimum) {
            this.minimum = minimum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOriginal() {
            return original;
        }

        public void setOriginal(int original) {
            this.original = original;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getWxtitle() {
            return wxtitle;
        }

        public void setWxtitle(String wxtitle) {
            this.wxtitle = wxtitle;
        }
    }

    /**
     * Each entry holds addtime, dao, name and wecha_id as Strings. The outer setter stores the
     * kanuser_list reference it receives, so later changes to that list object show through
     * getKanuser_list.
     */
    public static class KanuserListBean {
        private String addtime;
        private String dao;
        private String name;
        private String wecha_id;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDao() {
            return dao;
        }

        public void setDao(String dao) {
            this.dao = dao;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWecha_id() {
            return wecha_id;
        }

        public void setWecha_id(String wecha_id) {
            this.wecha_id = wecha_id;
        }
    }
}
