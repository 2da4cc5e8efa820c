package match.stats;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Handicap trend of the two teams: one row per kind of match (all, home, away...) and a summary
 * of the recent matches (home_near / away_near, near_six_let_goal one result character each).
 */
@Getter
@Setter
public final class TrendGoalBean {
    private List<MatchBean> home;
    private List<MatchBean> away;
    private MatchBean home_near;
    private MatchBean away_near;

    @Getter
    @Setter
    public static final class MatchBean {
        private String name;
        private String match_num;
        private String win_let_goal_num;
        private String draw_let_goal_num;
        private String loss_let_goal_num;
        private String win_let_goal_per;
        private String near_six_let_goal;
    }
}
