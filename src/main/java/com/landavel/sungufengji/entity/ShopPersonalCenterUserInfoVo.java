/*
 * Wraps one UserBean, which is null until setUser is called, behind a getter and setter.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterUserInfoVo {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
