/*
 * Holds two typed lists, one of ShopPersonalCenterTdpmDTLVo and one of ShopPersonalCenterTdpmSLVo,
 * plus a has_team flag; both lists start null and are stored by reference when set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterTdpmVo {
    private List<ShopPersonalCenterTdpmDTLVo> drp_team_list;
    /**
     * has_team is a String, not a boolean, so callers compare its text rather than test it
     * directly; null means it was never set.
     */
    private String has_team;
    private List<ShopPersonalCenterTdpmSLVo> store_list;

    public List<ShopPersonalCenterTdpmDTLVo> getDrp_team_list() {
        return drp_team_list;
    }

    public void setDrp_team_list(List<ShopPersonalCenterTdpmDTLVo> drp_team_list) {
        this.drp_team_list = drp_team_list;
    }

    public String getHas_team() {
        return has_team;
    }

    public void setHas_team(String has_team) {
        this.has_team = has_team;
    }

    public List<ShopPersonalCenterTdpmSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopPersonalCenterTdpmSLVo> store_list) {
        this.store_list = store_list;
    }
}
