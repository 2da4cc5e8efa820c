/*
 * Response made of PredictBase fields plus match records that each add a JcSameInfo; the items
 * expose only getters.
 */
package football.predict;

import java.util.List;
import jcsame.JcSameInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class JcSameHistory extends PredictBase {

    private List<JcSameItem> list;

    @Getter
    public static final class JcSameItem extends MatchRecord {
        private JcSameInfo jcsame;
    }
}
