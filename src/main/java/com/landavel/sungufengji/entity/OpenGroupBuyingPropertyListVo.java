/*
 * Groups a list of PropertyModal values under a name and a pid, both Strings; the values list is
 * stored and returned by reference and is null until set.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class OpenGroupBuyingPropertyListVo {
    private String name;
    private String pid;
    private List<PropertyModal> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<PropertyModal> getValues() {
        return values;
    }

    public void setValues(List<PropertyModal> values) {
        this.values = values;
    }
}
