/*
 * Wraps one content block for an image ad area: a border radius string, an int display style, an
 * int max height and a list of ContentImageAdNavListVo items. Both levels are plain getters and
 * setters with no validation, so content and nav_list may be null.
 */
package com.landavel.sungufengji.entity.home;

import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import java.util.List;

public class ImageAd2 {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String borderRadius;
        private int displayStyle;
        /**
         * Stays 0 until set; nothing in this class treats 0 as a special case.
         */
        private int max_height;
        private List<ContentImageAdNavListVo> nav_list;

        public String getBorderRadius() {
            return borderRadius;
        }

        public void setBorderRadius(String borderRadius) {
            this.borderRadius = borderRadius;
        }

        public int getDisplayStyle() {
            return displayStyle;
        }

        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }

        public int getMax_height() {
            return max_height;
        }

        public void setMax_height(int max_height) {
            this.max_height = max_height;
        }

        public List<ContentImageAdNavListVo> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<ContentImageAdNavListVo> nav_list) {
            this.nav_list = nav_list;
        }
    }
}
