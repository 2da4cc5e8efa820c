/*
 * Pairs an id with a name_cn as two mutable Strings; LeagueDetail, LeagueInfo and LeagueSchedule
 * each hold a list of these.
 */
package sports.model;

public final class Option {
    private String id;
    private String name_cn;

    public String getId() {
        return this.id;
    }

    public String getName_cn() {
        return this.name_cn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }
}
