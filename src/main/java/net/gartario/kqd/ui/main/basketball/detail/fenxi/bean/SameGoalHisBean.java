package net.gartario.kqd.ui.main.basketball.detail.fenxi.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Past matches of each team played on the same handicap line; goal_res 1 won, 2 push, else lost.
 */
@Getter
@Setter
public final class SameGoalHisBean {
    private List<HomeBean> home;
    private List<HomeBean> away;

    @Getter
    @Setter
    public static final class HomeBean {
        private String league;
        private String match_time;
        private String home_name;
        private String away_name;
        private String home_score;
        private String away_score;
        private String goal;
        private int goal_res;
    }
}
