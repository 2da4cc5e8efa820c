package sports.odds

/** The odds of one point of a discrete-change chart, shown in its marker. */
class SubData {
    var opTime: String? = null
    var homeWinAvg: String? = null
    var drawAvg: String? = null
    var awayWinAvg: String? = null
    var homeWinDiscrete: String? = null
    var drawDiscrete: String? = null
    var awayWinDiscrete: String? = null
    var firstAvgHomeWin: String? = null
    var firstAvgDraw: String? = null
    var firstAvgAwayWin: String? = null
    var firstHomeWinDiscrete: String? = null
    var firstDrawDiscrete: String? = null
    var firstAwayWinDiscrete: String? = null
}
