/*
 * Holds high-score tallies as a fixed tree of plain holders: recent10 and recent5 each lead to a
 * HighSideSplit, whose home and away entries are HighGroundSplit objects, each carrying three
 * HighScoreSummary leaves named full, hground and aground. Every leaf value is a String that no
 * getter parses, converts or defaults, so an unfilled field reads back as null. Nothing here
 * computes anything; callers walk the tree one getter at a time and must null-check each level
 * before going deeper.
 */
package match.stats;

/**
 * 高分统计
 */
public final class HighScoreStats {
    /**
     * Null until setRecent10 is called; the getter returns this same reference, so changes made
     * through it show up here.
     */
    private HighSideSplit recent10;
    private HighSideSplit recent5;

    public HighSideSplit getRecent10() {
        return recent10;
    }

    public HighSideSplit getRecent5() {
        return recent5;
    }

    public void setRecent10(HighSideSplit recent10) {
        this.recent10 = recent10;
    }

    public void setRecent5(HighSideSplit recent5) {
        this.recent5 = recent5;
    }

    /**
     * Home and away sides of one window; either may be null.
     */
    public static final class HighSideSplit {
        private HighGroundSplit home;
        private HighGroundSplit away;

        public HighGroundSplit getAway() {
            return away;
        }

        public HighGroundSplit getHome() {
            return home;
        }

        public void setAway(HighGroundSplit away) {
            this.away = away;
        }

        public void setHome(HighGroundSplit home) {
            this.home = home;
        }
    }

    /**
     * Three separate summaries with no link between them; nothing here derives full from hground
     * and aground or checks that they agree.
     */
    public static final class HighGroundSplit {
        private HighScoreSummary full;
        private HighScoreSummary hground;
        private HighScoreSummary aground;

        public HighScoreSummary getAground() {
            return aground;
        }

        public HighScoreSummary getFull() {
            return full;
        }

        public HighScoreSummary getHground() {
            return hground;
        }

        public void setAground(HighScoreSummary aground) {
            this.aground = aground;
        }

        public void setFull(HighScoreSummary full) {
            this.full = full;
        }

        public void setHground(HighScoreSummary hground) {
            this.hground = hground;
        }
    }

    /**
     * Leaf of the tree with eleven string fields; only total_match and match_type have setters in
     * this class, while the score fields are exposed through getters alone.
     */
    public static final class HighScoreSummary {
        private String total_match;//本场比赛数量
        private String match_type;//赛制
        private String score_160;
        private String score_170;
        private String score_180;
        private String score_190;
        private String score_200;
        private String score_210;
        private String score_220;
        private String score_230;
        private String score_230s;

        public String getMatch_type() {
            return match_type;
        }

        /**
         * Returns the text as stored, or null; any numeric use needs the caller to parse it and
         * handle bad input.
         */
        public String getScore_160() {
            return score_160;
        }

        public String getScore_170() {
            return score_170;
        }

        public String getScore_180() {
            return score_180;
        }

        public String getScore_190() {
            return score_190;
        }

        public String getScore_200() {
            return score_200;
        }

        public String getScore_210() {
            return score_210;
        }

        public String getScore_220() {
            return score_220;
        }

        public String getScore_230() {
            return score_230;
        }

        public String getScore_230s() {
            return score_230s;
        }

        public String getTotal_match() {
            return total_match;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public void setTotal_match(String total_match) {
            this.total_match = total_match;
        }
    }
}
