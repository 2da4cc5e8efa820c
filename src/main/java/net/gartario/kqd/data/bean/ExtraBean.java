package net.gartario.kqd.data.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Where a banner or a push message leads: page is the route key (".login" ones need a login),
 * href a web page, wxShare its share image; a push carries type, id and url, a free-config push
 * ctype and ctarget; vip_params fills the VIP offer dialog.
 */
@Getter
@Setter
public class ExtraBean implements Serializable {
    private String page;
    private String href;
    private String wxShare;
    private String title;
    private String type;
    private String id;
    private String url;
    private int ctype;
    private String ctarget;
    private VipParams vip_params;

    @Getter
    @Setter
    public static class VipParams implements Serializable {
        private String vip_expire_tips;
        private String vip_expire_time;
        private String vip_total_day;
        private Highlight vip_discount;
        private Highlight vip_model;
    }

    /**
     * A line of text and the part of it shown highlighted.
     */
    @Getter
    @Setter
    public static class Highlight implements Serializable {
        private String content;
        private String match;
    }
}
