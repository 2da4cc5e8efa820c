package match;

import live.LiveDetailBean;
import lombok.Getter;
import lombok.Setter;

/**
 * A match as the screens show it: teams, logos, score, league, state. {@link #newInstance()} is
 * the match the detail screen has open, shared by its tabs; lists hold their own instances.
 */
@Getter
@Setter
public final class MatchInfo {
    private static final MatchInfo current = new MatchInfo();

    private String matchId;
    private String homeid;
    private String awayid;
    private String homeName;
    private String awayName;
    private String homeLogo;
    private String awayLogo;
    private String home_score;
    private String away_score;
    private String homeScore;
    private String awayScore;
    private String league_Name;
    private String leagueName;
    private String league_color;
    private String issueNum;
    private String matchState;
    private String matchTime;
    private String vipMatchCount;
    private LiveDetailBean liveDetailBean;

    /** The match the detail screen has open. */
    public static MatchInfo newInstance() {
        return current;
    }
}
