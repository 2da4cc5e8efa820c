package matchbean;

import lombok.Getter;
import lombok.Setter;

/**
 * A live match-state push (websocket type match_state): the match, its new state and start times,
 * or, with bAllUpdate, a request to redraw every match.
 */
@Getter
@Setter
public final class MatchStateBean {
    private int id;
    private int schedule_id;
    private int match_state;
    private long start_time_1;
    private long start_time_3;
    private boolean bAllUpdate;

    /** Whether every match is to be redrawn, not only schedule_id. */
    public boolean isbAllUpdate() {
        return bAllUpdate;
    }
}
