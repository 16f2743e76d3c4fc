/*
 * Holds one entry as six Strings: an icon, a name, a value and three seller_reward fields numbered
 * 1 to 3. Each is stored and returned unchanged and is null until set, and nothing ties the three
 * rewards to each other or to value.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterDjjfDDLVo {
    private String icon;
    private String name;
    /**
     * The three reward fields are kept as text, so summing or comparing them needs each one parsed
     * first and null handled.
     */
    private String seller_reward_1;
    private String seller_reward_2;
    private String seller_reward_3;
    private String value;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeller_reward_1() {
        return seller_reward_1;
    }

    public void setSeller_reward_1(String seller_reward_1) {
        this.seller_reward_1 = seller_reward_1;
    }

    public String getSeller_reward_2() {
        return seller_reward_2;
    }

    public void setSeller_reward_2(String seller_reward_2) {
        this.seller_reward_2 = seller_reward_2;
    }

    public String getSeller_reward_3() {
        return seller_reward_3;
    }

    public void setSeller_reward_3(String seller_reward_3) {
        this.seller_reward_3 = seller_reward_3;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
