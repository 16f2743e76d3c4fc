/*
 * Holds sid, title and url strings. An instance can be built empty and filled by setters, or
 * filled at once by the three-argument constructor.
 */
package com.landavel.sungufengji.entity;

public class ContentSubjectMenuVo {
    private String sid;
    private String title;
    private String url;

    /**
     * Declaring the three-argument constructor removes Java's implicit default constructor, so
     * without this one, new ContentSubjectMenuVo() would not compile.
     */
    public ContentSubjectMenuVo() {
    }

    /** The fixed first menu entry: (sid, title, url). */
    public ContentSubjectMenuVo(String sid, String title, String url) {
        this.sid = sid;
        this.title = title;
        this.url = url;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
