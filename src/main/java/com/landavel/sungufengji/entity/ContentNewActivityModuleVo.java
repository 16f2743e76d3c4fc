/*
 * Wraps a named list of ContentNewActivityModuleListVo items together with a display string.
 * content is null until set, and its getter returns the stored list itself rather than a copy.
 */
package com.landavel.sungufengji.entity;

import java.util.List;

public class ContentNewActivityModuleVo {
    private List<ContentNewActivityModuleListVo> content;
    private String display;
    private String name;

    public List<ContentNewActivityModuleListVo> getContent() {
        return content;
    }

    public void setContent(List<ContentNewActivityModuleListVo> content) {
        this.content = content;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
