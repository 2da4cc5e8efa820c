package net.gartario.kqd.ui.main.match.all;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import net.gartario.kqd.ui.main.match.bean.ActiveData;

/**
 * 足球比赛列表item
 *
 * match_state: 0 not started, 1 first half, 2 half time, 3 second half, 4 extra time, 5 penalties,
 * -1 finished, -10 cancelled, -11 to be decided, -12 abandoned, -13 interrupted, -14 postponed.
 * Times are epoch seconds: match_time the kick-off, start_time_1 / start_time_3 the real start of
 * the first / second half. The live minute, the progress and the sort keys are worked out here.
 */
@Getter
@Setter
public class FootballCellInfoBean implements Serializable {
    private String id;
    private String league_id;
    private String match_state;
    private String match_time;
    private String start_time_1;
    private String start_time_3;
    private String home_id;
    private String away_id;
    private String home_score;
    private String away_score;
    private String home_score_half;
    private String away_score_half;
    private String home_red;
    private String away_red;
    private String home_yellow;
    private String away_yellow;
    private String home_corner;
    private String away_corner;
    private String home_rank;
    private String away_rank;
    private String issue_num;
    private String exterStr;
    private int is_attach;
    private int lottery_type;
    private int is_dh;
    private int is_sp;
    private int plan_total;
    private String handicap_home;
    private String handicap_goal;
    private String handicap_away;
    private String europe_home;
    private String europe_draw;
    private String europe_away;
    private String overunder_up;
    private String overunder_goal;
    private String overunder_down;
    private ActiveData op_sp_win;
    private ActiveData op_sp_draw;
    private ActiveData op_sp_lose;
    private ActiveData yp_sp_win;
    private ActiveData yp_sp_lose;
    private ActiveData yp_pk_goal;
    private ActiveData dx_sp_win;
    private ActiveData dx_sp_draw;
    private ActiveData dx_sp_lose;
    private List<FootballScheduleEventBean> footballScheduleEvent;

    public int is_sp() {
        return is_sp;
    }

    public int is_dh() {
        return is_dh;
    }

    /**
     * The odds holders the list colours each price by. Where the answer carried none, a holder is
     * built from the raw odds string, as in FootballFeatureBean.
     */
    public ActiveData getOp_sp_win() {
        if (op_sp_win == null) {
            op_sp_win = odds(europe_home);
        }
        return op_sp_win;
    }

    public ActiveData getOp_sp_draw() {
        if (op_sp_draw == null) {
            op_sp_draw = odds(europe_draw);
        }
        return op_sp_draw;
    }

    public ActiveData getOp_sp_lose() {
        if (op_sp_lose == null) {
            op_sp_lose = odds(europe_away);
        }
        return op_sp_lose;
    }

    public ActiveData getYp_sp_win() {
        if (yp_sp_win == null) {
            yp_sp_win = odds(handicap_home);
        }
        return yp_sp_win;
    }

    public ActiveData getYp_pk_goal() {
        if (yp_pk_goal == null) {
            yp_pk_goal = odds(handicap_goal);
        }
        return yp_pk_goal;
    }

    public ActiveData getYp_sp_lose() {
        if (yp_sp_lose == null) {
            yp_sp_lose = odds(handicap_away);
        }
        return yp_sp_lose;
    }

    public ActiveData getDx_sp_win() {
        if (dx_sp_win == null) {
            dx_sp_win = odds(overunder_up);
        }
        return dx_sp_win;
    }

    public ActiveData getDx_sp_draw() {
        if (dx_sp_draw == null) {
            dx_sp_draw = odds(overunder_goal);
        }
        return dx_sp_draw;
    }

    public ActiveData getDx_sp_lose() {
        if (dx_sp_lose == null) {
            dx_sp_lose = odds(overunder_down);
        }
        return dx_sp_lose;
    }

    private static ActiveData odds(String value) {
        ActiveData data = new ActiveData();
        data.setNowValue(value);
        return data;
    }

    /**
     * The minute of play: "23" in the first half (at most "45+"), "67" in the second (at most
     * "90+"), the state's name otherwise.
     */
    public String getMatchLiveTime() {
        int minute = getMinute();
        if ("1".equals(match_state)) {
            return minute > 45 ? "45+" : String.valueOf(minute);
        }
        if ("3".equals(match_state)) {
            return minute > 90 ? "90+" : String.valueOf(minute);
        }
        return getMatchStatusName(match_state);
    }

    /**
     * How far the match is, in minutes of the 90 a progress bar shows.
     */
    public int getProgress() {
        if ("2".equals(match_state)) {
            return 45;
        }
        if ("-1".equals(match_state) || "4".equals(match_state) || "5".equals(match_state)) {
            return 90;
        }
        return Math.max(0, Math.min(getMinute(), 90));
    }

    /**
     * Sort rank of the state: 3 in play, 2 not started, 1 finished, 0 the rest.
     */
    public int getCompareState() {
        int state = toInt(match_state);
        if (state >= 1 && state <= 5) {
            return 3;
        }
        if (state == 0) {
            return 2;
        }
        return state == -1 ? 1 : 0;
    }

    /**
     * Kick-off in epoch seconds; start_time_1 where match_time is missing.
     */
    public int getMatchStartTime() {
        int time = toInt(match_time);
        return time != 0 ? time : toInt(start_time_1);
    }

    private int getMinute() {
        long now = System.currentTimeMillis() / 1000;
        if ("1".equals(match_state)) {
            return (int) ((now - toInt(start_time_1)) / 60) + 1;
        }
        if ("3".equals(match_state)) {
            return (int) ((now - toInt(start_time_3)) / 60) + 46;
        }
        return 0;
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getMatchStatusName(String state) {
        switch (toInt(state)) {
            case 0:
                return "未开";
            case 1:
                return "上半场";
            case 2:
                return "中场";
            case 3:
                return "下半场";
            case 4:
                return "加时";
            case 5:
                return "点球";
            case -1:
                return "完场";
            case -10:
                return "取消";
            case -11:
                return "待定";
            case -12:
                return "腰斩";
            case -13:
                return "中断";
            case -14:
                return "推迟";
            default:
                return "";
        }
    }
}
