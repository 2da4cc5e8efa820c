/*
 * Holds per-team values as six mutable Strings keyed by team_id: v_total beside v_forward,
 * v_goalkeeper, v_guard and v_midfield. Nothing checks that the four parts add up to v_total or
 * that any value is numeric. Each getter returns the stored String, which is null if its setter
 * never ran.
 */
package sports.model;

public final class TeamValue {
    private String team_id;
    private String v_forward;
    private String v_goalkeeper;
    private String v_guard;
    private String v_midfield;
    private String v_total;

    public String getTeam_id() {
        return this.team_id;
    }

    public String getV_forward() {
        return this.v_forward;
    }

    public String getV_goalkeeper() {
        return this.v_goalkeeper;
    }

    public String getV_guard() {
        return this.v_guard;
    }

    public String getV_midfield() {
        return this.v_midfield;
    }

    public String getV_total() {
        return this.v_total;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setV_forward(String v_forward) {
        this.v_forward = v_forward;
    }

    public void setV_goalkeeper(String v_goalkeeper) {
        this.v_goalkeeper = v_goalkeeper;
    }

    public void setV_guard(String v_guard) {
        this.v_guard = v_guard;
    }

    public void setV_midfield(String v_midfield) {
        this.v_midfield = v_midfield;
    }

    public void setV_total(String v_total) {
        this.v_total = v_total;
    }
}
