/*
 * Forecast history response: PredictBase fields plus match records, each holding a Forecast that
 * pairs a PredictionInfo with a list of WinDefeatItem entries.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import od.PredictionInfo;
import outcome.WinDefeatItem;

@Getter
@Setter
public final class ForecastHistory extends PredictBase {

    private List<ForecastItem> list;

    @Getter
    public static final class ForecastItem extends MatchRecord {
        private Forecast forecast;
    }

    @Getter
    public static final class Forecast {
        private PredictionInfo prediction;
        /**
         * Because the field name starts with a capital letter, Lombok names its getter
         * getWinAndDefeat.
         */
        private List<WinDefeatItem> WinAndDefeat;
    }
}
