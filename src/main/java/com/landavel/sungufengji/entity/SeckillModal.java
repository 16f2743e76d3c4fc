/*
 * Bundles one seckill item: a start state, an order holder, product details, a list of product
 * images, a quantity, and the seckill's own name, price and end time. Three static nested types
 * carry those parts. Each part is set and read as a whole object, so a missing part reads null and
 * callers must check it before reaching its fields. Prices and quantity are Strings that need
 * parsing, while is_start and is_self_support are ints that read 0 until set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class SeckillModal {
    /**
     * An int that reads 0 until set, so an unset value and a zero sent by the source look the
     * same.
     */
    private int is_start;
    private OrderInfoBean order_info;
    private ProductInfoBean productInfo;
    /**
     * product_imgs reuses ContentImageAdNavListVo as its element type rather than a type of its
     * own.
     */
    private List<ContentImageAdNavListVo> product_imgs;
    private String quantity;
    private SeckillInfoBean seckillInfo;

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public List<ContentImageAdNavListVo> getProduct_imgs() {
        return product_imgs;
    }

    public void setProduct_imgs(List<ContentImageAdNavListVo> product_imgs) {
        this.product_imgs = product_imgs;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public SeckillInfoBean getSeckillInfo() {
        return seckillInfo;
    }

    public void setSeckillInfo(SeckillInfoBean seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    /**
     * Holds only order_no. order_info is null until set, so a caller needs that check before
     * calling getOrder_no.
     */
    public static class OrderInfoBean {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }

    /**
     * ProductInfoBean.price and SeckillInfoBean.seckill_price are separate Strings; neither is
     * derived from the other here.
     */
    public static class ProductInfoBean {
        private String info;
        private int is_self_support;
        private String name;
        private String price;
        private String product_id;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIs_self_support() {
            return is_self_support;
        }

        public void setIs_self_support(int is_self_support) {
            this.is_self_support = is_self_support;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

    public static class SeckillInfoBean {
        private String end_time;
        private String name;
        private String seckill_price;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }
    }
}
