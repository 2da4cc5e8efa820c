/*
 * Mutable holders for two nullable lists of match records, kept under away and under home, with
 * each entry a MatchInfo. MatchSummary has the same team, league, time and score fields, but only
 * one letgoal line and one totalscore line, each with a single iswin flag, plus resulType.
 */
package app.score

class MatchPair{
    /**
     * Both lists stay null until they are assigned, so callers must handle null as well as an
     * empty list.
     */
    var away:List<MatchInfo>? = null
    var home:List<MatchInfo>? = null
    class MatchInfo{
        var away_name:String? = null
        var away_id:String? = null
        var home_name:String? = null
        var home_id:String? = null
        var match_time:String? = null
        var league_id:String? = null
        var league:String? = null
        /**
         * Scores are held as strings, so an unset score is null rather than 0, and callers must
         * parse them before doing any arithmetic.
         */
        var home_score:String? = null
        var home_score_half:String? = null
        var away_score:String? = null
        var away_score_half:String? = null
        var letgoal_full_goal:String? = null
        var letgoal_half_goal:String? = null
        var totalscore_full_goal:String? = null
        var totalscore_half_goal:String? = null
        /**
         * These Int flags start at 0, so an unset flag reads the same as an explicit 0.
         */
        var isSameLea:Int = 0
        var isSameHA:Int = 0
        var letgoal_half_iswin:Int = 0
        var letgoal_full_iswin:Int = 0
        var totalscore_half_iswin:Int = 0
        var totalscore_full_iswin:Int = 0
    }
    class MatchSummary{
        var away_name:String? = null
        var away_id:String? = null
        var home_name:String? = null
        var home_id:String? = null
        var match_time:String? = null
        var league_id:String? = null
        var league:String? = null
        var home_score:String? = null
        var home_score_half:String? = null
        var away_score:String? = null
        var away_score_half:String? = null
        var letgoal_goal:String? = null
        var totalscore_goal:String? = null
        var letgoal_iswin:Int = 0
        var totalscore_iswin:Int = 0
        var resulType:Int = 0
    }
}
