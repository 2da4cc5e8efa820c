package bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Betfair banker profit and loss: the traded volume per outcome and the companies' European odds.
 */
@Getter
@Setter
public final class BankerProfitAndLossBean {
    private List<BetFaBean> betFa;
    private List<EuropeOdds> europeOdds;

    /** One outcome (home, draw, away, in that order): its name, traded volume and odds. */
    @Getter
    @Setter
    public static final class BetFaBean {
        private String againstType;
        private String betFaVolume;
        private String odds;
    }

    /** One company's European odds. */
    @Getter
    @Setter
    public static final class EuropeOdds {
        private String nameCn;
        private String homewin;
        private String draw;
        private String awaywin;
    }
}
