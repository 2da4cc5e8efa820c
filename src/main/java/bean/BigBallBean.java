package bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One agency's over/under (大小球) forecast: its name, the forecast text and, when it has one, the
 * over and under percentages.
 */
@Getter
@Setter
public final class BigBallBean {
    private String AgencyName;
    private String ForecasDetail;
    private GraphData GraphData;

    @Getter
    @Setter
    public static final class GraphData {
        private String r1;
        private String r2;
    }
}
