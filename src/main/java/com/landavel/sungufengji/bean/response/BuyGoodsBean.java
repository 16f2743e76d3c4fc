package com.landavel.sungufengji.bean.response;

/**
 * What the specification dialog reports: the chosen model (name or group ids), its model group id
 * and the quantity.
 */
public class BuyGoodsBean {
    private String modul;
    private String selectModulId;
    private int num;

    public String getModul() {
        return modul;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public String getSelectModulId() {
        return selectModulId;
    }

    public void setSelectModulId(String selectModulId) {
        this.selectModulId = selectModulId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
