/*
 * The bottom level of the province, city and area tree: a Code and Name pair, both null until set.
 */
package com.landavel.sungufengji.bean.response;

public class AreasBean {
    private String Code;
    private String Name;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
