/*
 * Holds a league's info as plain fields with getters and setters, and no checks or copying. It
 * shares league_type, options, options_cur and rules with LeagueDetail but has no league_id, and
 * it groups its standings through the nested ScoreGroup. Unset fields stay null.
 */
package sports.model;

import java.util.List;

public final class LeagueInfo {
    private String league_type;
    private List<Option> options;
    private String options_cur;
    private String rules;
    /**
     * Unlike LeagueDetail, scores here is a list of ScoreGroup, and each group wraps its own
     * TeamRecord list.
     */
    private List<ScoreGroup> scores;

    public String getLeague_type() {
        return this.league_type;
    }

    public List<Option> getOptions() {
        return this.options;
    }

    public String getOptions_cur() {
        return this.options_cur;
    }

    public String getRules() {
        return this.rules;
    }

    public List<ScoreGroup> getScores() {
        return this.scores;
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

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setScores(List<ScoreGroup> scores) {
        this.scores = scores;
    }

    /**
     * Each ScoreGroup pairs a league_group label String with its own TeamRecord list; nothing ties
     * the label to the teams listed, and the setter keeps the given list itself.
     */
    public static final class ScoreGroup {
        private String league_group;
        private List<TeamRecord> scores;

        public String getLeague_group() {
            return this.league_group;
        }

        public List<TeamRecord> getScores() {
            return this.scores;
        }

        public void setLeague_group(String league_group) {
            this.league_group = league_group;
        }

        public void setScores(List<TeamRecord> scores) {
            this.scores = scores;
        }
    }
}
