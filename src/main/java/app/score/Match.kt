/*
 * Flat record of one match: teams, full and half-time scores, kickoff time, and full and half
 * handicap and total-goal lines, each with a result flag. MatchDetail carries a similar set with
 * one line per market, plus a schedule id and resulType.
 */
package app.score

class Match {
    var type: String? = null
    var league: String? = null
    var league_id: String? = null
    var home_name: String? = null
    var home_id: String? = null
    var away_name: String? = null
    var away_id: String? = null
    var home_score: String? = null
    var away_score: String? = null
    var home_score_half: String? = null
    var away_score_half: String? = null
    var match_time: String? = null
    var isSameHA: Int = 0

    // 让球 (全场/半场)
    var letgoal_full_goal: String? = null
    /**
     * Each iswin flag defaults to 0 when the data lacks it, so a 0 cannot be told apart from a
     * missing value.
     */
    var letgoal_full_iswin: Int = 0
    var letgoal_half_goal: String? = null
    var letgoal_half_iswin: Int = 0

    // 大小球 (全场/半场)
    var totalscore_full_goal: String? = null
    var totalscore_full_iswin: Int = 0
    var totalscore_half_goal: String? = null
    var totalscore_half_iswin: Int = 0

    class MatchDetail {
        var league: String? = null
        var league_id: String? = null
        var home_name: String? = null
        var away_name: String? = null
        var home_id: String? = null

        var away_id: String? = null

        var letgoal_goal: String? = null    // 让球
        var totalscore_goal: String? = null // 大小球

        var letgoal_iswin: Int = 0
        var totalscore_iswin: Int = 0
        var resulType : Int = 0

        var home_score: String? = null

        var away_score: String? = null
        /**
         * schedule_id appears only in MatchDetail, not in the outer Match.
         */
        var schedule_id: String? = null

        var home_score_half: String? = null

        var away_score_half: String? = null
        var type: String? = null

        var match_time: String? = null
    }
}
