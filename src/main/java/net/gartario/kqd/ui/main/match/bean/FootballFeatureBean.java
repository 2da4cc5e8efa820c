/*
 * Describes one match row: ids, ranks, time, flags and nine odds values, each held in a lazily
 * created ActiveData. The europe_*, handicap_* and overunder_* strings seed their ActiveData when
 * it is first fetched. Their setters store the string and also push it through
 * ActiveData.setNowValue, so each update records the previous value and a change status. Their
 * getters read back from the ActiveData, so an empty value returns as "-" instead of the raw
 * field. Whether an update counts as a change depends on whether the ActiveData was created before
 * the first set.
 */
package net.gartario.kqd.ui.main.match.bean;

import java.io.Serializable;

public class FootballFeatureBean implements Serializable {

    private String away_id;
    private String away_rank;
    /**
     * Created on first get from overunder_up (win), overunder_goal (draw) and overunder_down
     * (lose), and null until then.
     */
    private ActiveData dx_sp_draw;
    private ActiveData dx_sp_lose;
    private ActiveData dx_sp_win;
    /**
     * Raw strings that seed the matching ActiveData once and are written by their setters. Their
     * public getters do not read these fields.
     */
    private String europe_away;
    private String europe_draw;
    private String europe_home;
    private String handicap_away;
    private String handicap_goal;
    private String handicap_home;
    private String home_id;
    private String home_rank;
    private String id;
    private int is_sp;
    private String issue_num;
    private String league_id;
    private String lottery_type;
    private String match_time;
    /**
     * Created on first get from europe_home (win), europe_draw (draw) and europe_away (lose).
     */
    private ActiveData op_sp_draw;
    private ActiveData op_sp_lose;
    private ActiveData op_sp_win;
    private String overunder_down;
    private String overunder_goal;
    private String overunder_up;
    /**
     * 是否为重点
     */
    private String is_important;
    private int is_dh;
    private int plan_total;
    private int vip_type;
    private boolean showatten;
    /**
     * 是否有附加选项
     */
    private int is_attach;

    /**
     * Created on first get from handicap_home (win), handicap_away (lose) and handicap_goal; only
     * yp_sp_win can also be replaced by a setter.
     */
    private ActiveData yp_sp_win;
    private ActiveData yp_sp_lose;
    private ActiveData yp_pk_goal;

    /**
     * Seeding happens at most once. A null or empty string stores "-", and later changes reach the
     * object only through setOverunder_goal.
     */
    public ActiveData getDx_sp_draw() {
        if (dx_sp_draw == null) {
            dx_sp_draw = new ActiveData();
            dx_sp_draw.setNowValue(overunder_goal);
        }
        return dx_sp_draw;
    }

    public ActiveData getDx_sp_lose() {
        if (dx_sp_lose == null) {
            dx_sp_lose = new ActiveData();
            dx_sp_lose.setNowValue(overunder_down);
        }
        return dx_sp_lose;
    }

    public ActiveData getDx_sp_win() {
        if (dx_sp_win == null) {
            dx_sp_win = new ActiveData();
            dx_sp_win.setNowValue(overunder_up);
        }
        return dx_sp_win;
    }

    public ActiveData getOp_sp_draw() {
        if (op_sp_draw == null) {
            op_sp_draw = new ActiveData();
            op_sp_draw.setNowValue(europe_draw);
        }
        return op_sp_draw;
    }

    public ActiveData getOp_sp_lose() {
        if (op_sp_lose == null) {
            op_sp_lose = new ActiveData();
            op_sp_lose.setNowValue(europe_away);
        }
        return op_sp_lose;
    }

    public ActiveData getOp_sp_win() {
        if (op_sp_win == null) {
            op_sp_win = new ActiveData();
            op_sp_win.setNowValue(europe_home);
        }
        return op_sp_win;
    }

    public ActiveData getYp_pk_goal() {
        if (yp_pk_goal == null) {
            yp_pk_goal = new ActiveData();
            yp_pk_goal.setNowValue(handicap_goal);
        }
        return yp_pk_goal;
    }

    public ActiveData getYp_sp_lose() {
        if (yp_sp_lose == null) {
            yp_sp_lose = new ActiveData();
            yp_sp_lose.setNowValue(handicap_away);
        }
        return yp_sp_lose;
    }

    public ActiveData getYp_sp_win() {
        if (yp_sp_win == null) {
            yp_sp_win = new ActiveData();
            yp_sp_win.setNowValue(handicap_home);
        }
        return yp_sp_win;
    }

