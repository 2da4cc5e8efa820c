/*
 * Holds the recent matches of the home and away teams as separate nullable lists of RecentMatch,
 * with scores and times kept as strings.
 */
package app.score

class RecentForm {
    var home: List<RecentMatch>? = null
    var away: List<RecentMatch>? = null

    class RecentMatch{
        var type: String? = null      // 比赛类型
        var match_time: String? = null// 时间
        var league: String? = null    // 联赛
        var home_name: String? = null
        var away_name: String? = null
        var score: String? = null     // 比分
        var apart: String? = null
    }
}
