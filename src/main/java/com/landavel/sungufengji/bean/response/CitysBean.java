/*
 * The middle level of the province, city and area tree: a Code and Name plus the list of AreasBean
 * under it.
 */
package com.landavel.sungufengji.bean.response;

import java.util.List;

public class CitysBean {
    private String Code;
    private String Name;
    /**
     * Returned by reference from getAreas and null until setAreas is called.
     */
    private List<AreasBean> Areas;

    public void setAreas(List<AreasBean> Areas) {
        this.Areas = Areas;
    }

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

    public List<AreasBean> getAreas() {
        return Areas;
    }
}
