package app.ui.dispatch;

import android.view.View;

import net.gartario.kqd.data.bean.LeagueBean;
import net.gartario.kqd.data.bean.TeamBean;
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity;
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity;

/**
 * Click listener holding a (team, activity, league) triple and forwarding the
 * click to the match detail activity selected by {@code kind}.
 */
public final class TeamLeagueClickListener implements View.OnClickListener {

    /** Discriminator for which call site this dispatcher serves. Any kind other than 1 goes to the match detail. */
    public static final int KIND_MATCH_DETAIL          = 0;
    public static final int KIND_BASKETBALL_MATCH_LIVE = 1;

    public final int kind;
    public final Object team;
    public final Object host;
    public final Object league;

    /**
     * kind comes last here, after the three objects it qualifies.
     */
    public TeamLeagueClickListener(Object team, Object host, Object league, int kind) {
        this.kind = kind;
        this.team = team;
        this.host = host;
        this.league = league;
    }

    @Override
    public void onClick(View var) {
        switch (kind) {
            case KIND_BASKETBALL_MATCH_LIVE: {
                // For this kind, host must be a MatchBasketBallDetailActivity, or the cast throws
                // ClassCastException on click.
                MatchBasketBallDetailActivity.onAwayTeamClick((TeamBean) team, (MatchBasketBallDetailActivity) host, (LeagueBean) league, var);
                return;
            }
            default: {
                // Every kind except 1, not only KIND_MATCH_DETAIL, casts host to
                // MatchDetailActivity. Both branches call onAwayTeamClick.
                MatchDetailActivity.onAwayTeamClick((TeamBean) team, (MatchDetailActivity) host, (LeagueBean) league, var);
                return;
            }
        }
    }
}
