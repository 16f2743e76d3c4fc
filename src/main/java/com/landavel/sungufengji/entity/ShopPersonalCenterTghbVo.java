/*
 * Bundles two independent nested parts, PromoteDataBean and ShareDataBean, each reached through
 * its own getter and each null until set. Both parts carry an image field, but these are separate
 * fields on separate types, so setting one never changes the other.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterTghbVo {
    private PromoteDataBean promote_data;
    private ShareDataBean share_data;

    public PromoteDataBean getPromote_data() {
        return promote_data;
    }

    public void setPromote_data(PromoteDataBean promote_data) {
        this.promote_data = promote_data;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    /**
     * Holds image, store_name and store_nickname as Strings; name and nickname are separate
     * fields, and neither falls back to the other.
     */
    public static class PromoteDataBean {
        private String image;
        private String store_name;
        private String store_nickname;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_nickname() {
            return store_nickname;
        }

        public void setStore_nickname(String store_nickname) {
            this.store_nickname = store_nickname;
        }
    }

    /**
     * Holds image, title and url; url is plain text that is never parsed, so a malformed value is
     * stored as given.
     */
    public static class ShareDataBean {
        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
