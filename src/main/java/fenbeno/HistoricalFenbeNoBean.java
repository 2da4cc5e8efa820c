package fenbeno;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Past matches of both teams graded by how the stronger side fared; strong is 1 when the home team
 * is the stronger one.
 */
@Getter
@Setter
public final class HistoricalFenbeNoBean {
    private int strong;
    private List<FenbeNoBaseBean> home;
    private List<FenbeNoBaseBean> away;

    /**
     * One past match. type: 1 大胜, 2 小胜, 4 中冷, 5 大冷, other 小冷; is_same "0" = not the same
     * home/away setting.
     */
    @Getter
    @Setter
    public static final class FenbeNoBaseBean {
        private String type;
        private String is_same;
        private String match_time;
        private String home_id;
        private String away_id;
        private String home_score;
        private String away_score;
        /** Whether a divider follows this row. */
        public boolean bottom = true;
    }
}
