/*
 * Bet history response: the shared PredictBase fields plus a list of match records, each carrying
 * a MatchDetail under bet_fa.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class BetHistory extends PredictBase {

    private List<BetItem> list;

    @Setter
    @Getter
    public static final class BetItem extends MatchRecord {
        private MatchDetail bet_fa;
    }
}
