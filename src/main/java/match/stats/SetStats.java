/*
 * Holds set-level tallies in a three-level tree: win and lose each lead to a SetSideSplit with
 * home and away SetGroundSplit entries, and each of those carries full, hground and aground
 * SetScoreSummary leaves. Leaf values are raw strings returned as stored, null when unset. The top
 * level offers getters only for win and lose.
 */
package match.stats;

public final class SetStats {
    /**
     * Null until filled; check it before calling getHome or getAway.
     */
    private SetSideSplit win;
    private SetSideSplit lose;

    public SetSideSplit getLose() {
        return lose;
    }

    public SetSideSplit getWin() {
        return win;
    }

    public static final class SetSideSplit {
        private SetGroundSplit home;//主场
        private SetGroundSplit away;//客场

        public SetGroundSplit getHome() {
            return home;
        }

        public SetGroundSplit getAway() {
            return away;
        }

        public void setAway(SetGroundSplit away) {
            this.away = away;
        }

        public void setHome(SetGroundSplit home) {
            this.home = home;
        }
    }

    public static final class SetGroundSplit {
        /**
         * Three independent summaries; nothing here derives or checks one against another.
         */
        private SetScoreSummary full;
        private SetScoreSummary hground;
        private SetScoreSummary aground;

        public SetScoreSummary getAground() {
            return aground;
        }

        public SetScoreSummary getFull() {
            return full;
        }

        public SetScoreSummary getHground() {
            return hground;
        }

        public void setAground(SetScoreSummary aground) {
            this.aground = aground;
        }

        public void setFull(SetScoreSummary full) {
            this.full = full;
        }

        public void setHground(SetScoreSummary hground) {
            this.hground = hground;
        }
    }

    public static final class SetScoreSummary {
        /**
         * Leaf with eight string fields; setters exist only for total_match and match_type, and no
         * getter supplies a default.
         */
        private String total_match;//本场比赛数量
        private String match_type;//赛制
        /**
         * Kept as text; a caller that sums or compares these must parse them and handle null or
         * non-numeric values itself.
         */
        private String score_5;
        private String score_10;
        private String score_15;
        private String score_20;
        private String score_25;
        private String score_25s;

        public String getTotal_match() {
            return total_match;
        }

        public String getMatch_type() {
            return match_type;
        }

        public String getScore_10() {
            return score_10;
        }

        public String getScore_20() {
            return score_20;
        }

        public String getScore_15() {
            return score_15;
        }

        public String getScore_25() {
            return score_25;
        }

        public String getScore_25s() {
            return score_25s;
        }

        public String getScore_5() {
            return score_5;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public void setTotal_match(String total_match) {
            this.total_match = total_match;
        }
    }
}
