package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import bean.MatchValueBean;

@Getter
@Setter
public final class PlayValueHistory extends PredictBase {

    private List<PlayValueItem> list;

    @Setter
    @Getter
    public static final class PlayValueItem extends MatchRecord {
        /**
         * The snake-case name is kept, so the accessors are getPlay_value and setPlay_value.
         */
        private MatchValueBean play_value;
    }
}
