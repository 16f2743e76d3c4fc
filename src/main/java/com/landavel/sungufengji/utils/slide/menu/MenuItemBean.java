package com.landavel.sungufengji.utils.slide.menu;

/**
 * One product row of a sectioned goods menu: the group it belongs to (id, title as the menu
 * tag, index as the section) and the product's name, picture and id.
 */
public class MenuItemBean {
    private String group_id;
    private String menuName;
    private String menuTag;
    private int menuSection;
    private String menuImgUrl;
    private String productId;
    private String storeId;

    public MenuItemBean(String group_id, String menuName, String menuTag, int menuSection,
                        String menuImgUrl, String productId, String storeId) {
        this.group_id = group_id;
        this.menuName = menuName;
        this.menuTag = menuTag;
        this.menuSection = menuSection;
        this.menuImgUrl = menuImgUrl;
        this.productId = productId;
        this.storeId = storeId;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuTag() {
        return menuTag;
    }

    public int getMenuSection() {
        return menuSection;
    }

    public String getMenuImgUrl() {
        return menuImgUrl;
    }
}
