/*
 * Combines a nav settings object with a navData list of NavData0203 entries; both are null until
 * set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class StoreNavApp0203 {
    private NavBean nav;
    private List<NavData0203> navData;

    public NavBean getNav() {
        return nav;
    }

    public void setNav(NavBean nav) {
        this.nav = nav;
    }

    public List<NavData0203> getNavData() {
        return navData;
    }

    public void setNavData(List<NavData0203> navData) {
        this.navData = navData;
    }

    /**
     * Static nested class, so it can be created without a StoreNavApp0203 instance; it only stores
     * background_color as an unchecked String.
     */
    public static class NavBean {
        private String background_color;

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }
    }
}
