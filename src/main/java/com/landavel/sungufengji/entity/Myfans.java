/*
 * Holds a count, a list of FansListBean entries and a next_page flag. count is a String while each
 * entry's fans_num is an int, so the total and the per-entry numbers need different handling.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class Myfans {
    private String count;
    private List<FansListBean> fans_list;
    /**
     * A primitive boolean, so a flag that was never set reads the same as an explicit false.
     */
    private boolean next_page;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<FansListBean> getFans_list() {
        return fans_list;
    }

    /**
     * Stores the list reference as given; a null argument is kept as null.
     */
    public void setFans_list(List<FansListBean> fans_list) {
        this.fans_list = fans_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    /**
     * Each FansListBean keeps add_time and user_type as Strings, so any date or type comparison
     * works on their text unless the caller parses them first.
     */
    public static class FansListBean {
        private String add_time;
        private String avatar;
        private int fans_num;
        private String nickname;
        private String user_type;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }
    }
}
