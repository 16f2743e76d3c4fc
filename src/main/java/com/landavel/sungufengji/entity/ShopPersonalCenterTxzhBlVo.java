/*
 * Element type of bank_list in ShopPersonalCenterTxzhVo, holding a bank_id and a name as Strings.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTxzhBlVo {
    private String bank_id;
    private String name;

    public String getBank_id() {
        return bank_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
