package xd;

import lombok.Getter;
import lombok.Setter;

/**
 * The average of a hundred companies for one outcome: index, win rate and return rate.
 */
@Getter
@Setter
public final class HundredAvgBean {
    private String againstType;
    private String hundredIndex;
    private String hundredWinPer;
    private String hundredReturnPer;
}
