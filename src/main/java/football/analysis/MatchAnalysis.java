/*
 * Holds the analysis of one match: league and team ids, per-team stat text in BaseInfo, three
 * AnalysisPredict blocks that each pair text content with a first/second pick, European odds and a
 * prediction. The class-level @Getter gives every field a getter. Setters exist only where a field
 * carries its own @Setter.
 */
package football.analysis;

import lombok.Getter;
import lombok.Setter;
import od.EuropeOddsBean;
import od.PredictInfo;

@Getter
public final class MatchAnalysis {

    @Setter
    private String away_id;
    @Setter
    private BaseInfo baseInfo;
    @Setter
    private AnalysisPredict eloPredict;
    @Setter
    private EuropeOddsBean europeOdds;
    @Setter
    private AnalysisPredict goalPerPredict;
    @Setter
    private String home_id;
    @Setter
    private String league_id;
    @Setter
    private PredictInfo predict;
    private String rightPer;
    @Setter
    private AnalysisPredict sixPredict;

    @Setter
    @Getter
    public static final class AnalysisPredict {
        private String content;
        private PredictDetail predict;

        @Setter
        @Getter
        public static final class PredictDetail {

            private String first;
            private String second;
        }
    }

    @Setter
    @Getter
    public static final class BaseInfo {
        private TeamStat away;
        private TeamStat home;

        @Setter
        @Getter
        public static final class TeamStat {
            private String content;
            private String rank;
            private String score;
        }
    }
}
