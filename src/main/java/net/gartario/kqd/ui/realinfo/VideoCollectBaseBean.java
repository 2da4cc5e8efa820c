/*
 * Holds one video entry: the poster's nick and avatar, the video source, cover, size and title, a
 * comment count, is_fav and v_fav values, a list of FlagBean entries and a share block. The
 * numeric fields are boxed Integers, so each may be null, and unboxing a missing value throws
 * NullPointerException. nickColor, v_cover, v_height, v_width and wxshare can be read but not
 * written through this class.
 */
package net.gartario.kqd.ui.realinfo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoCollectBaseBean implements Serializable {
    private Integer commentsTotal;
    /**
     * This list is null when it is never set, so code that iterates it must check for null first.
     */
    private List<FlagBean> flag;
    private String headimg;
    private Integer id;
    private Integer is_fav;
    private String nick;
    private String nickColor;
    private String op_time;
    private String v_cover;
    /**
     * Kept as a String while is_fav is an Integer, so the two values are read and compared in
     * different ways.
     */
    private String v_fav;
    /**
     * Both this and v_width are boxed and have no setter, so they stay null unless filled
     * directly.
     */
    private Integer v_height;
    private String v_src;
    private String v_title;
    private Integer v_width;
    private WxshareBean wxshare;

    /**
     * One flag entry holding a title and an id, both read-only here.
     */
    public static class FlagBean implements Serializable {
        private String f_title;
        private Integer id;

        public String getF_title() {
            return this.f_title;
        }

        public Integer getId() {
            return this.id;
        }
    }

    public static class WxshareBean implements Serializable {
        private String title;
        private String url;
        /**
         * The JSON key "v_cover" is bound to v_coverX, so the accessor names differ from the wire
         * name, and renaming the field does not change the key.
         */
        @SerializedName("v_cover")
        private String v_coverX;
        /**
         * Likewise, the key "v_title" maps to v_titleX.
         */
        @SerializedName("v_title")
        private String v_titleX;

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public String getV_coverX() {
            return this.v_coverX;
        }

        public String getV_titleX() {
            return this.v_titleX;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setUrl(String str) {
            this.url = str;
        }

        public void setV_coverX(String str) {
            this.v_coverX = str;
        }

        public void setV_titleX(String str) {
            this.v_titleX = str;
        }
    }

    public Integer getCommentsTotal() {
        return this.commentsTotal;
    }

    public List<FlagBean> getFlag() {
        return this.flag;
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getIs_fav() {
        return this.is_fav;
    }

    public String getNick() {
        return this.nick;
    }

    public String getNickColor() {
        return this.nickColor;
    }

    public String getOp_time() {
        return this.op_time;
    }

    public String getV_cover() {
        return this.v_cover;
    }

    public String getV_fav() {
        return this.v_fav;
    }

    public Integer getV_height() {
        return this.v_height;
    }

    public String getV_src() {
        return this.v_src;
    }

    public String getV_title() {
        return this.v_title;
    }

    public Integer getV_width() {
        return this.v_width;
    }

    public WxshareBean getWxshare() {
        return this.wxshare;
    }

    public void setCommentsTotal(Integer num) {
        this.commentsTotal = num;
    }

    public void setFlag(List<FlagBean> list) {
        this.flag = list;
    }

    public void setHeadimg(String str) {
        this.headimg = str;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setIs_fav(Integer num) {
        this.is_fav = num;
    }

    public void setNick(String str) {
        this.nick = str;
    }

    public void setOp_time(String str) {
        this.op_time = str;
    }

    public void setV_fav(String str) {
        this.v_fav = str;
    }

    public void setV_src(String str) {
        this.v_src = str;
    }

    public void setV_title(String str) {
        this.v_title = str;
    }
}
