/*
 * Holds one record's statistics as a tree of plain mutable beans: RecordData groups HistoryStats,
 * NearResults and PredictResult, and each of those holds its own nested count, percentage or text
 * types. No member computes, parses or validates anything; each getter returns what its setter
 * last stored, or the field default (null for references and strings, 0 for int counts) when
 * nothing was set. Setters store the reference passed in, so a nested object set into two parents
 * is shared, and a change made through one parent shows through the other. Nothing is
 * synchronized, so readers and writers on different threads need outside coordination.
 */
package matchstats;

public final class RecordData {
    /**
     * Each of the three parts may be null independently; a caller reading, say,
     * getAdv_info().getEurope_odds() must check every level.
     */
    private HistoryStats adv_info;
    private NearResults base_info;
    private PredictResult predict;

    /**
     * Returns the stored object itself, not a copy, so mutating the result changes this record.
     */
    public HistoryStats getAdv_info() {
        return this.adv_info;
    }

    public NearResults getBase_info() {
        return this.base_info;
    }

    public PredictResult getPredict() {
        return this.predict;
    }

    /**
     * Replaces the whole HistoryStats reference; passing null clears it, and the previously held
     * object is left unmodified.
     */
    public void setAdv_info(HistoryStats historyStats) {
        this.adv_info = historyStats;
    }

    public void setBase_info(NearResults nearResults) {
        this.base_info = nearResults;
    }

    public void setPredict(PredictResult predictResult) {
        this.predict = predictResult;
    }

    /**
     * Groups four HistoryResult blocks with one FirstOdds; the four results are separate fields of
     * the same type, so setting one never touches the others.
     */
    public static final class HistoryStats {
        private HistoryResult cross_his_result;
        private FirstOdds europe_odds;
        private HistoryResult europe_odds_his_result;
        private HistoryResult handicap_his_result;
        /**
         * Each HistoryResult field may be null on its own, independent of europe_odds.
         */
        private HistoryResult home_away_his_result;

        public HistoryResult getCross_his_result() {
            return this.cross_his_result;
        }

        public FirstOdds getEurope_odds() {
            return this.europe_odds;
        }

        public HistoryResult getEurope_odds_his_result() {
            return this.europe_odds_his_result;
        }

        public HistoryResult getHandicap_his_result() {
            return this.handicap_his_result;
        }

        public HistoryResult getHome_away_his_result() {
            return this.home_away_his_result;
        }

        public void setCross_his_result(HistoryResult historyResult) {
            this.cross_his_result = historyResult;
        }

        public void setEurope_odds(FirstOdds firstOdds) {
            this.europe_odds = firstOdds;
        }

        public void setEurope_odds_his_result(HistoryResult historyResult) {
            this.europe_odds_his_result = historyResult;
        }

        public void setHandicap_his_result(HistoryResult historyResult) {
            this.handicap_his_result = historyResult;
        }

        public void setHome_away_his_result(HistoryResult historyResult) {
            this.home_away_his_result = historyResult;
        }

        /**
         * Keeps the three outcome odds as strings exactly as stored; nothing here converts them to
         * numbers, so a caller comparing them must parse each and handle null or malformed text.
         */
        public static final class FirstOdds {
            private String first_awaywin;
            private String first_draw;
            private String first_homewin;

            public String getFirst_awaywin() {
                return this.first_awaywin;
            }

            public String getFirst_draw() {
                return this.first_draw;
            }

            public String getFirst_homewin() {
                return this.first_homewin;
            }

            public void setFirst_awaywin(String str) {
                this.first_awaywin = str;
            }

            public void setFirst_draw(String str) {
                this.first_draw = str;
            }

            public void setFirst_homewin(String str) {
                this.first_homewin = str;
            }
        }

        /**
         * Pairs a count block with a percentage block under a title; the two are set
         * independently, so nothing guarantees the percentages agree with the counts.
         */
        public static final class HistoryResult {
            private HistoryCount num;
            private HistoryPercent per;
            /**
             * The title is free text held beside the counts and is not derived from them.
             */
            private String title;

            public HistoryCount getNum() {
                return this.num;
            }

            public HistoryPercent getPer() {
                return this.per;
            }

            public String getTitle() {
                return this.title;
            }

            public void setNum(HistoryCount historyCount) {
                this.num = historyCount;
            }

            public void setPer(HistoryPercent historyPercent) {
                this.per = historyPercent;
            }

            public void setTitle(String str) {
                this.title = str;
            }

            /**
             * Percentages are strings, with no parsing, range check or requirement that the three
             * add up to any total.
             */
            public static final class HistoryPercent {
                private String draw_per;
                private String loss_per;
                private String win_per;

