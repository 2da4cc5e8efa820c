package outcome;

import lombok.Getter;
import lombok.Setter;

/**
 * One agency's win/defeat forecast: its name, the forecast text, and the graph's three percentages.
 */
@Getter
@Setter
public final class WinDefeatItem {
    private String AgencyName;
    private String ForecasDetail;
    private GraphData GraphData;

    @Getter
    @Setter
    public static final class GraphData {
        private String r1;
        private String r2;
        private String r3;
    }
}
