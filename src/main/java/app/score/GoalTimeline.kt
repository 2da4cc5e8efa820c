/*
 * Holds two nullable lists of GoalEvent, each event pairing a time with home and away goal and
 * lost counts as strings.
 */
package app.score

class GoalTimeline   {
    var g1: List<GoalEvent>? = null
    var g2: List<GoalEvent>? = null

    class GoalEvent {
        var time: String?=null          // 进球时间
        var home_goal: String?=null
        var away_goal: String?=null
        var home_lost: String?=null
        var away_lost: String?=null
    }
}
