/*
 * Wraps a single ErrMsgBean that carries a member's avatar, nickname, alias and membership text, a
 * description, two counters and two product lists. The outer class only stores and returns
 * err_msg, so callers read every value through getErr_msg and must check it for null first.
 * ProductsBean, nested inside ErrMsgBean, gives each listed product its image, name, prices and
 * product_id as Strings.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class SharePosterMsg {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {
        private String avatar;
        private String description;
        /**
         * is_member is a String, not a boolean, so membership checks compare text and must handle
         * null.
         */
        private String is_member;
        private String member_alias;
        /**
         * new_products and products are separate lists of the same ProductsBean type; filling one
         * leaves the other null.
         */
        private List<ProductsBean> new_products;
        private String nickname;
        /**
         * now_num and num are ints that read 0 until set. Nothing here relates one to the other or
         * bounds either, so any limit or ratio check has to live with the caller.
         */
        private int now_num;
        private int num;
        private List<ProductsBean> products;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIs_member() {
            return is_member;
        }

        public void setIs_member(String is_member) {
            this.is_member = is_member;
        }

        public String getMember_alias() {
            return member_alias;
        }

        public void setMember_alias(String member_alias) {
            this.member_alias = member_alias;
        }

        public List<ProductsBean> getNew_products() {
            return new_products;
        }

        public void setNew_products(List<ProductsBean> new_products) {
            this.new_products = new_products;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getNow_num() {
            return now_num;
        }

        public void setNow_num(int now_num) {
            this.now_num = now_num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * Static nested two levels deep, so it is named as SharePosterMsg.ErrMsgBean.ProductsBean.
         * original_price and price are both text, with no ordering enforced between them.
         */
        public static class ProductsBean {
            private String image;
            private String name;
            private String original_price;
            private String price;
            private String product_id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }
    }
}
