/*
 * Aggregates a messag_num string, a live_member_level int, seven separately named BannerBean lists
 * and a TbProductListBean list. Each list is independent and null if never set, so code walking
 * them must check each one. A BannerBean can carry its own product_list, so products can be
 * reached through tb_product_list and also through any banner.
 */
package com.landavel.sungufengji.bean.response;

import java.util.List;

public class HomeDataBean {

    /**
     * messag_num is a String, so it needs parsing before arithmetic, while live_member_level is an
     * int that reads 0 when unset.
     */
    private String messag_num;
    private int live_member_level;
    /**
     * The seven banner lists share one element type and differ only by field; nothing here orders
     * them, removes duplicates or limits their size, and each getter returns the stored list
     * itself.
     */
    private List<BannerBean> nav_banner;
    private List<BannerBean> cube_banner;
    private List<BannerBean> brand_banner;
    private List<BannerBean> sell_banner;
    private List<BannerBean> top_banner;
    private List<BannerBean> hot_banner;
    private List<BannerBean> member_banner;
    private List<TbProductListBean> tb_product_list;

    public void setMessag_num(String messag_num) {
        this.messag_num = messag_num;
    }

    public void setLive_member_level(int live_member_level) {
        this.live_member_level = live_member_level;
    }

    public void setNav_banner(List<BannerBean> nav_banner) {
        this.nav_banner = nav_banner;
    }

    public void setCube_banner(List<BannerBean> cube_banner) {
        this.cube_banner = cube_banner;
    }

    public void setBrand_banner(List<BannerBean> brand_banner) {
        this.brand_banner = brand_banner;
    }

    public void setSell_banner(List<BannerBean> sell_banner) {
        this.sell_banner = sell_banner;
    }

    public void setTop_banner(List<BannerBean> top_banner) {
        this.top_banner = top_banner;
    }

    public void setHot_banner(List<BannerBean> hot_banner) {
        this.hot_banner = hot_banner;
    }

    public void setMember_banner(List<BannerBean> member_banner) {
        this.member_banner = member_banner;
    }

    public void setTb_product_list(List<TbProductListBean> tb_product_list) {
        this.tb_product_list = tb_product_list;
    }

    public String getMessag_num() {
        return messag_num;
    }

    public int getLive_member_level() {
        return live_member_level;
    }

    public List<BannerBean> getNav_banner() {
        return nav_banner;
    }

    public List<BannerBean> getCube_banner() {
        return cube_banner;
    }

    public List<BannerBean> getBrand_banner() {
        return brand_banner;
    }

    public List<BannerBean> getSell_banner() {
        return sell_banner;
    }

    public List<BannerBean> getTop_banner() {
        return top_banner;
    }

    public List<BannerBean> getHot_banner() {
        return hot_banner;
    }

    public List<BannerBean> getMember_banner() {
        return member_banner;
    }

    public List<TbProductListBean> getTb_product_list() {
        return tb_product_list;
    }

}
