/*
 * Carries two String arrays, count_str and day_str, plus a fans_arr object. Nothing here ties the
 * two arrays' lengths together, so a caller pairing them by index must check both lengths first.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterWdfsVo {
    private String[] count_str;
    private String[] day_str;
    private ShopPersonalCenterWdfsFAVo fans_arr;

    public String[] getCount_str() {
        return count_str;
    }

    public void setCount_str(String[] count_str) {
        this.count_str = count_str;
    }

    public String[] getDay_str() {
        return day_str;
    }

    public void setDay_str(String[] day_str) {
        this.day_str = day_str;
    }

    public ShopPersonalCenterWdfsFAVo getFans_arr() {
        return fans_arr;
    }

    public void setFans_arr(ShopPersonalCenterWdfsFAVo fans_arr) {
        this.fans_arr = fans_arr;
    }
}
