package bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The upset history of a match's two teams, as the 历史假球 view reads it: the teams, and for
 * each side its past matches graded by how the stronger team fared.
 */
@Getter
@Setter
public class WarningBean {
    private String home_id;
    private String away_id;
    private HistoryBean history;

    /**
     * strong is 1 when the home team is the stronger one, 0 when the away team is.
     */
    @Getter
    @Setter
    public static class HistoryBean {
        private Integer strong;
        private List<HistoryBaseBean> home;
        private List<HistoryBaseBean> away;

        /**
         * One past match. type: 1 大胜, 2 小胜, 4 中冷, 5 大冷, other 小冷; is_same "0" when it was
         * not played with the same home/away setting.
         */
        @Getter
        @Setter
        public static class HistoryBaseBean {
            private String type;
            private String is_same;
        }
    }
}
