package net.gartario.kqd.ui.main.match.detail.member.sameodds

/**
 * One odds row: home/draw/away odds with their percentages. typeName, bShowAvg and the colour
 * resources are set by the page before the row is shown; type is the row kind SameChgActivity
 * lists.
 */
class SameOddsBaseBean {
    var type = 0
    var typeName: String? = null
    var bShowAvg = false
    var homeWin: String? = null
    var draw: String? = null
    var awayWin: String? = null
    var homeWinPer: String? = null
    var drawPer: String? = null
    var awayWinPer: String? = null
    var homeColor = 0
    var homePerColor = 0
    var drawColor = 0
    var drawPerColor = 0
    var awayColor = 0
    var awayPerColor = 0
}
