package net.gartario.kqd.ui.main.match.detail.member.sameodds

/**
 * 同赔制导 of one match and bookmaker: its opening and live odds rows (sameInfo) and the outcomes
 * of past matches that had the same odds (betFa).
 */
class SameOddsBean {
    var matchId: String? = null
    var companyId: String? = null
    var sameInfo: SameInfo? = null
    var betFa: SameResult? = null

    /** The opening (firstOdds) and live (momentOdds) rows. */
    class SameInfo {
        var firstOdds: SameGroup? = null
        var momentOdds: SameGroup? = null
    }

    /** The bookmaker's odds, and the averages over all, the five big and the same-odds bookmakers. */
    class SameGroup {
        var odds: SameOddsBaseBean? = null
        var total: SameOddsBaseBean? = null
        var five: SameOddsBaseBean? = null
        var same: SameOddsBaseBean? = null
    }

    /** How many past matches had the same odds, and the share (%) that ended in each result. */
    class SameResult {
        var count: String? = null
        var win: String? = null
        var draw: String? = null
        var lose: String? = null
    }
}
