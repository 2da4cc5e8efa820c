/*
 * Groups cup standings, with each CupGroup naming a group and listing its TeamRecord rows, plus a
 * MatchStateBean alongside.
 */
package app.score

import sports.model.TeamRecord

class LeagueData {
    var dataParams : ScoreRankDataParams ?= null
    var Cup : List<CupGroup> ?= null
    var Sub  : MatchStateBean ?= null



    class CupGroup {
        var league_group : String ?= null
        var score : List<TeamRecord> ?= null
    }
}
