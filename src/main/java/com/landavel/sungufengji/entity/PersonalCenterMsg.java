/*
 * Models a nested JSON payload for Gson, which binds fields by name. The top level holds one
 * err_msg object, an ErrMsgBean, which nests fans counts, invite data, account figures, a user,
 * int flags and a raw store_config. Field names mirror JSON keys in snake_case, so renaming a
 * field changes which key it binds to. Nested beans are plain mutable holders whose getters return
 * the stored references, so a caller that changes a returned bean changes this message too.
 */
package com.landavel.sungufengji.entity;

import com.google.gson.JsonElement;

public class PersonalCenterMsg {
    /**
     * The whole payload sits under err_msg, which is null if the key was absent. Callers must
     * check it before reaching any nested bean.
     */
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Gathers the payload's contents: a share URL, an invite code, int flags, three nested module
     * beans, a user, and store_config as an untyped JsonElement.
     */
    public static class ErrMsgBean {
        private String app_share_url;
        private FansModuleBean fans_module;
        /**
         * hide_myaccount, show_gift and show_member_benfites are ints, and Gson leaves them at 0
         * when a key is missing, so an absent key and an explicit 0 read the same.
         */
        private int hide_myaccount;
        private String invite_code;
        private InviteModuleBean invite_module;
        private MyAccountBean my_account;
        private int show_gift;
        private int show_member_benfites;
        /** Invite settings; read by nobody yet, kept as raw JSON. */
        private JsonElement store_config;
        private UserBean user;

        public String getApp_share_url() {
            return app_share_url;
        }

        public void setApp_share_url(String app_share_url) {
            this.app_share_url = app_share_url;
        }

        public FansModuleBean getFans_module() {
            return fans_module;
        }

        public void setFans_module(FansModuleBean fans_module) {
            this.fans_module = fans_module;
        }

        public int getHide_myaccount() {
            return hide_myaccount;
        }

        public void setHide_myaccount(int hide_myaccount) {
            this.hide_myaccount = hide_myaccount;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public InviteModuleBean getInvite_module() {
            return invite_module;
        }

        public void setInvite_module(InviteModuleBean invite_module) {
            this.invite_module = invite_module;
        }

        public MyAccountBean getMy_account() {
            return my_account;
        }

        public void setMy_account(MyAccountBean my_account) {
            this.my_account = my_account;
        }

        public int getShow_gift() {
            return show_gift;
        }

        public void setShow_gift(int show_gift) {
            this.show_gift = show_gift;
        }

        public int getShow_member_benfites() {
            return show_member_benfites;
        }

        public void setShow_member_benfites(int show_member_benfites) {
            this.show_member_benfites = show_member_benfites;
        }

        /**
         * Returns the raw JsonElement untouched. It may be null or any kind of JsonElement, so a
         * reader must test its kind (isJsonObject and the like) before converting it.
         */
        public JsonElement getStore_config() {
            return store_config;
        }

        public void setStore_config(JsonElement store_config) {
            this.store_config = store_config;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Keeps three fans counts as strings (fans_num, today_fans_num, yesterday_fans_num), so
         * comparing or summing them needs parsing.
         */
        public static class FansModuleBean {
            private String fans_num;
            private String today_fans_num;
            private String yesterday_fans_num;

            public String getFans_num() {
                return fans_num;
            }

            public void setFans_num(String fans_num) {
                this.fans_num = fans_num;
            }

            public String getToday_fans_num() {
                return today_fans_num;
            }

            public void setToday_fans_num(String today_fans_num) {
                this.today_fans_num = today_fans_num;
            }

            public String getYesterday_fans_num() {
                return yesterday_fans_num;
            }

            public void setYesterday_fans_num(String yesterday_fans_num) {
                this.yesterday_fans_num = yesterday_fans_num;
            }
        }

        /**
         * Pairs an inviter with an int show_inviter flag. Nothing here ties the two together, so
         * the inviter may be null even when the flag is set.
         */
        public static class InviteModuleBean {
            private InviterBean inviter;
            private int show_inviter;

            public InviterBean getInviter() {
                return inviter;
            }

            public void setInviter(InviterBean inviter) {
                this.inviter = inviter;
            }

            public int getShow_inviter() {
                return show_inviter;
            }

            public void setShow_inviter(int show_inviter) {
                this.show_inviter = show_inviter;
            }

            /**
             * Holds the inviter's avatar, nickname and reg_time, all as strings stored unchanged.
             */
            public static class InviterBean {
                private String avatar;
                private String nickname;
                private String reg_time;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getReg_time() {
                    return reg_time;
                }

                public void setReg_time(String reg_time) {
                    this.reg_time = reg_time;
                }
            }
        }

        /**
         * Keeps balance, unbalance and store_income as strings, so amounts must be parsed before
         * any arithmetic, and each may be null.
         */
        public static class MyAccountBean {
            private String balance;
            private String store_income;
            private String unbalance;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getStore_income() {
                return store_income;
            }

            public void setStore_income(String store_income) {
                this.store_income = store_income;
            }

            public String getUnbalance() {
                return unbalance;
            }

            public void setUnbalance(String unbalance) {
                this.unbalance = unbalance;
            }
        }
    }
}
