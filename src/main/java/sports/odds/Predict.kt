package sports.odds

import matchvalue.TeamDataBean

/**
 * The discrete model's verdict: the two picks, whether the model was right, and the analysis
 * rows (each shown as a win/draw/loss row of [TeamDataBean]).
 */
class Predict {
    var first: String? = null
    var second: String? = null
    var is_right: String? = null
    var first_discrete_count: TeamDataBean? = null
    var discrete_count: TeamDataBean? = null
    var amplitude_count: TeamDataBean? = null
    var variable_count: TeamDataBean? = null
    var mean_count: TeamDataBean? = null
    var assoc_count: TeamDataBean? = null
}
