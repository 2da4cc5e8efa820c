package bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One agency's "both teams score" forecast: its name, the forecast text and the yes/no
 * percentages.
 */
@Getter
@Setter
public final class CanGoalBean {
    private String AgencyName;
    private String ForecasDetail;
    private BigBallBean.GraphData GraphData;
}
