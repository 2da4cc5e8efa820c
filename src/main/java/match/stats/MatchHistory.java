/*
 * Groups round-by-round scoring under two RecentStats branches, get and lose, each offering
 * recent10 and recent5 windows of RoundStats. A RoundStats holds six RoundData slots and a
 * MatchTitle, so reaching one team's score in one round takes four getter calls. Getters return
 * stored references directly and apply no defaults, so any level may be null; the "0" fallback
 * exists only inside RoundData.RoundScore.
 */
package match.stats;

/**
 * 战绩统计
 */
public final class MatchHistory {
    private RecentStats get;
    private RecentStats lose;

    public RecentStats getGet() {
        return get;
    }

    public RecentStats getLose() {
        return lose;
    }

    public void setGet(RecentStats get) {
        this.get = get;
    }

    public void setLose(RecentStats lose) {
        this.lose = lose;
    }

    // 近期战绩统计
    public static final class RecentStats {
        /**
         * Two independent windows; nothing here ties recent5 to any part of recent10.
         */
        private RoundStats recent10;
        private RoundStats recent5;

        public RoundStats getRecent10() {
            return recent10;
        }

        public RoundStats getRecent5() {
            return recent5;
        }

        public void setRecent5(RoundStats recent5) {
            this.recent5 = recent5;
        }

        public void setRecent10(RoundStats recent10) {
            this.recent10 = recent10;
        }
    }

    // 1~6节比分区
    public static final class RoundStats {
        /**
         * Six fixed fields rather than a list, so a caller covering every round calls getRound1
         * through getRound6 in turn and must allow for a null in any slot.
         */
        private RoundData round1;
        private RoundData round2;
        private RoundData round3;
        private RoundData round4;
        private RoundData round5;
        private RoundData round6;
        private MatchTitle match;

        public MatchTitle getMatch() {
            return match;
        }

        public RoundData getRound1() {
            return round1;
        }

        public RoundData getRound2() {
            return round2;
        }

        public RoundData getRound3() {
            return round3;
        }

        public RoundData getRound4() {
            return round4;
        }

        public RoundData getRound5() {
            return round5;
        }

        public RoundData getRound6() {
            return round6;
        }

        public void setMatch(MatchTitle match) {
            this.match = match;
        }

        public void setRound1(RoundData round1) {
            this.round1 = round1;
        }

        public void setRound2(RoundData round2) {
            this.round2 = round2;
        }

        public void setRound3(RoundData round3) {
            this.round3 = round3;
        }

        public void setRound4(RoundData round4) {
            this.round4 = round4;
        }

        public void setRound5(RoundData round5) {
            this.round5 = round5;
        }

        public void setRound6(RoundData round6) {
            this.round6 = round6;
        }
    }

    // 赛制
    public static final class MatchTitle {
        /**
         * MatchTitle has getters but no setters, so these three strings cannot be assigned through
         * this class's methods.
         */
        private String match_away;//客队
        private String match_full;//赛制
        private String match_home;//主队

        public String getMatch_away() {
            return match_away;
        }

        public String getMatch_full() {
            return match_full;
        }

        public String getMatch_home() {
            return match_home;
        }
    }
}
