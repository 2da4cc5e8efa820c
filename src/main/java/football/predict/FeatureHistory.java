/*
 * Feature history response: PredictBase fields plus match records that each add a RecordData
 * feature, which has only a getter.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import matchstats.RecordData;

@Getter
@Setter
public final class FeatureHistory extends PredictBase {

    private List<FeatureItem> list;

    @Getter
    public static final class FeatureItem extends MatchRecord {
        private RecordData feature;
    }
}
