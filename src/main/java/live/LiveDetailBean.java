package live;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A match's live detail: state, start times (epoch seconds), score, follow flag and live sources.
 * match_state: 0 not started, 1 first half, 2 half time, 3 second half, 4 extra time,
 * 5 penalties, -1 finished, -10 interrupted, -11 pending, -12 cancelled, -13 undecided,
 * -14 postponed.
 */
@Getter
@Setter
public final class LiveDetailBean {
    private String id;
    private String league_id;
    private String league_round;
    private String match_time;
    private String match_state;
    private String start_time_1;
    private String start_time_3;
    private String home_id;
    private String away_id;
    private String home_score;
    private String away_score;
    private int is_attach;
    /** Video live sources ("name##url" each). */
    private List<String> live_sp;
    /** Animated live sources ("name##url" each). */
    private List<String> live_dh;

    /** Whether the user follows the match (1) or not (0). */
    public int is_attach() {
        return is_attach;
    }

    /** The name the screens show for {@code state}. */
    public String getMatchStatusName(String state) {
        switch (state) {
            case "0": return "未开始";
            case "1": return "上半场";
            case "2": return "中场";
            case "3": return "下半场";
            case "4": return "加时";
            case "5": return "点球";
            case "-1": return "完场";
            case "-10": return "中断";
            case "-11": return "待定";
            case "-12": return "取消";
            case "-13": return "未知";
            case "-14": return "推迟";
            default: return "";
        }
    }

    /** The played minute while a half runs ("45+" / "90+" in added time), else "". */
    public String getMatchLiveTime() {
        if ("1".equals(match_state)) {
            long minute = minutesSince(start_time_1) + 1;
            return minute > 45 ? "45+" : String.valueOf(minute);
        }
        if ("3".equals(match_state)) {
            long minute = minutesSince(start_time_3) + 46;
            return minute > 90 ? "90+" : String.valueOf(minute);
        }
        return "";
    }

    /** How far the match has got, in minutes of the 90 (0 before kick-off, 90 when finished). */
    public int getProgress() {
        switch (match_state == null ? "" : match_state) {
            case "1": return (int) Math.min(45, minutesSince(start_time_1) + 1);
            case "2": return 45;
            case "3": return (int) Math.min(90, minutesSince(start_time_3) + 46);
            case "4":
            case "5":
            case "-1": return 90;
            default: return 0;
        }
    }

    private static long minutesSince(String epochSeconds) {
        try {
            long start = Long.parseLong(epochSeconds);
            return Math.max(0, (System.currentTimeMillis() / 1000 - start) / 60);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
