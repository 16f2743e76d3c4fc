/*
 * Pairs a money amount, kept as a string, with reward_content text; both stay null until set and
 * are returned unchanged.
 */
package com.landavel.sungufengji.entity;

public class OrderPayRewardListVo {
    private String money;
    private String reward_content;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReward_content() {
        return reward_content;
    }

    public void setReward_content(String reward_content) {
        this.reward_content = reward_content;
    }
}
