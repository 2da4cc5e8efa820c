package discrete

/**
 * A page of the discrete-rate list (getFootballDiscreteList): matches of a day with the average
 * home/draw/away odds of the chosen bookmakers and how far the bookmakers' odds spread (standard
 * deviation over the mean, in %).
 */
class DiscreateList {
    var list: MutableList<DiscreateItem>? = null

    class DiscreateItem {
        var id: String? = null
        var league_id: String? = null
        var match_time: String? = null
        var match_state: String? = null
        var home_id: String? = null
        var away_id: String? = null
        var home_score: String? = null
        var away_score: String? = null
        var issue_num: String? = null
        var homeWinAvg: String? = null
        var drawAvg: String? = null
        var awayWinAvg: String? = null
        var homeWinDiscrete: String? = null
        var drawDiscrete: String? = null
        var awayWinDiscrete: String? = null
    }
}
