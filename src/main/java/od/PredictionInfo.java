package od;

import lombok.Getter;
import lombok.Setter;

/**
 * A prediction panel: the forecast, the three average odds lines, the model's hit rate, and the
 * title the screen shows above it.
 */
@Getter
@Setter
public final class PredictionInfo {
    private String titleStr;
    private String rightPer;
    private PredictInfo predict;
    private EuropeOddsBean europeOdds;
    private EuropeOddsBean handicapOdds;
    private EuropeOddsBean overOdds;
}
