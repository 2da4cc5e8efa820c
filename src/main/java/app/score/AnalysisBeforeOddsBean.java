package app.score;

import lombok.Getter;
import lombok.Setter;

/**
 * Pre-match odds of a basketball match: opening (first_*) and latest values of the points
 * handicap, the win/lose odds and the total-points line.
 */
@Getter
@Setter
public final class AnalysisBeforeOddsBean {
    private Handicap handicap;
    private EuropeOdds europeodds;
    private OverUnder overunder;

    @Getter
    @Setter
    public static final class Handicap {
        private String first_home;
        private String first_goal;
        private String first_away;
        private String home;
        private String goal;
        private String away;
    }

    @Getter
    @Setter
    public static final class EuropeOdds {
        private String first_homewin;
        private String first_draw;
        private String first_awaywin;
        private String homewin;
        private String draw;
        private String awaywin;
    }

    @Getter
    @Setter
    public static final class OverUnder {
        private String first_upodds;
        private String first_goal;
        private String first_downodds;
        private String upodds;
        private String goal;
        private String downodds;
    }
}
