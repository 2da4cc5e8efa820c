/*
 * Mutable holder pairing a home and an away string with a Double for each side. Nothing is
 * validated, so any field may be null until its setter runs.
 */
package fenbeno;

public final class MatchRateBean {
    private String away;
    /**
     * A boxed Double is used so that an absent value stays null rather than becoming 0.0.
     */
    private Double away_r;
    private String home;
    private Double home_r;

    public String getAway() {
        return this.away;
    }

    public Double getAway_r() {
        return this.away_r;
    }

    public String getHome() {
        return this.home;
    }

    public Double getHome_r() {
        return this.home_r;
    }

    public void setAway(String str) {
        this.away = str;
    }

    public void setAway_r(Double d) {
        this.away_r = d;
    }

    public void setHome(String str) {
        this.home = str;
    }

    public void setHome_r(Double d) {
        this.home_r = d;
    }
}