                public String getDraw_per() {
                    return this.draw_per;
                }

                public String getLoss_per() {
                    return this.loss_per;
                }

                public String getWin_per() {
                    return this.win_per;
                }

                public void setDraw_per(String str) {
                    this.draw_per = str;
                }

                public void setLoss_per(String str) {
                    this.loss_per = str;
                }

                public void setWin_per(String str) {
                    this.win_per = str;
                }
            }

            /**
             * Counts are plain ints that default to 0, so an unset block reads the same as one
             * holding three zero counts.
             */
            public static final class HistoryCount {
                private int draw;
                private int loss;
                private int win;

                public int getDraw() {
                    return this.draw;
                }

                public int getLoss() {
                    return this.loss;
                }

                public int getWin() {
                    return this.win;
                }

                public void setDraw(int i) {
                    this.draw = i;
                }

                public void setLoss(int i) {
                    this.loss = i;
                }

                public void setWin(int i) {
                    this.win = i;
                }
            }
        }
    }

    /**
     * Holds four GoalCount blocks and one CrossCount block, each set and read independently.
     */
    public static final class NearResults {
        private GoalCount near10_away_away_result;
        private GoalCount near10_away_result;
        private GoalCount near10_home_home_result;
        private GoalCount near10_home_result;
        /**
         * The only CrossCount in NearResults; its type lacks the goal and concede fields that the
         * four GoalCount blocks carry.
         */
        private CrossCount near6_cross_result;

        public GoalCount getNear10_away_away_result() {
            return this.near10_away_away_result;
        }

        public GoalCount getNear10_away_result() {
            return this.near10_away_result;
        }

        public GoalCount getNear10_home_home_result() {
            return this.near10_home_home_result;
        }

        public GoalCount getNear10_home_result() {
            return this.near10_home_result;
        }

        public CrossCount getNear6_cross_result() {
            return this.near6_cross_result;
        }

        public void setNear10_away_away_result(GoalCount goalCount) {
            this.near10_away_away_result = goalCount;
        }

        public void setNear10_away_result(GoalCount goalCount) {
            this.near10_away_result = goalCount;
        }

        public void setNear10_home_home_result(GoalCount goalCount) {
            this.near10_home_home_result = goalCount;
        }

        public void setNear10_home_result(GoalCount goalCount) {
            this.near10_home_result = goalCount;
        }

        public void setNear6_cross_result(CrossCount crossCount) {
            this.near6_cross_result = crossCount;
        }

        /**
         * Carries num beside win, draw and loss with no check linking them; for example num 6 with
         * win 3, draw 1 and loss 1 is accepted and returned as stored.
         */
        public static final class CrossCount {
            private int draw;
            private int loss;
            private int num;
            private int win;

            public int getDraw() {
                return this.draw;
            }

            public int getLoss() {
                return this.loss;
            }

            public int getNum() {
                return this.num;
            }

            public int getWin() {
                return this.win;
            }

            public void setDraw(int i) {
                this.draw = i;
            }

            public void setLoss(int i) {
                this.loss = i;
            }

            public void setNum(int i) {
                this.num = i;
            }

            public void setWin(int i) {
                this.win = i;
            }
        }

        /**
         * Adds goal and concede totals to the win, draw, loss and num counts; every field is an
         * independent int with no sign or sum check, so negative values are stored unchanged.
         */
        public static final class GoalCount {
            private int concede;
            private int draw;
            private int goal;
            private int loss;
            private int num;
            private int win;

            public int getConcede() {
                return this.concede;
            }

            public int getDraw() {
                return this.draw;
            }

            public int getGoal() {
                return this.goal;
            }

            public int getLoss() {
                return this.loss;
            }

            public int getNum() {
                return this.num;
            }

            public int getWin() {
                return this.win;
            }

            public void setConcede(int i) {
                this.concede = i;
            }

            public void setDraw(int i) {
                this.draw = i;
            }

            public void setGoal(int i) {
                this.goal = i;
            }

            public void setLoss(int i) {
                this.loss = i;
            }

            public void setNum(int i) {
                this.num = i;
            }

            public void setWin(int i) {
                this.win = i;
            }
        }
    }

    /**
     * Holds two text picks and a right_per string; all three are stored and returned unchanged,
     * and right_per is not parsed as a number here.
     */
    public static final class PredictResult {
        private String first;
        private String right_per;
        private String second;

        public String getFirst() {
            return this.first;
        }

        public String getRight_per() {
            return this.right_per;
        }

        public String getSecond() {
            return this.second;
        }

        public void setFirst(String str) {
            this.first = str;
        }

        public void setRight_per(String str) {
            this.right_per = str;
        }

        public void setSecond(String str) {
            this.second = str;
        }
    }
}
