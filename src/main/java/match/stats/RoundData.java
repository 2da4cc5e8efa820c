/*
 * Holds one round's label and two RoundScore entries; RoundScore getters turn a missing or empty
 * score into "0" so display code gets a string without a null check.
 */
package match.stats;

import android.text.TextUtils;

public final class RoundData {
    /**
     * The reference itself may be null; the "0" fallback applies only inside RoundScore.
     */
    private RoundScore home;//主队
    private RoundScore away;//客队
    private String roundName;//第几节

    public RoundScore getAway() {
        return away;
    }

    public RoundScore getHome() {
        return home;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setAway(RoundScore away) {
        this.away = away;
    }

    public void setHome(RoundScore home) {
        this.home = home;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    // 战绩统计——得分比分
    public static final class RoundScore {
        private String score_home;//主队
        private String score_away;//客队
        private String score_full;//综合

        public String getScore_away() {
            // TextUtils.isEmpty is true for both null and "", so either gives "0"; any other text,
            // including spaces, is returned unchanged.
            return TextUtils.isEmpty(score_away) ? "0" : score_away;
        }

        public String getScore_full() {
            return TextUtils.isEmpty(score_full) ? "0" : score_full;
        }

        public String getScore_home() {
            return TextUtils.isEmpty(score_home) ? "0" : score_home;
        }

        public void setScore_away(String score_away) {
            this.score_away = score_away;
        }

        public void setScore_full(String score_full) {
            this.score_full = score_full;
        }

        public void setScore_home(String score_home) {
            this.score_home = score_home;
        }
    }
}
