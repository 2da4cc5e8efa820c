package matchvalue;

import lombok.Getter;
import lombok.Setter;

/**
 * One win/draw/loss row of an analysis table: counts and rates per outcome, the colours the
 * screen gives them, its name and help text.
 */
@Getter
@Setter
public final class TeamDataBean {
    private String name;
    private String content;
    private int win;
    private int draw;
    private int loss;
    private String winPer;
    private String drawPer;
    private String lossPer;
    private int winColor;
    private int drawColor;
    private int lossColor;
    /** Help icon shown beside the row; -1 for none. */
    private int helpRes = -1;
    /** Whether this is the table's last row (no divider under it); screens read it as isBottom. */
    public boolean bottom;
}
