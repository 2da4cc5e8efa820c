package od;

import lombok.Getter;
import lombok.Setter;

/**
 * A model's forecast for the three outcomes.
 */
@Getter
@Setter
public final class PredictInfo {
    private PredictOutcomeBean win;
    private PredictOutcomeBean draw;
    private PredictOutcomeBean loss;

    /**
     * One outcome: its probability as text ("45" or "45%") and its rank ("推荐", "不推荐"...).
     */
    @Getter
    @Setter
    public static final class PredictOutcomeBean {
        private String per;
        private String rank;
    }
}
