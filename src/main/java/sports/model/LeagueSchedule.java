/*
 * Holds a league's schedule as a tree of plain data objects with getters and setters and no logic.
 * The top level keeps the Option list with its options_cur choice, the Round list with its
 * rounds_cur choice, and the schedule. The schedule is a list of RoundSchedule, each naming a
 * league_round and holding MatchSchedule entries for single matches. All leaf values are Strings
 * and null until set, and lists are stored and returned as the same reference.
 */
package sports.model;

import java.util.List;

public final class LeagueSchedule {
    private String league_type;
    private List<Option> options;
    private String options_cur;
    private List<Round> rounds;
    /**
     * rounds_cur is kept apart from rounds; nothing checks it against any Round id, so it may be
     * null or name no round in the list.
     */
    private String rounds_cur;
    /**
     * rounds and schedule are separate lists. A RoundSchedule relates to a round only through its
     * league_round String, and nothing here keeps the two lists the same size or in the same
     * order.
     */
    private List<RoundSchedule> schedule;

    public String getLeague_type() {
        return this.league_type;
    }

    public List<Option> getOptions() {
        return this.options;
    }

    public String getOptions_cur() {
        return this.options_cur;
    }

    public List<Round> getRounds() {
        return this.rounds;
    }

    public String getRounds_cur() {
        return this.rounds_cur;
    }

    public List<RoundSchedule> getSchedule() {
        return this.schedule;
    }

    public void setLeague_type(String league_type) {
        this.league_type = league_type;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setOptions_cur(String options_cur) {
        this.options_cur = options_cur;
    }

    public void setRounds(List<Round> rounds) {
        this.rounds = rounds;
    }

    public void setRounds_cur(String rounds_cur) {
        this.rounds_cur = rounds_cur;
    }

    public void setSchedule(List<RoundSchedule> schedule) {
        this.schedule = schedule;
    }

    /**
     * A Round is only an id paired with a name, both Strings, with no check that ids are unique
     * within the list.
     */
    public static final class Round {
        private String id;
        private String name;

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Groups the matches for one league_round value; an empty or null schedule list is stored as
     * given.
     */
    public static final class RoundSchedule {
        private String league_round;
        private List<MatchSchedule> schedule;

        public String getLeague_round() {
            return this.league_round;
        }

        public List<MatchSchedule> getSchedule() {
            return this.schedule;
        }

        public void setLeague_round(String league_round) {
            this.league_round = league_round;
        }

        public void setSchedule(List<MatchSchedule> schedule) {
            this.schedule = schedule;
        }

        /**
         * Home and away values sit in paired fields, such as home_score with away_score and
         * home_score_half with away_score_half. All are Strings, so a score like "2" must be
         * parsed before any arithmetic, and an unset score is null, not zero.
         */
        public static final class MatchSchedule {
            private String away_id;
            private String away_rank;
            private String away_score;
            private String away_score_half;
            private String home_id;
            private String home_rank;
            private String home_score;
            private String home_score_half;
            private String id;
            /**
             * match_state and match_time are free Strings; no format or allowed set of values is
             * enforced here.
             */
            private String match_state;
            private String match_time;

            public String getAway_id() {
                return this.away_id;
            }

            public String getAway_rank() {
                return this.away_rank;
            }

            public String getAway_score() {
                return this.away_score;
            }

            public String getAway_score_half() {
                return this.away_score_half;
            }

            public String getHome_id() {
                return this.home_id;
            }

            public String getHome_rank() {
                return this.home_rank;
            }

            public String getHome_score() {
                return this.home_score;
            }

            public String getHome_score_half() {
                return this.home_score_half;
            }

            public String getId() {
                return this.id;
            }

            public String getMatch_state() {
                return this.match_state;
            }

            public String getMatch_time() {
                return this.match_time;
            }

            public void setAway_id(String away_id) {
                this.away_id = away_id;
            }

            public void setAway_rank(String away_rank) {
                this.away_rank = away_rank;
            }

            public void setAway_score(String away_score) {
                this.away_score = away_score;
            }

            public void setAway_score_half(String away_score_half) {
                this.away_score_half = away_score_half;
            }

            public void setHome_id(String home_id) {
                this.home_id = home_id;
            }

            public void setHome_rank(String home_rank) {
                this.home_rank = home_rank;
            }

            public void setHome_score(String home_score) {
                this.home_score = home_score;
            }

            public void setHome_score_half(String home_score_half) {
                this.home_score_half = home_score_half;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMatch_state(String match_state) {
                this.match_state = match_state;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }
        }
    }
}
