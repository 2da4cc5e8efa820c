/*
 * Holds three identically shaped groups of team statistics, each split into total and same-side
 * views with home and away TeamStats. The getters on the side classes write a default team name
 * into a TeamStats the first time it is read with no name, so the stored object itself changes.
 */
package app.score

class AnalysisData {
    var c1 : OverallStats ?= null
    var c2 : SecondOverallStats ?= null
    var c3 : ThirdOverallStats ?= null

    class OverallStats {
        var total : TotalSideStats ?= null
        var same : SameSideStats ?= null
    }

    class SecondOverallStats {
        var total : TotalSideStats ?= null
        var same : SameSideStats ?= null
    }

    class ThirdOverallStats {
        var total : TotalSideStats ?= null
        var same : SameSideStats ?= null
    }

    class SameSideStats {
        var home: TeamStats?=null
            get() {
                // Reading home returns null when the field is null. Otherwise a missing name
                // becomes "主队" and stays set for all later reads.
                return field?.apply {
                    if (name == null) name = "主队"
                }
            }
        var away: TeamStats?=null
            get() {
                return field?.apply {
                    if (name == null) name = "客队"
                }
            }
    }

    class TotalSideStats  {
        var home: TeamStats?=null
            get() {
                return field?.apply {
                    if (name == null) name = "主队"
                }
            }
        var away: TeamStats?=null
            get() {
                return field?.apply {
                    if (name == null) name = "客队"
                }
            }
    }

    class TeamStats {
        /**
         * Every value here is a string, so any arithmetic needs the caller to parse it first.
         */
        var name: String? = null
        var match: String? = null     // 胜/平/负场次
        var per_win: String? = null   // 胜率
        var per_draw: String? = null  // 平率
        var per_lose: String? = null  // 负率
        var in_total: String? = null  // 进球数
        var lose_total: String? = null// 失球数
        var in_avg: String? = null    // 场均进球
        var lose_avg: String? = null  // 场均失球
    }

}