    /**
     * The field is assigned before the getter runs. If the ActiveData does not exist yet, it is
     * seeded with the new value, and the second setNowValue with that same value is not a change.
     * Example: setEurope_away("2.10") on a fresh bean leaves status normal. If getEurope_away()
     * ran first, it seeded "-", and the same set then marks CHANGED.
     */
    public void setEurope_away(String europe_away) {
        this.europe_away = europe_away;
        getOp_sp_lose().setNowValue(europe_away);
    }

    public void setEurope_draw(String europe_draw) {
        this.europe_draw = europe_draw;
        getOp_sp_draw().setNowValue(europe_draw);
    }

    public void setEurope_home(String europe_home) {
        this.europe_home = europe_home;
        getOp_sp_win().setNowValue(europe_home);
    }

    public void setHandicap_away(String handicap_away) {
        this.handicap_away = handicap_away;
        getYp_sp_lose().setNowValue(handicap_away);
    }

    public void setHandicap_goal(String handicap_goal) {
        this.handicap_goal = handicap_goal;
        getYp_pk_goal().setNowValue(handicap_goal);
    }

    public void setHandicap_home(String handicap_home) {
        this.handicap_home = handicap_home;
        getYp_sp_win().setNowValue(handicap_home);
    }

    public void setOverunder_down(String overunder_down) {
        this.overunder_down = overunder_down;
        getDx_sp_lose().setNowValue(overunder_down);
    }

    public void setOverunder_goal(String overunder_goal) {
        this.overunder_goal = overunder_goal;
        getDx_sp_draw().setNowValue(overunder_goal);
    }

    public void setOverunder_up(String overunder_up) {
        this.overunder_up = overunder_up;
        getDx_sp_win().setNowValue(overunder_up);
    }


    public String getAway_id() {
        return away_id;
    }

    public String getAway_rank() {
        return away_rank;
    }

    /**
     * Reads through the ActiveData, creating it on first use, so a missing europe_away yields "-".
     */
    public String getEurope_away() {
        return getOp_sp_lose().getNowValue();
    }

    public String getEurope_draw() {
        return getOp_sp_draw().getNowValue();
    }

    public String getEurope_home() {
        return getOp_sp_win().getNowValue();
    }

    public String getHandicap_away() {
        return getYp_sp_lose().getNowValue();
    }

    public String getHandicap_goal() {
        return getYp_pk_goal().getNowValue();
    }

    public String getHandicap_home() {
        return getYp_sp_win().getNowValue();
    }

    public String getHome_id() {
        return home_id;
    }

    public String getHome_rank() {
        return home_rank;
    }

    public String getId() {
        return id;
    }

    public int getIs_sp() {
        return is_sp;
    }

    public String getIssue_num() {
        return issue_num;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLottery_type() {
        return lottery_type;
    }

    public String getMatch_time() {
        return match_time;
    }

    /**
     * Returns the value held by dx_sp_lose, which can differ from the overunder_down field if only
     * the ActiveData was updated.
     */
    public String getOverunder_down() {
        return getDx_sp_lose().getNowValue();
    }

    public String getOverunder_goal() {
        return getDx_sp_draw().getNowValue();
    }

    public String getOverunder_up() {
        return getDx_sp_win().getNowValue();
    }

    public void setAway_id(String away_id) {
        this.away_id = away_id;
    }

    public void setAway_rank(String away_rank) {
        this.away_rank = away_rank;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public void setHome_rank(String home_rank) {
        this.home_rank = home_rank;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssue_num(String issue_num) {
        this.issue_num = issue_num;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setLottery_type(String lottery_type) {
        this.lottery_type = lottery_type;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getIs_important() {
        return is_important;
    }

    public void setIs_important(String is_important) {
        this.is_important = is_important;
    }

    public int getIs_dh() {
        return is_dh;
    }

    public int getPlan_total() {
        return plan_total;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getIs_attach() {
        return is_attach;
    }

    public void setIs_attach(int is_attach) {
        this.is_attach = is_attach;
    }

    public boolean isShowatten() {
        return showatten;
    }

    public void setShowatten(boolean showatten) {
        this.showatten = showatten;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * Replaces the ActiveData without touching handicap_home. Passing null makes the next get
     * recreate it from handicap_home, losing lastValue and status.
     */
    public void setYp_sp_win(ActiveData yp_sp_win) {
        this.yp_sp_win = yp_sp_win;
    }
}
