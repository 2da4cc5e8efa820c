/*
 * Response made of PredictBase fields plus match records that each add a MatchOdds under trade,
 * with both getters and setters.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import app.data.odds.MatchOdds;

@Getter
@Setter
public final class TradeHistory extends PredictBase {

    private List<TradeItem> list;

    @Setter
    @Getter
    public static final class TradeItem extends MatchRecord {
        private MatchOdds trade;
    }
}
