package sd;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import od.PredictionInfo;
import rebound.ReboundListBean;

/**
 * The "extreme rebound" analysis: one row per team and the forecast drawn from them.
 */
@Getter
@Setter
public final class ExtremeReboundBean {
    private List<ReboundListBean> reboundList;
    private PredictionInfo predict;
}
