/*
 * Holds one item made of cover, description, link, title and id strings, plus a nested block of
 * share fields. Both classes are Serializable, so an item can be passed whole wherever
 * serialization is required. The share block and all four of its fields have getters only.
 */
package net.gartario.kqd.ui.realinfo;

import java.io.Serializable;

public class UserUniversityItemBean implements Serializable {
    private String a_cover;
    private String a_desc;
    private String a_href;
    private String a_title;
    private String id;
    /**
     * This field has no setter, so it stays null unless something assigns the field directly.
     */
    private WxShareBean wxshare;

    /**
     * Each of its four fields is read-only here, and each is null until filled from outside this
     * class's methods.
     */
    public static class WxShareBean implements Serializable {
        private String a_cover;
        private String a_desc;
        private String a_title;
        private String url;

        public String getA_cover() {
            return this.a_cover;
        }

        public String getA_desc() {
            return this.a_desc;
        }

        public String getA_title() {
            return this.a_title;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public String getA_cover() {
        return this.a_cover;
    }

    public String getA_desc() {
        return this.a_desc;
    }

    public String getA_href() {
        return this.a_href;
    }

    public String getA_title() {
        return this.a_title;
    }

    public String getId() {
        return this.id;
    }

    public WxShareBean getWxshare() {
        return this.wxshare;
    }

    public void setA_cover(String str) {
        this.a_cover = str;
    }

    public void setA_desc(String str) {
        this.a_desc = str;
    }

    public void setA_href(String str) {
        this.a_href = str;
    }

    public void setA_title(String str) {
        this.a_title = str;
    }

    public void setId(String str) {
        this.id = str;
    }
}
