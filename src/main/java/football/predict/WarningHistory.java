/*
 * Response made of PredictBase fields plus match records, each carrying a Warning that holds two
 * MatchRateBean values, all and same.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import fenbeno.MatchRateBean;

@Getter
@Setter
public final class WarningHistory extends PredictBase {

    private List<WarningItem> list;

    @Setter
    @Getter
    public static final class WarningItem extends MatchRecord {
        private Warning warning;
    }

    @Getter
    public static final class Warning {
        private MatchRateBean all;
        private MatchRateBean same;

        /**
         * This hand-written method is the only setter in Warning; same can be read through its
         * getter but has no setter.
         */
        public void setAll(MatchRateBean all) {
            this.all = all;
        }
    }
}
