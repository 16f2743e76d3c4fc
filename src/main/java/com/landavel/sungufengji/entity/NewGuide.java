/*
 * Wraps an ErrMsgBean in err_msg that gathers two dialogue texts, a logo, names, product details,
 * two counts, a ratio and a show_entry value. Prices and ratio are Strings while now_num, num and
 * show_entry are ints, so the Strings need parsing and the ints default to 0 when never set.
 */
package com.landavel.sungufengji.entity;

public class NewGuide {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    public static class ErrMsgBean {
        private String dialogue1;
        private String dialogue2;
        private String logo;
        private String member_alias;
        private String name;
        /**
         * Neither count is bounded here and num may be 0, so a caller dividing now_num by num must
         * check for zero first.
         */
        private int now_num;
        private int num;
        /**
         * Both prices are Strings; compare them only after parsing, since text order differs from
         * numeric order, for example "9.9" sorts after "10".
         */
        private String original_price;
        private String price;
        private String product_image;
        private String product_name;
        /**
         * ratio is kept as text and is not computed from now_num and num in this class.
         */
        private String ratio;
        /**
         * An int, so a missing value and an explicit 0 both read as 0.
         */
        private int show_entry;

        public String getDialogue1() {
            return dialogue1;
        }

        public void setDialogue1(String dialogue1) {
            this.dialogue1 = dialogue1;
        }

        public String getDialogue2() {
            return dialogue2;
        }

        public void setDialogue2(String dialogue2) {
            this.dialogue2 = dialogue2;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMember_alias() {
            return member_alias;
        }

        public void setMember_alias(String member_alias) {
            this.member_alias = member_alias;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public int getShow_entry() {
            return show_entry;
        }

        public void setShow_entry(int show_entry) {
            this.show_entry = show_entry;
        }
    }
}
