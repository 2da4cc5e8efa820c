package app.match

/**
 * 功能：比赛详情
 */
class MatchDetail {
    /**
     * 首发阵容
     */
    var starting: StartingLineup? = null

    /**
     * 替补阵容
     */
    var substitutes: SubstituteLineup? = null

    /**
     * 禁赛
     */
    var suspend: SuspendLineup? = null

    /**
     * 功能：球员
     */
    class Player {
        //球员名字
        var player_name: String? = null
        //球员号码
        var player_num: String? = null
    }

    /**
     * 功能：球员对
     */
    class PlayerPair {
        /**
         * 主队
         */
        var home: Player? = null
        /**
         * 客队
         */
        var away: Player? = null
    }

    /**
     * 功能：首发阵容
     */
    class StartingLineup {
        /**
         * 主队
         */
        var home: List<Player>? = null
        /**
         * 客队
         */
        var away: List<Player>? = null
    }

    /**
     * 功能：替补阵容
     */
    class SubstituteLineup {
        /**
         * 主队
         */
        var home: List<Player>? = null
        /**
         * 客队
         */
        var away: List<Player>? = null
    }

    /**
     * 功能：禁赛
     */
    class SuspendLineup {
        /**
         * 主队
         */
        var home: List<Player>? = null
        /**
         * 客队
         */
        var away: List<Player>? = null
    }
}
