/*
 * Wraps a single StoreBean that holds balance, income, bank card and bank fields, withdrawal
 * limits and a withdrawal_presentation text, all as Strings. No method here checks a requested
 * amount against the balance or the limits; that comparison is left to callers.
 */
package com.landavel.sungufengji.entity;

public class CashWithdrawal {
    private StoreBean store;

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public static class StoreBean {
        /**
         * balance and income are separate text values, and nothing here keeps them consistent with
         * each other.
         */
        private String balance;
        /**
         * The setters store the bank-related strings exactly as passed, with no trimming, so " x "
         * and "x" differ under equals.
         */
        private String bank_card;
        private String bank_card_user;
        private String bank_id;
        private String bank_name;
        /**
         * The max and min limits are strings, so they must be compared numerically: as text "1000"
         * sorts below "200", while new BigDecimal("1000").compareTo(new BigDecimal("200")) returns
         * a positive value.
         */
        private String drp_profit_checkout_max;
        private String drp_profit_checkout_min;
        private String income;
        private String opening_bank;
        private String withdrawal_presentation;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_card_user() {
            return bank_card_user;
        }

        public void setBank_card_user(String bank_card_user) {
            this.bank_card_user = bank_card_user;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getDrp_profit_checkout_max() {
            return drp_profit_checkout_max;
        }

        public void setDrp_profit_checkout_max(String drp_profit_checkout_max) {
            this.drp_profit_checkout_max = drp_profit_checkout_max;
        }

        public String getDrp_profit_checkout_min() {
            return drp_profit_checkout_min;
        }

        public void setDrp_profit_checkout_min(String drp_profit_checkout_min) {
            this.drp_profit_checkout_min = drp_profit_checkout_min;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public void setOpening_bank(String opening_bank) {
            this.opening_bank = opening_bank;
        }

        public String getWithdrawal_presentation() {
            return withdrawal_presentation;
        }

        public void setWithdrawal_presentation(String withdrawal_presentation) {
            this.withdrawal_presentation = withdrawal_presentation;
        }
    }
}
