/*
 * Holds fixtures as two ScheduleGroup values, before and future, each with separate home and away
 * lists of ScheduleMatch. Every ScheduleMatch field is a raw string, and getScore is the only
 * derived value. The outer class and ScheduleGroup have getters only, returning the stored
 * references, so a missing group or list reads as null.
 */
package match.stats;

import java.util.List;

/**
 * 赛程安排
 */
public final class MatchSchedule {
    private ScheduleGroup before;
    private ScheduleGroup future;

    public ScheduleGroup getBefore() {
        return before;
    }

    public ScheduleGroup getFuture() {
        return future;
    }

    public static final class ScheduleGroup {
        /**
         * The list itself is returned, not a copy, so changes made through the getter alter this
         * group.
         */
        private List<ScheduleMatch> home;
        private List<ScheduleMatch> away;

        public List<ScheduleMatch> getAway() {
            return away;
        }

        public List<ScheduleMatch> getHome() {
            return home;
        }
    }

    public static final class ScheduleMatch {
        private String match_time;//比赛时间
        private String type;
        private String away_name;//客队名称
        private String home_name;//主队名称
        /**
         * Read only through getScore; neither score has a getter of its own.
         */
        private String away_score;//客队比分
        private String home_score;//主队比分
        private String future_time;
        private String league;//联赛名称

        public String getAway_name() {
            return away_name;
        }

        public String getFuture_time() {
            return future_time;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getLeague() {
            return league;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getScore() {
            // Home score comes first: home "98" and away "87" give "98-87". String.format prints
            // null as "null", so an unfilled pair gives "null-null" rather than throwing.
            return String.format("%s-%s", home_score, away_score);
        }

        public String getType() {
            return type;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
