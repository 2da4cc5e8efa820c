package net.gartario.kqd.ui.main.basketball.match.bean

/**
 * 篮球比赛列表item: match_state as for football ("0" not started, negative finished or off),
 * lottery_type a bit set of the lotteries the match is in, force 1 when the user follows it.
 */
class BasketBallCellInfo {
    var id: String? = null
    var league_id: String? = null
    var match_state: String? = null
    var match_time: String = ""
    var home_id: String? = null
    var away_id: String? = null
    var home_score: String? = null
    var away_score: String? = null
    var lottery_type: Int = 0
    var force: Int = 0
    /** The list sets it on the rows it shows. */
    private var bShowDay = false

    /** Sort rank of the state: 3 in play, 2 not started, 1 finished, 0 the rest. */
    val compareState: Int
        get() {
            val state = match_state?.toIntOrNull() ?: return 0
            return if (state > 0) 3 else if (state == 0) 2 else if (state == -1) 1 else 0
        }

    fun setbShowDay(bShowDay: Boolean) {
        this.bShowDay = bShowDay
    }
}
