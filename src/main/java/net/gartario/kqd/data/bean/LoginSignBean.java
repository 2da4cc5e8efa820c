package net.gartario.kqd.data.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import net.gartario.kqd.webscoket.bean.CheckUpdateBean;

/**
 * The answer of getLoginCheck at start: the session sign, the live-score socket address, the
 * update notice, the follow counts and the operations config (banners, splash images, pop-ups).
 */
@Getter
@Setter
public class LoginSignBean {
    private String sign;
    private String socket_ip;
    private String socket_port;
    private CheckUpdateBean app_update;
    private int focuse_count;
    private int basketball_focuse_count;
    private CfgAdsMulitBean cfg_ads_mulit;
    private CfgAlertMulitBean cfg_alert_mulit;

    /**
     * Banners of the match list (match) and splash backgrounds (openimages).
     */
    @Getter
    @Setter
    public static class CfgAdsMulitBean {
        private List<BannerBean> match;
        private List<BannerBean> openimages;
    }

    /**
     * The pop-ups: superpage (the sign-in pop-up) and the World Cup page.
     */
    @Getter
    @Setter
    public static class CfgAlertMulitBean {
        private MatchBean superpage;
        private WorldcupBean worldcup;

        /**
         * A pop-up: shown when is_open is above 0, with the banners of list.
         */
        @Getter
        @Setter
        public static class MatchBean {
            private int is_open;
            private List<BannerBean> list;
        }
    }

    /**
     * The World Cup page and how it is shared.
     */
    @Getter
    @Setter
    public static class WorldcupBean {
        private String url;
        private WxShareBean wx_share;
    }
}
