/*
 * Holds a list of BankListBean entries, each pairing a bank_id string with a name. The setter
 * keeps the list reference as given, so entries with the same bank_id are not merged, and the list
 * is null until it is set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class BankList {
    private List<BankListBean> bank_list;

    public List<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean {
        private String bank_id;
        private String name;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
