package net.gartario.kqd.ui.main.basketball.match.bean

/**
 * 篮球比赛列表item: match_state as for football ("0" not started, negative finished or off),
 * lottery_type a bit set of the lotteries the match is in, force 1 when the user follows it.
 */
class BasketBallCellInfo {
    var id: String? = null
    var league_id: String? = null
    var match_state: String? = null
    var match_time: String? = null
    var home_id: String? = null
    var away_id: String? = null
    var home_score: String? = null
    var away_score: String? = null
    var lottery_type: Int = 0
    var force: Int = 0
}
