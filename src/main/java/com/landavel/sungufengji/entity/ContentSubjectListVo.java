/*
 * Leaf entry of the subject structure, reached through ContentSubjectDisplayVo and then
 * ContentSubjectGroupListVo. It stores image, name and url as strings, with no validation.
 */
package com.landavel.sungufengji.entity;

public class ContentSubjectListVo {
    private String image;
    private String name;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
