/*
 * Response made of PredictBase fields plus match records that each add an ExtremeReboundBean;
 * ReboundItem has getters only.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import sd.ExtremeReboundBean;

@Getter
@Setter
public final class ReboundHistory extends PredictBase {

    private List<ReboundItem> list;

    @Getter
    public static final class ReboundItem extends MatchRecord {
        private ExtremeReboundBean rebound;
    }
}
