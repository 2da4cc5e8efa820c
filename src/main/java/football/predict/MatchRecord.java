/*
 * Common fields of one match row in the history lists: league and team ids, full-time and
 * half-time scores as strings, state, time, issue number and a left/right tag pair. Each history
 * item type extends this class and adds a single payload field.
 */
package football.predict;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MatchRecord {

    private String away_id;

    private String away_score;

    @Setter(AccessLevel.NONE)
    private String away_score_half;

    private String home_id;

    private String home_score;

    @Setter(AccessLevel.NONE)
    private String home_score_half;

    private String id;

    /**
     * This is a primitive int, so a value that is never set reads as 0; the same holds for is_vip.
     */
    private int isRight;

    private int is_vip;

    private String issue_num;

    private String league_id;

    private String lottery_type;

    private String match_state;

    private String match_time;

    private String rightPer;

    private MatchTag tag;

    @Setter
    @Getter
    public static final class MatchTag {
        private TagSide left;
        private TagValue right;

        @Setter
        @Getter
        public static final class TagValue {
            private String key;
            private String value;
        }

        @Setter
        @Getter
        public static final class TagSide {
            private String key;
            private String value;
        }
    }
}
