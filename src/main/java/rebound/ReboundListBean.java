package rebound;

import lombok.Getter;
import lombok.Setter;

/**
 * One team's row of the "extreme rebound" analysis: how often it rebounded, and the rebound rates
 * in the same fixture, for the same team and in its trend.
 */
@Getter
@Setter
public final class ReboundListBean {
    private String teamId;
    private String teamStr;
    private Rebound rebound;
    private Rebound sameMatch;
    private Rebound sameTeam;
    private Rebound trend;

    /** One figure of the row; "-" as reboundPer means none. color is the tip's background. */
    @Getter
    @Setter
    public static final class Rebound {
        private String reboundNum;
        private String reboundTips;
        private String color;
        private String reboundPer;
        private String recordTips;
        private ResultPair predict;
    }

    @Getter
    @Setter
    public static final class ResultPair {
        private String first;
        private String second;
    }
}
