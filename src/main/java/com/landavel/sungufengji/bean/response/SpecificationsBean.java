/*
 * Holds one specification group and its options. The only state the app itself keeps here is each
 * option's select flag; everything else is data as received.
 */
package com.landavel.sungufengji.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * One specification group (e.g. colour) and its options. Serializable because GoodsDetailsBean
 * reaches it through ProductModelBean. select is local state: the option currently chosen.
 */
public class SpecificationsBean implements Serializable {
    private String name;
    /**
     * getList returns null, not an empty list, when no options were set.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Options are Serializable too, because serializing the group serializes every element of its
     * list.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        /**
         * Defaults to false when the data does not set it, so an option counts as unchosen until
         * setSelect(true).
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
