/*
 * Holds total-score tallies in a three-level tree: recent10 and recent5 windows, each split into
 * home and away TotalGroundSplit entries with full, hground and aground TotalScoreSummary leaves.
 * Leaves store every count as a string, and all getters but one return the stored value as is.
 * getScore_80 is the exception: it folds score_70 into score_80 when both parse as integers, so
 * score_70 has no getter of its own and is read only through that sum.
 */
package match.stats;

/**
 * 总得分统计
 */
public final class TotalScoreStats {
    /**
     * Null until set; getRecent10 returns this same reference.
     */
    private TotalSideSplit recent10;//近10
    private TotalSideSplit recent5;//近5

    public TotalSideSplit getRecent10() {
        return recent10;
    }

    public TotalSideSplit getRecent5() {
        return recent5;
    }

    public void setRecent10(TotalSideSplit recent10) {
        this.recent10 = recent10;
    }

    public void setRecent5(TotalSideSplit recent5) {
        this.recent5 = recent5;
    }

    /**
     * Splits one window by side; both entries start as null.
     */
    public static final class TotalSideSplit {
        private TotalGroundSplit home;
        private TotalGroundSplit away;

        public TotalGroundSplit getAway() {
            return away;
        }

        public TotalGroundSplit getHome() {
            return home;
        }

        public void setAway(TotalGroundSplit away) {
            this.away = away;
        }

        public void setHome(TotalGroundSplit home) {
            this.home = home;
        }
    }

    /**
     * Three independent summaries; nothing here derives one from the others.
     */
    public static final class TotalGroundSplit {
        private TotalScoreSummary full;
        private TotalScoreSummary hground;
        private TotalScoreSummary aground;

        public TotalScoreSummary getFull() {
            return full;
        }

        public TotalScoreSummary getAground() {
            return aground;
        }

        public TotalScoreSummary getHground() {
            return hground;
        }

        public void setAground(TotalScoreSummary aground) {
            this.aground = aground;
        }

        public void setFull(TotalScoreSummary full) {
            this.full = full;
        }

        public void setHground(TotalScoreSummary hground) {
            this.hground = hground;
        }
    }

    public static final class TotalScoreSummary {
        private String total_match;//本场比赛数量
        private String match_type;//赛制
        private String score_90;
        private String score_80;
        /**
         * Has no getter or setter of its own; its only reader is getScore_80.
         */
        private String score_70;
        private String score_100;
        private String score_110;
        private String score_120;
        private String score_120s;
        /**
         * Stored beside the band fields; nothing here checks that even and odd add up to
         * total_match.
         */
        private String score_even;//偶数
        private String score_odd;//奇数

        public String getMatch_type() {
            return match_type;
        }

        public String getScore_90() {
            return score_90;
        }

        public String getScore_80() {
            // score_70 与 score_80 合计，无法解析时返回原值
            try {
                // Example: score_70 "3" and score_80 "5" give "8". Integer.parseInt throws
                // NumberFormatException on null, empty text, spaces, decimals or values beyond int
                // range, which sends control to the catch.
                int score80 = Integer.parseInt(score_70) + Integer.parseInt(score_80);
                return String.valueOf(score80);
            } catch (Exception e) {
                // Returns the raw score_80, so score_70 "x" with score_80 "5" gives "5", and a
                // null score_80 gives null.
                return score_80;
            }
        }

        public String getScore_100() {
            return score_100;
        }

        public String getScore_110() {
            return score_110;
        }

        public String getScore_120() {
            return score_120;
        }

        public String getScore_120s() {
            return score_120s;
        }

        public String getScore_even() {
            return score_even;
        }

        public String getScore_odd() {
            return score_odd;
        }

        public String getTotal_match() {
            return total_match;
        }

        public void setScore_100(String score_100) {
            this.score_100 = score_100;
        }

        public void setScore_110(String score_110) {
            this.score_110 = score_110;
        }

        public void setScore_120(String score_120) {
            this.score_120 = score_120;
        }

        public void setScore_120s(String score_120s) {
            this.score_120s = score_120s;
        }

        /**
         * Writes only the raw field; reads still add score_70, so getScore_80 may not return the
         * value set here.
         */
        public void setScore_80(String score_80) {
            this.score_80 = score_80;
        }

        public void setScore_90(String score_90) {
            this.score_90 = score_90;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public void setScore_even(String score_even) {
            this.score_even = score_even;
        }

        public void setScore_odd(String score_odd) {
            this.score_odd = score_odd;
        }

        public void setTotal_match(String total_match) {
            this.total_match = total_match;
        }
    }
}
