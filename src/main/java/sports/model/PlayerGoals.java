/*
 * Holds one player's goal figures as six mutable Strings: a goals value beside home_goals and
 * away_goals, plus player_id, player_name and team_id. Nothing checks that the values agree or are
 * numeric; for example, home "1", away "1" and goals "3" are stored exactly as given. Each field
 * stays null until its setter runs.
 */
package sports.model;

public final class PlayerGoals {
    private String away_goals;
    private String goals;
    private String home_goals;
    private String player_id;
    private String player_name;
    private String team_id;

    public String getAway_goals() {
        return this.away_goals;
    }

    public String getGoals() {
        return this.goals;
    }

    public String getHome_goals() {
        return this.home_goals;
    }

    public String getPlayer_id() {
        return this.player_id;
    }

    public String getPlayer_name() {
        return this.player_name;
    }

    public String getTeam_id() {
        return this.team_id;
    }

    public void setAway_goals(String away_goals) {
        this.away_goals = away_goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public void setHome_goals(String home_goals) {
        this.home_goals = home_goals;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
