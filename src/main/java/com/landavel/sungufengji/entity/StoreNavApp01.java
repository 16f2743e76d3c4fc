/*
 * Wraps a single navData list of NavData01 entries, which is null until setNavData is called.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class StoreNavApp01 {
    private List<NavData01> navData;

    public List<NavData01> getNavData() {
        return navData;
    }

    public void setNavData(List<NavData01> navData) {
        this.navData = navData;
    }
}
