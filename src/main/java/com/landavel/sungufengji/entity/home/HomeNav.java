/*
 * Holds the home navigation bar setup: a bar type string, a theme color string and a list of
 * StoreNavListBean entries, each with an icon, an active-state icon, a page path, an int status
 * and a label text. It is a plain holder with one getter and setter per field and no checks, so
 * any field may be null.
 */
package com.landavel.sungufengji.entity.home;

import java.util.List;

public class HomeNav {
    private String navigatorBarType;
    private List<StoreNavListBean> store_nav_list;
    private String themeColor;

    public String getNavigatorBarType() {
        return navigatorBarType;
    }

    public void setNavigatorBarType(String navigatorBarType) {
        this.navigatorBarType = navigatorBarType;
    }

    public List<StoreNavListBean> getStore_nav_list() {
        return store_nav_list;
    }

    public void setStore_nav_list(List<StoreNavListBean> store_nav_list) {
        // The list is stored as the same reference passed in, not copied, so later changes to that
        // list show through getStore_nav_list.
        this.store_nav_list = store_nav_list;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * One navigation entry. Nothing here gives status a meaning or range, and each string stays
     * null until set.
     */
    public static class StoreNavListBean {
        private String icon;
        private String iconActive;
        private String pagePath;
        private int status;
        private String text;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconActive() {
            return iconActive;
        }

        public void setIconActive(String iconActive) {
            this.iconActive = iconActive;
        }

        public String getPagePath() {
            return pagePath;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
