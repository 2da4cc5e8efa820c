package football.predict;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import playvalue.PlayValue;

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
        private PlayValue play_value;
    }
}
