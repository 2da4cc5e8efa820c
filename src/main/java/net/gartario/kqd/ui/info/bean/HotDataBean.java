/*
 * Serializable record with ids, a logo, full and short Chinese names, a type string, a current
 * season and a season list, all read and written through plain accessors; the two adapters here
 * read its logo and names.
 */
package net.gartario.kqd.ui.info.bean;

import java.io.Serializable;
import java.util.List;

public class HotDataBean implements Serializable {
    /**
     * Kept apart from match_season; nothing here checks that it appears in that list.
     */
    private String curr_season;
    private String id;
    private String league_id;
    private String logo;
    private List<String> match_season;
    private String name_cn;
    private String name_cn_short;
    /**
     * Held as a string; no values are checked here.
     */
    private String type;

    public String getCurr_season() {
        return this.curr_season;
    }

    public String getId() {
        return this.id;
    }

    public String getLeague_id() {
        return this.league_id;
    }

    public String getLogo() {
        return this.logo;
    }

    public List<String> getMatch_season() {
        return this.match_season;
    }

    public String getName_cn() {
        return this.name_cn;
    }

    public String getName_cn_short() {
        return this.name_cn_short;
    }

    public String getType() {
        return this.type;
    }

    public void setCurr_season(String curr_season) {
        this.curr_season = curr_season;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getMatch_season.
     */
    public void setMatch_season(List<String> list) {
        this.match_season = list;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_cn_short(String name_cn_short) {
        this.name_cn_short = name_cn_short;
    }

    public void setType(String type) {
        this.type = type;
    }
}
