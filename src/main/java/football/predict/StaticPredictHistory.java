/*
 * Response made of PredictBase fields plus match records, each carrying a MatchAnalysis as
 * staticPredict; the item has a getter for it but no setter.
 */
package football.predict;

import football.analysis.MatchAnalysis;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class StaticPredictHistory extends PredictBase {

    private List<StaticPredictItem> list;

    @Getter
    public static final class StaticPredictItem extends MatchRecord {

        private MatchAnalysis staticPredict;
    }
}
