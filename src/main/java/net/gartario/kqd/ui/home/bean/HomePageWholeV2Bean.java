/*
 * Serializable holder for a home page payload: banners with a banner URL, a pop-up setting with an
 * open flag and a banner list, a floating layer with an open flag and a single banner, an untyped
 * match list, a vip int and a list of broadcast entries. The nested classes are plain holders
 * reached through the outer getters. floating_layer, yqkb and every BroadcastBean field have
 * getters but no setters here, so they keep their defaults unless filled without a setter.
 */
package net.gartario.kqd.ui.home.bean;

import java.io.Serializable;
import java.util.List;

import net.gartario.kqd.data.bean.BannerBean;

public class HomePageWholeV2Bean implements Serializable {
    private List<BannerBean> banner;
    private String bannerUrl;
    private CfgAlertMulitDTO cfg_alert_mulit;
    private FloatingLayerDTO floating_layer;
    /**
     * Entries are typed Object, so each reader must cast them to whatever they hold.
     */
    private List<Object> match;
    private int vip;
    private List<BroadcastBean> yqkb;

    /**
     * a_expert and type are ints and typecn is a string beside type; nothing here links or checks
     * them.
     */
    public static class BroadcastBean implements Serializable {
        private String a_cover;
        private int a_expert;
        private String id;
        private String title;
        private int type;
        private String typecn;
        private String url;

        public String getA_cover() {
            return this.a_cover;
        }

        public int getA_expert() {
            return this.a_expert;
        }

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public String getTypecn() {
            return this.typecn;
        }

        public String getUrl() {
            return this.url;
        }
    }

    public static class CfgAlertMulitDTO implements Serializable {
        /**
         * An int flag whose values the shown code does not interpret.
         */
        private int is_open;
        private List<BannerBean> list;

        public int getIs_open() {
            return this.is_open;
        }

        public List<BannerBean> getList() {
            return this.list;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }
    }

    public static class FloatingLayerDTO implements Serializable {
        private int is_open;
        /**
         * Holds one BannerBean, not a List, so getList returns a single banner or null.
         */
        private BannerBean list;

        public int getIs_open() {
            return this.is_open;
        }

        public BannerBean getList() {
            return this.list;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        /**
         * Replaces the single banner; nothing is appended.
         */
        public void setList(BannerBean bannerBean) {
            this.list = bannerBean;
        }
    }

    public List<BannerBean> getBanner() {
        return this.banner;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public CfgAlertMulitDTO getCfg_alert_mulit() {
        return this.cfg_alert_mulit;
    }

    public FloatingLayerDTO getFloating_layer() {
        return this.floating_layer;
    }

    public List<Object> getMatch() {
        return this.match;
    }

    public int getVip() {
        return this.vip;
    }

    public List<BroadcastBean> getYqkb() {
        return this.yqkb;
    }

    public void setBanner(List<BannerBean> list) {
        this.banner = list;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCfg_alert_mulit(CfgAlertMulitDTO cfgAlertMulitDTO) {
        this.cfg_alert_mulit = cfgAlertMulitDTO;
    }

    public void setMatch(List<Object> list) {
        this.match = list;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
