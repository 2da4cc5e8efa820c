package net.gartario.kqd.ui.main.match.detail.member.index.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One Betfair odds line of a bookmaker: time, type, price, volume and their shares.
 */
@Getter
@Setter
public final class BetFaComOddsBean {
    private String oddsTime;
    private String oddsType;
    private String oddsPrice;
    private String oddsVolume;
    private String oddsProp;
    private String oddsPer;
}
