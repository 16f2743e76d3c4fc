/*
 * Holds one page of account records: a list of FinancialRecordListBean entries, a next_page flag
 * and a pending_entry text value. Each field is reached only through a getter and setter pair, so
 * the bean property names keep the snake_case spelling, such as financial_record_list.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class AccountDetail {
    private List<FinancialRecordListBean> financial_record_list;
    /**
     * A primitive boolean starts as false, so a flag that was never set reads the same as one
     * explicitly set to say no further page follows.
     */
    private boolean next_page;
    private String pending_entry;

    public List<FinancialRecordListBean> getFinancial_record_list() {
        return financial_record_list;
    }

    public void setFinancial_record_list(List<FinancialRecordListBean> financial_record_list) {
        this.financial_record_list = financial_record_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public String getPending_entry() {
        return pending_entry;
    }

    public void setPending_entry(String pending_entry) {
        this.pending_entry = pending_entry;
    }

    /**
     * Every value in an entry, including income, is a String, so any sum or comparison needs the
     * caller to parse it first.
     */
    public static class FinancialRecordListBean {
        private String add_time;
        private String income;
        private String order_no;
        private String status_txt;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getStatus_txt() {
            return status_txt;
        }

        public void setStatus_txt(String status_txt) {
            this.status_txt = status_txt;
        }
    }
}
