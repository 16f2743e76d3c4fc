/*
 * Holds one nearby activity entry with count, image, juli, name and type_name, all as strings
 * behind plain getters and setters. count and juli are kept as text and nothing here parses or
 * validates them. A caller that sorts or sums them must convert them and deal with null or
 * non-numeric values itself.
 */
package com.landavel.sungufengji.entity.homenearbyactivity;

public class ActivityNearbyList {
    private String count;
    private String image;
    private String juli;
    private String name;
    private String type_name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
