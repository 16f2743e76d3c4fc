/*
 * Holds two int counters, no_read and wu_read, and a list of MessageListBean entries. The counters
 * are stored values, not counts taken from the list, so they need not match how many entries carry
 * a given is_read, and setting either leaves the list unchanged.
 */
package com.landavel.sungufengji.bean.response;

import java.util.List;

public class MessageBean {
    /**
     * Primitive ints, so a counter that was never set reads as 0 rather than null.
     */
    private int no_read;
    private int wu_read;

    private List<MessageListBean> message_list;

    public void setNo_read(int no_read) {
        this.no_read = no_read;
    }

    public void setWu_read(int wu_read) {
        this.wu_read = wu_read;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    public int getNo_read() {
        return no_read;
    }

    public int getWu_read() {
        return wu_read;
    }

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    /**
     * A static nested class, so entries can be created without a MessageBean instance; unlike the
     * GoodsDetailsBean types, it does not implement Serializable.
     */
    public static class MessageListBean {
        /**
         * id and user_id are ints that read 0 when unset, while every other field is a String that
         * stays null until set.
         */
        private int id;
        private int user_id;
        private String title;
        /**
         * A String rather than a boolean, so testing it compares text, and an unset value is null.
         */
        private String is_read;
        private String content;
        private String order_id;
        /**
         * s_time and x_time are kept as raw strings with no parsing, so their format is whatever
         * the setter received.
         */
        private String s_time;
        private String x_time;
        private String message_url;
        private String link_url;
        private String images;

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setS_time(String s_time) {
            this.s_time = s_time;
        }

        public void setX_time(String x_time) {
            this.x_time = x_time;
        }

        public void setMessage_url(String message_url) {
            this.message_url = message_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getContent() {
            return content;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getS_time() {
            return s_time;
        }

        public String getX_time() {
            return x_time;
        }

        public String getMessage_url() {
            return message_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getImages() {
            return images;
        }
    }
}
