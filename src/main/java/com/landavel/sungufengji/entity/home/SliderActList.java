/*
 * Holds one slider activity item as three strings, a description, a name and a picture, each with
 * a plain getter and setter and null until set.
 */
package com.landavel.sungufengji.entity.home;

public class SliderActList {
    private String desc;
    private String name;
    private String pic;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
