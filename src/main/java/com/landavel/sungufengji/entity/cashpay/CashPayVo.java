/*
 * Bundles a cash_item_list of CashItemList entries, a payment_list of PaymentList entries and a
 * platform_cash_open String; the two lists are independent and each is null until set.
 */
package com.landavel.sungufengji.entity.cashpay;

import java.util.List;

public class CashPayVo {
    private List<CashItemList> cash_item_list;
    private List<PaymentList> payment_list;
    /**
     * Text rather than boolean, so callers compare its string value instead of testing it as true
     * or false.
     */
    private String platform_cash_open;

    public List<CashItemList> getCash_item_list() {
        return cash_item_list;
    }

    public void setCash_item_list(List<CashItemList> cash_item_list) {
        this.cash_item_list = cash_item_list;
    }

    public List<PaymentList> getPayment_list() {
        return payment_list;
    }

    public void setPayment_list(List<PaymentList> payment_list) {
        this.payment_list = payment_list;
    }

    public String getPlatform_cash_open() {
        return platform_cash_open;
    }

    public void setPlatform_cash_open(String platform_cash_open) {
        this.platform_cash_open = platform_cash_open;
    }
}
