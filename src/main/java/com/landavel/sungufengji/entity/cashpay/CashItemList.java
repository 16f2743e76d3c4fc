/*
 * One entry with money, money_given, per and type, all Strings; no relation between money and
 * money_given is computed here, so a total such as "100" plus "10" must be parsed and added by the
 * caller.
 */
package com.landavel.sungufengji.entity.cashpay;

public class CashItemList {
    private String money;
    private String money_given;
    private String per;
    private String type;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_given() {
        return money_given;
    }

    public void setMoney_given(String money_given) {
        this.money_given = money_given;
    }

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
