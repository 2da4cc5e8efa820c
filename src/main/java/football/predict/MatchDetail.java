/*
 * Groups a BetFaInfo, a list of HundredAvgBean entries and a PredictPair; Lombok generates getters
 * only, no setters.
 */
package football.predict;

import xd.BetFaInfo;
import xd.HundredAvgBean;
import java.util.List;
import lombok.Getter;

@Getter
public final class MatchDetail {

    private BetFaInfo betFa;
    private List<HundredAvgBean> hundredAvg;
    private PredictPair predict;
}
