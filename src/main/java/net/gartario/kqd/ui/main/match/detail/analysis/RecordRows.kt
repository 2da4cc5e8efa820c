package net.gartario.kqd.ui.main.match.detail.analysis

import app.score.Match
import app.score.Match.MatchDetail
import app.score.MatchPair

/**
 * Turns played matches into the rows of the record lists (对赛往绩, 近期战绩), seen from one team:
 * resulType (0 win, 1 draw, 2 loss) and the handicap outcome (1 赢, 2 走, 3 输) are that team's,
 * while the server gives the handicap outcome for the home side. [summary] gives the line of 16
 * "|" fields the adapters show: matches, goal difference, scored, conceded, win rate, wins, draws,
 * losses, handicap win rate, handicap wins, pushes, losses, over rate, overs, pushes, unders.
 */
internal object RecordRows {

    /** A head-to-head match; [half] takes the half-time handicap and total lines. */
    fun of(match: Match, half: Boolean, teamId: String?) = MatchDetail().apply {
        type = match.type
        league = match.league
        league_id = match.league_id
        match_time = match.match_time
        home_id = match.home_id
        home_name = match.home_name
        away_id = match.away_id
        away_name = match.away_name
        home_score = match.home_score
        away_score = match.away_score
        home_score_half = match.home_score_half
        away_score_half = match.away_score_half
        letgoal_goal = if (half) match.letgoal_half_goal else match.letgoal_full_goal
        letgoal_iswin = if (half) match.letgoal_half_iswin else match.letgoal_full_iswin
        totalscore_goal = if (half) match.totalscore_half_goal else match.totalscore_full_goal
        totalscore_iswin = if (half) match.totalscore_half_iswin else match.totalscore_full_iswin
        seenFrom(this, teamId)
    }

    /** A recent match of a team, with the full-time lines. */
    fun of(match: MatchPair.MatchInfo, teamId: String?) = MatchDetail().apply {
        league = match.league
        league_id = match.league_id
        match_time = match.match_time
        home_id = match.home_id
        home_name = match.home_name
        away_id = match.away_id
        away_name = match.away_name
        home_score = match.home_score
        away_score = match.away_score
        home_score_half = match.home_score_half
        away_score_half = match.away_score_half
        letgoal_goal = match.letgoal_full_goal
        letgoal_iswin = match.letgoal_full_iswin
        totalscore_goal = match.totalscore_full_goal
        totalscore_iswin = match.totalscore_full_iswin
        seenFrom(this, teamId)
    }

    private fun seenFrom(row: MatchDetail, teamId: String?) {
        val away = teamId != null && row.away_id == teamId
        if (away) {
            row.letgoal_iswin = when (row.letgoal_iswin) {
                1 -> 3
                3 -> 1
                else -> row.letgoal_iswin
            }
        }
        val goals = goals(row, away)
        row.resulType = when {
            goals == null -> -1
            goals.first > goals.second -> 0
            goals.first == goals.second -> 1
            else -> 2
        }
    }

    /** The team's goals and the opponent's, or null before the match was played. */
    private fun goals(row: MatchDetail, away: Boolean): Pair<Int, Int>? {
        val home = row.home_score?.toIntOrNull() ?: return null
        val guest = row.away_score?.toIntOrNull() ?: return null
        return if (away) guest to home else home to guest
    }

    fun summary(rows: List<MatchDetail>, teamId: String?): String {
        var scored = 0
        var conceded = 0
        val results = IntArray(3)
        val handicap = IntArray(4)
        val totals = IntArray(4)
        rows.forEach { row ->
            goals(row, teamId != null && row.away_id == teamId)?.let {
                scored += it.first
                conceded += it.second
            }
            if (row.resulType in 0..2) results[row.resulType]++
            if (row.letgoal_iswin in 1..3) handicap[row.letgoal_iswin]++
            if (row.totalscore_iswin in 1..3) totals[row.totalscore_iswin]++
        }
        val count = rows.size
        val rate = { n: Int -> if (count == 0) "0%" else "${n * 100 / count}%" }
        val difference = scored - conceded
        return listOf(
            "$count", if (difference > 0) "+$difference" else "$difference", "$scored", "$conceded",
            rate(results[0]), "${results[0]}", "${results[1]}", "${results[2]}",
            rate(handicap[1]), "${handicap[1]}", "${handicap[2]}", "${handicap[3]}",
            rate(totals[1]), "${totals[1]}", "${totals[2]}", "${totals[3]}"
        ).joinToString("|")
    }
}
