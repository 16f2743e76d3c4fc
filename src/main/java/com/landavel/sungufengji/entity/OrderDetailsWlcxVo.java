/*
 * Wraps a list of DataBean entries, each pairing a context string with a time string.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class OrderDetailsWlcxVo {
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object; null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
