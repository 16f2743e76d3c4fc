/*
 * Holds one CashWithdrawal.StoreBean, the same store type ShopPersonalCenterTxzhVo keeps, behind a
 * getter and setter.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTqyjVo {
    private CashWithdrawal.StoreBean store;

    public CashWithdrawal.StoreBean getStore() {
        return store;
    }

    public void setStore(CashWithdrawal.StoreBean store) {
        this.store = store;
    }
}
