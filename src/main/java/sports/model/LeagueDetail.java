/*
 * Holds one league's detail as mutable fields, each with a getter and a setter, and no logic:
 * nothing is checked, defaulted or copied. Nested static classes carry the parts. ScoreColor
 * entries fill scores_color, and ScoreTable splits the standings into four lists: three of the
 * nested TeamStanding type and one of the package's TeamRecord. Every field is null until its
 * setter runs, so readers must check each one, including each nested list.
 */
package sports.model;

import java.util.List;

public final class LeagueDetail {
    /**
     * Of the league models in this package, only this class carries a league_id; LeagueInfo and
     * LeagueSchedule have league_type but no id.
     */
    private String league_id;
    private String league_type;
    private List<Option> options;
    /**
     * options_cur is a plain String kept apart from options; nothing here checks that it equals
     * the id of any Option in the list, and it may be null.
     */
    private String options_cur;
    private String rules;
    private ScoreTable scores;
    private List<ScoreColor> scores_color;

    public String getLeague_id() {
        return this.league_id;
    }

    public String getLeague_type() {
        return this.league_type;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * this object's state.
     */
    public List<Option> getOptions() {
        return this.options;
    }

    public String getOptions_cur() {
        return this.options_cur;
    }

    public String getRules() {
        return this.rules;
    }

    public ScoreTable getScores() {
        return this.scores;
    }

    public List<ScoreColor> getScores_color() {
        return this.scores_color;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setLeague_type(String league_type) {
        this.league_type = league_type;
    }

    /**
     * Stores the caller's list as is, null included; later edits the caller makes to that list
     * show up through getOptions.
     */
    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setOptions_cur(String options_cur) {
        this.options_cur = options_cur;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setScores(ScoreTable scores) {
        this.scores = scores;
    }

    public void setScores_color(List<ScoreColor> scores_color) {
        this.scores_color = scores_color;
    }

    /**
     * color and color_num are both Strings here, whereas TeamRecord keeps its color as an int
     * beside a String color_num.
     */
    public static final class ScoreColor {
        private String color;
        private String color_num;
        private String name_cn;

        public String getColor() {
            return this.color;
        }

        public String getColor_num() {
            return this.color_num;
        }

        public String getName_cn() {
            return this.name_cn;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_num(String color_num) {
            this.color_num = color_num;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }
    }

    /**
     * totalScore holds TeamRecord, which has three extra color fields, while the home, away and
     * half lists hold the nested TeamStanding, so code reading all four lists must handle both
     * types.
     */
    public static final class ScoreTable {
        private List<TeamStanding> awayScore;
        private List<TeamStanding> halfScore;
        private List<TeamStanding> homeScore;
        private List<TeamRecord> totalScore;

        public List<TeamStanding> getAwayScore() {
            return this.awayScore;
        }

        public List<TeamStanding> getHalfScore() {
            return this.halfScore;
        }

        public List<TeamStanding> getHomeScore() {
            return this.homeScore;
        }

        public List<TeamRecord> getTotalScore() {
            return this.totalScore;
        }

        public void setAwayScore(List<TeamStanding> awayScore) {
            this.awayScore = awayScore;
        }

        public void setHalfScore(List<TeamStanding> halfScore) {
            this.halfScore = halfScore;
        }

        public void setHomeScore(List<TeamStanding> homeScore) {
            this.homeScore = homeScore;
        }

        public void setTotalScore(List<TeamRecord> totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Has the same ten String fields as TeamRecord, without color, color_num and
         * divider_color; the two classes share no parent type, so one cannot be passed where the
         * other is expected.
         */
        public static final class TeamStanding {
            private String clean;
            private String draw;
            private String get;
            private String lose;
            private String loss;
            private String match;
            /**
             * rank and every count here are Strings, so sorting or adding them needs parsing
             * first; compared as text, "10" sorts before "9".
             */
            private String rank;
            private String score;
            private String team_id;
            private String win;

            public String getClean() {
                return this.clean;
            }

            public String getDraw() {
                return this.draw;
            }

            public String getGet() {
                return this.get;
            }

            public String getLose() {
                return this.lose;
            }

            public String getLoss() {
                return this.loss;
            }

            public String getMatch() {
                return this.match;
            }

            public String getRank() {
                return this.rank;
            }

            public String getScore() {
                return this.score;
            }

            public String getTeam_id() {
                return this.team_id;
            }

            public String getWin() {
                return this.win;
            }

            public void setClean(String clean) {
                this.clean = clean;
            }

            public void setDraw(String draw) {
                this.draw = draw;
            }

            public void setGet(String get) {
                this.get = get;
            }

            public void setLose(String lose) {
                this.lose = lose;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public void setMatch(String match) {
                this.match = match;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }

            public void setWin(String win) {
                this.win = win;
            }
        }
    }
}
