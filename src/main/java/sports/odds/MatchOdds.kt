/*
 * Holds one match's odds from one company: current and first discrete and average values for home,
 * draw and away, all as strings. chgList nests the change history as a list of xAxis labels plus
 * one ChangePoint list for each outcome.
 */
package sports.odds

class MatchOdds {
    var matchId:String? = null
    var companyId:String? = null
    var homeWinDiscrete:String? = null
    var drawDiscrete:String? = null
    var awayWinDiscrete:String? = null
    var firsAwayWinDiscrete:String? = null
    var firstHomeWinDiscrete:String? = null
    var firstDrawDiscrete:String? = null
    var avgHomeWin:String? = null
    var avgDraw:String? = null
    var avgAwayWin:String? = null
    var firstAvgHomeWin:String? = null
    var firstAvgDraw:String? = null
    var firstAvgAwayWin:String? = null
    /**
     * Any code can read predict, but only code inside MatchOdds can assign it.
     */
    var predict:Predict? = null
        private set
    var chgList:ChangeList? = null

    class ChangeList {
        var xAxis:List<String>? = null
        var list:ChangeSeries? = null

        class ChangeSeries {
            var homeWinDiscrete:List<ChangePoint>? = null
            var drawDiscrete:List<ChangePoint>? = null
            var awayWinDiscrete:List<ChangePoint>? = null

            /**
             * One recorded value: a discrete figure with its opTime, both kept as text.
             */
            class ChangePoint {
                var discrete:String? = null
                var opTime:String? = null
                var subData:SubData? = null
            }
        }

    }

}
