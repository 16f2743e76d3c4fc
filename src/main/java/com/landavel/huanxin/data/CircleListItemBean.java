/*
 * Plain holder for one circle post and its comments, filled through setters without checks. Text
 * and list fields the reply leaves out stay null, numeric ones 0 and is_like false, so a missing
 * img_url or comment list is null rather than empty.
 */
package com.landavel.huanxin.data;

import java.util.List;

/**
 * One circle post. Status 3 and 4 show auditStatus; like_count is numeric text.
 */
public class CircleListItemBean {

    /**
     * An int here, while a comment's id is text.
     */
    private int id;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String content;
    /**
     * Creation time as the reply's text; no parsing happens here.
     */
    private String create_time;
    /**
     * 0 when omitted, which is neither of the audit values 3 and 4.
     */
    private int status;
    private String auditStatus;
    /**
     * The getter isIs_like takes its name from this field.
     */
    private boolean is_like;
    /**
     * Text rather than a number: Integer.parseInt throws NumberFormatException on null or
     * non-numeric text, and "12" parses to 12.
     */
    private String like_count;
    /**
     * Image URLs in the order given; null rather than empty when missing.
     */
    private List<String> img_url;
    /**
     * Comments under the post, each a CommentItemBean; null when missing.
     */
    private List<CommentItemBean> comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }

    public List<CommentItemBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentItemBean> comment) {
        this.comment = comment;
    }

    /**
     * One comment under a post.
     */
    public static class CommentItemBean {

        /**
         * Text, unlike the int id of the post itself.
         */
        private String id;
        private String user_id;
        private String nick_name;
        private String avatar;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
