/*
 * Holds one odds-trend row: strings for time, averages and discretes, plus integer color and type
 * codes.
 */
package odds.trend

class OddsTrendRow {
    /**
     * Private setter: any code can read this, but only code inside the class can assign it.
     */
    var opTime: String? = null
        private set
    var awayWinAvg: String? = null
    var homeWinAvg: String? = null
    var awayWinDiscrete: String? = null
        private set
    var goalColor = 0
    var type = 0
    var timeColor = 0
    var awayColor = 0
    var homeColor = 0
    var homeWinDiscrete: String? = null
        private set
    var drawDiscrete: String? = null
        private set
    var drawAvg: String? = null
}
