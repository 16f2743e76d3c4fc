/*
 * The top level of the province, city and area tree, holding a Code, a Name and its CitysBean
 * list, each of which nests its own AreasBean list.
 */
package com.landavel.sungufengji.bean.response;

import java.util.List;

public class ProvinceBean {
    private String Code;
    private String Name;
    private List<CitysBean> Citys;

    public void setCitys(List<CitysBean> Citys) {
        this.Citys = Citys;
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

    public List<CitysBean> getCitys() {
        return Citys;
    }
}
