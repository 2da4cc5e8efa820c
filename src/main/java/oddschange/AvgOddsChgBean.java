package oddschange;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of an odds change list: the time, the three odds with their percentages, and the colour
 * resources the screen gives them.
 */
@Getter
@Setter
public final class AvgOddsChgBean {
    private String opTime;
    private String homeWin;
    private String draw;
    private String awayWin;
    private String homeWinPer;
    private String drawPer;
    private String awayWinPer;
    private int homeColor;
    private int goalColor;
    private int awayColor;
}
