/*
 * Response made of PredictBase fields plus match records, each adding a SameOddsBean under
 * sameOddsInfo; the items have both getters and setters.
 */
package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsBean;

@Getter
@Setter
public final class SameOddsHistory extends PredictBase {

    private List<SameOddsItem> list;

    @Setter
    @Getter
    public static final class SameOddsItem extends MatchRecord {
        private SameOddsBean sameOddsInfo;
    }
}
