/*
 * Holds one player's assist figures as six mutable Strings: an assist value beside home_assist and
 * away_assist, plus player_id, player_name and team_id. Nothing checks that the values agree or
 * are numeric; for example, home "3", away "2" and assist "4" are stored exactly as given. Each
 * field stays null until its setter runs.
 */
package sports.model;

public final class PlayerAssist {
    private String assist;
    private String away_assist;
    private String home_assist;
    private String player_id;
    private String player_name;
    private String team_id;

    public String getAssist() {
        return this.assist;
    }

    public String getAway_assist() {
        return this.away_assist;
    }

    public String getHome_assist() {
        return this.home_assist;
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

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public void setAway_assist(String away_assist) {
        this.away_assist = away_assist;
    }

    public void setHome_assist(String home_assist) {
        this.home_assist = home_assist;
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
