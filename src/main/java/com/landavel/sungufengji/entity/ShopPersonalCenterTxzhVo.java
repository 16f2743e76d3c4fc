/*
 * Combines a list of ShopPersonalCenterTxzhBlVo entries with one CashWithdrawal.StoreBean store
 * object.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ShopPersonalCenterTxzhVo {
    /**
     * Null until set; the setter keeps the caller's list instance, so later edits to that list
     * show here.
     */
    private List<ShopPersonalCenterTxzhBlVo> bank_list;
    private CashWithdrawal.StoreBean store;

    public List<ShopPersonalCenterTxzhBlVo> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<ShopPersonalCenterTxzhBlVo> bank_list) {
        this.bank_list = bank_list;
    }

    public CashWithdrawal.StoreBean getStore() {
        return store;
    }

    public void setStore(CashWithdrawal.StoreBean store) {
        this.store = store;
    }
}
