/*
 * Describes one property, keeping a single value and a list of PropertyModal values side by side
 * as separate fields that nothing here keeps in step. It implements Serializable, as PropertyModal
 * does, so ProductListBean can serialize its lists of these.
 */
package com.landavel.sungufengji.entity;

import java.io.Serializable;
import java.util.List;

public class PropertyListBean implements Serializable {
    private String name;
    private String pid;
    private String value;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<PropertyModal> getValues() {
        return values;
    }

    public void setValues(List<PropertyModal> values) {
        this.values = values;
    }
}
