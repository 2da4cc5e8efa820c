package net.gartario.kqd.ui.main.match.detail.member.sameodds

/**
 * Same-odds analysis of a match for one company: the initial and the live odds, each as the odds
 * row and the total, top-five and same-match rows.
 */
class SameOddsBean {
    var matchId: String? = null
    var companyId: String? = null
    var sameInfo: SameInfo? = null

    class SameInfo {
        var firstOdds: OddsGroup? = null
        var momentOdds: OddsGroup? = null
    }

    class OddsGroup {
        var odds: SameOddsBaseBean? = null
        var total: SameOddsBaseBean? = null
        var five: SameOddsBaseBean? = null
        var same: SameOddsBaseBean? = null
    }
}
