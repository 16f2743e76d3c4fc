/*
 * List-row holder of five Strings that matches ShopPersonalCenterThwqRLVo field for field, except
 * that its id is rights_id where that class has return_id.
 */
package com.landavel.sungufengji.entity;

public class ShopPersonalCenterThwqRL2Vo {
    private String image;
    private String name;
    private String pro_price;
    /**
     * The two row types are unrelated classes, so code that reads both must call getRights_id here
     * and getReturn_id there.
     */
    private String rights_id;
    private String status_txt;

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

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getRights_id() {
        return rights_id;
    }

    public void setRights_id(String rights_id) {
        this.rights_id = rights_id;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }
}
