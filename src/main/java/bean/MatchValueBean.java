package bean;

import java.util.List;

import football.predict.PredictPair;
import lombok.Getter;
import lombok.Setter;
import matchvalue.TeamDataBean;
import valuedata.PlayerDataBean;

/**
 * Team value analysis of a match: the four analyses over all matches and over the league, the
 * players' market values, and the model's pick.
 */
@Getter
@Setter
public final class MatchValueBean {
    private PlayerValueGroup all;
    private PlayerValueGroup league;
    private List<PlayerDataBean> price;
    private PredictPair winRatePredict;

    /** The strength (diff), sum, ratio and union analyses, each a win/draw/loss row. */
    @Getter
    @Setter
    public static final class PlayerValueGroup {
        private TeamDataBean diff;
        private TeamDataBean sum;
        private TeamDataBean ratio;
        private TeamDataBean union;
    }
}
