/*
 * Holds a name, a url and a list of NavSubMenu entries; the list is stored and returned as the
 * same reference and reads as null if never set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class NavData01 {
    private String name;
    private List<NavSubMenu> submenu;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NavSubMenu> getSubmenu() {
        return submenu;
    }

    public void setSubmenu(List<NavSubMenu> submenu) {
        this.submenu = submenu;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
