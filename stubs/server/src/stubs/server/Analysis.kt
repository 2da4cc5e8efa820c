// Stand-in for the backend's match detail tabs: the live tab (events, statistics, line-ups;
// basketball points per quarter and players) and the analysis tab (standings, records, meetings,
// comparisons, goal times; basketball tables, lines and trends), computed from the data file's
// matches, teams and odds lines.
package stubs.server

import com.google.gson.JsonObject

class Analysis(private val server: StandInServer) {
    /**
     * A getter rather than a stored value, so each lookup reads server.data as it is at that
     * moment.
     */
    private val data get() = server.data

    private fun sport(m: Match) = data.obj("sports").obj(m.sport)
    /**
     * An id missing from the sport's teams falls back to an empty JsonObject instead of null.
     */
    private fun team(m: Match, id: String) = sport(m).arr("teams").objs().firstOrNull { it.s("id") == id } ?: JsonObject()
    private fun teamName(m: Match, id: String) = team(m, id).s("name_cn")
    private fun league(m: Match, id: String = m.leagueId) = sport(m).arr("leagues").objs().firstOrNull { it.s("id") == id } ?: JsonObject()
    /**
     * Every stored match of m's sport, started or not; a sport with no entry in the store gives an
     * empty list.
     */
    private fun all(m: Match) = server.store.matches[m.sport].orEmpty()

    /** The team's finished matches before [m], latest first. */
    private fun played(m: Match, teamId: String, sameSide: Boolean? = null) = all(m)
        .filter { it.finished && it.kickoff < m.kickoff && (it.homeId == teamId || it.awayId == teamId) }
        .filter { sameSide == null || (it.homeId == teamId) == sameSide }.sortedByDescending { it.kickoff }

    /**
     * One match seen from teamId: home tells which score belongs to the team, so mine and theirs
     * swap when it played away, and the half fields take the half-time scores; a team on neither
     * side is read as the away side.
     */
    private class Side(val m: Match, teamId: String) {
        val home = m.homeId == teamId
        val mine = m.score(home)
        val theirs = m.score(!home)
        val mineHalf = m.score(home, true)
        val theirsHalf = m.score(!home, true)
    }

    /** Handicap outcome of the home side (1 won, 2 push, 3 lost): `asian` is [home odds, line, away odds], the line negative when the home side gives. */
    private fun letOutcome(m: Match, half: Boolean = false): Int {
        // Adds the line to the home margin: with line -0.5, a 2-1 win gives 1 - 0.5 = 0.5, outcome
        // 1, and 1-1 gives -0.5, outcome 3. A missing or non-numeric line returns 0, which callers
        // treat as no outcome.
        val line = line(m, "asian", half)?.toDoubleOrNull() ?: return 0
        val diff = m.score(true, half) - m.score(false, half) + line
        return if (diff > 0) 1 else if (diff == 0.0) 2 else 3
    }

    /** Totals outcome (1 over, 2 push, 3 under) on the `ou` line [over odds, line, under odds]. */
    private fun totalOutcome(m: Match, half: Boolean = false): Int {
        val line = line(m, "ou", half)?.toDoubleOrNull() ?: return 0
        val total = m.score(true, half) + m.score(false, half)
        return if (total > line) 1 else if (total.toDouble() == line) 2 else 3
    }

    /** A line of the match; the half-time line is half the full one, to the quarter goal. */
    private fun line(m: Match, key: String, half: Boolean): String? {
        // The line is the middle entry of the odds array; a shorter array or a non-numeric entry
        // yields null.
        val full = m.raw.arr(key).strings().getOrNull(1)?.toDoubleOrNull() ?: return null
        // Halving rounds to quarters: full 2.5 gives round(5)/4 = 1.25 and full 3 gives 1.5.
        // Math.round rounds halves upward, so full -0.75 gives round(-1.5) = -1, then -0.25.
        val v = if (half) Math.round(full * 2) / 4.0 else full
        // Whole values lose the decimal point, so 2.0 is written 2 and -1.0 is written -1, while
        // 1.25 stays as it is.
        return if (v % 1.0 == 0.0) "${v.toInt()}" else "$v"
    }

    /**
     * Whole percent, truncated: 2 of 3 gives 66, and zero of zero gives 0 instead of dividing by
     * zero.
     */
    private fun rate(n: Int, of: Int) = if (of == 0) "0" else "${n * 100 / of}"
    /**
     * One decimal through String.format with the default locale: 7 of 3 gives 2.3, and an empty
     * sample gives 0.
     */
    private fun avg(n: Int, of: Int) = if (of == 0) "0" else "%.1f".format(n.toDouble() / of)

    // --- league table (football: 3 points a win; basketball: wins) ---

    private class Row(val team: String) {
        var match = 0; var win = 0; var draw = 0; var lose = 0; var get = 0; var loss = 0
        // Football points are three per win and one per draw; basketball tables rank by win
        // instead.
        val score get() = win * 3 + draw
        fun add(s: Side) {
            match++; get += s.mine; loss += s.theirs
            if (s.mine > s.theirs) win++ else if (s.mine == s.theirs) draw++ else lose++
        }
    }

    /** The league's rows, ranked, over each team's matches that [pick] keeps (latest first). */
    private fun table(m: Match, pick: (String, List<Match>) -> List<Match>): List<Row> {
        // Only finished matches of m's league count, whatever their date, so results after m's
        // kickoff are included too.
        val list = all(m).filter { it.leagueId == m.leagueId && it.finished }
        // Rows come from the teams listed under the league, each fed its own matches latest first
        // through pick. The sort ranks by wins for basketball and by points otherwise, then by
        // difference, then by goals for, and keeps list order on full ties because sortedWith is
        // stable.
        return sport(m).arr("teams").objs().filter { it.s("league_id") == m.leagueId }.map { t ->
            Row(t.s("id")).apply { pick(team, list.filter { it.homeId == team || it.awayId == team }.sortedByDescending { it.kickoff }).forEach { add(Side(it, team)) } }
        }.sortedWith(compareByDescending<Row> { if (m.sport == "BSK") it.win else it.score }.thenByDescending { it.get - it.loss }.thenByDescending { it.get })
    }

    /**
     * Rank is the 1-based position. The team must be among the rows: for a team not listed under
     * the league, indexOfFirst gives -1 and rows[-1] throws.
     */
    private fun tableRow(rows: List<Row>, team: String) = rows.indexOfFirst { it.team == team }.let { i ->
        val r = rows[i]
        linkedMapOf("total_rank" to "${i + 1}", "total_match" to "${r.match}", "total_win" to "${r.win}", "total_draw" to "${r.draw}",
            // As in the league table: `total_loss` matches lost, `total_lose` goals against.
            "total_loss" to "${r.lose}", "total_score" to "${r.score}", "total_get" to "${r.get}", "total_lose" to "${r.loss}",
            "total_per_win" to rate(r.win, r.match) + "%")
    }

    // --- football ---

    private fun record(m: Match, team: String, n: Int, sameSide: Boolean?): Map<String, String> {
        // Takes the last n finished matches before m, at all venues when sameSide is null, else
        // only home (true) or away (false) ones; an empty list gives zero counts and 0 rates.
        val list = played(m, team, sameSide).take(n).map { Side(it, team) }
        val w = list.count { it.mine > it.theirs }; val d = list.count { it.mine == it.theirs }; val l = list.size - w - d
        val gf = list.sumOf { it.mine }; val ga = list.sumOf { it.theirs }
        // match packs the results as wins/draws/losses, and count lets callers skip or drop an
        // empty record.
        return linkedMapOf("name" to teamName(m, team), "match" to "$w/$d/$l", "per_win" to rate(w, list.size), "per_draw" to rate(d, list.size),
            "per_lose" to rate(l, list.size), "in_total" to "$gf", "lose_total" to "$ga", "in_avg" to avg(gf, list.size), "lose_avg" to avg(ga, list.size),
            "count" to "${list.size}")
    }

    /**
     * Builds up to three lines per side: form over the last six, win rate over the last five at
     * the same venue (home team at home, away team away), and league rank.
     */
    private fun preAnalysis(m: Match): Map<String, String> {
        val out = linkedMapOf<String, String>()
        listOf("home" to m.homeId, "away" to m.awayId).forEach { (side, team) ->
            val all = record(m, team, 6, null)
            val same = record(m, team, 5, side == "home")
            val unit = if (m.sport == "BSK") "分" else "球"
            // The record 3/1/2 splits into wins, draws and losses, giving 近6场3胜1平2负 for football,
            // while basketball drops the draw count; a side with no past matches gets no key.
            if (all["count"] != "0") out["${side}1"] = "近${all["count"]}场${all["match"]!!.split('/').let { "${it[0]}胜${if (m.sport == "BSK") "" else it[1] + "平"}${it[2]}负" }}，场均得${all["in_avg"]}${unit}失${all["lose_avg"]}$unit"
            if (same["count"] != "0") out["${side}2"] = "${if (side == "home") "主场" else "客场"}近${same["count"]}场胜率${same["per_win"]}%"
            // The full league table is rebuilt on each pass of the loop.
            val rows = table(m) { _, l -> l }
            val i = rows.indexOfFirst { it.team == team }
            // Unlike tableRow, a team missing from the table or with no league matches is skipped
            // rather than failing.
            if (i >= 0 && rows[i].match > 0) out["${side}3"] = "${league(m).s("name_cn_short")}排名第${i + 1}，${if (m.sport == "BSK") "${rows[i].win}胜${rows[i].lose}负" else "积${rows[i].score}分"}"
        }
        return out
    }

    /**
     * One past match x in a list that belongs to team: isSameHA is 1 when team had the same home
     * or away role in x as in m. The handicap and totals fields use x's own lines and x's home
     * side.
     */
    private fun meeting(m: Match, x: Match, team: String) = linkedMapOf<String, Any?>(
        "type" to x.raw.s("lottery_type"), "league" to league(x, x.leagueId).s("name_cn_short"), "league_id" to x.leagueId,
        "home_name" to teamName(x, x.homeId), "home_id" to x.homeId, "away_name" to teamName(x, x.awayId), "away_id" to x.awayId,
        "home_score" to "${x.score(true)}", "away_score" to "${x.score(false)}", "home_score_half" to "${x.score(true, true)}",
        "away_score_half" to "${x.score(false, true)}", "match_time" to "${x.kickoff}", "isSameHA" to if ((x.homeId == team) == (m.homeId == team)) 1 else 0,
        "isSameLea" to if (x.leagueId == m.leagueId) 1 else 0,
        "letgoal_full_goal" to line(x, "asian", false), "letgoal_full_iswin" to letOutcome(x), "letgoal_half_goal" to line(x, "asian", true),
        "letgoal_half_iswin" to letOutcome(x, true), "totalscore_full_goal" to line(x, "ou", false), "totalscore_full_iswin" to totalOutcome(x),
        "totalscore_half_goal" to line(x, "ou", true), "totalscore_half_iswin" to totalOutcome(x, true),
    )

    /**
     * Head-to-head: the home team's finished matches before m against the away team at either
     * venue, latest first.
     */
    private fun meetings(m: Match) = played(m, m.homeId).filter { it.homeId == m.awayId || it.awayId == m.awayId }

    /**
     * The team's next three matches that have not started, after m's kickoff, earliest first.
     */
    private fun upcoming(m: Match, team: String) = all(m).filter { !it.started && it.kickoff > m.kickoff && (it.homeId == team || it.awayId == team) }
        .sortedBy { it.kickoff }.take(3)

    /**
     * For each team, gives the share of goals it scored and conceded in each period, over all its
     * finished matches before m.
     */
    private fun goalTimes(m: Match): Map<String, Any> {
        // The last period runs to 200 so that goals after 90 minutes fall in it.
        val periods = listOf(0..15, 16..30, 31..45, 46..60, 61..75, 76..200)
        val counts = listOf(m.homeId, m.awayId).map { team ->
            val goals = played(m, team).flatMap { x -> x.events.filter { it.i("kind") in Match.GOALS }.map { ((it.i("if_home") == 1) == (x.homeId == team)) to it.i("happen_time") } }
            // A goal is the team's own when the event's home flag matches the team's role in that
            // match: as the home side, an event with if_home 0 is a goal conceded. Each share is a
            // truncated percent of that list, so a column can sum below 100.
            listOf(true, false).map { scored -> val g = goals.filter { it.first == scored }; periods.map { p -> rate(g.count { it.second in p }, g.size) } }
        }
        // The last period is labelled 76-90 although it counts goals up to 200.
        val rows = periods.mapIndexed { i, p ->
            mapOf("time" to if (p.last > 90) "76-90" else "${p.first}-${p.last}", "home_goal" to counts[0][0][i], "home_lost" to counts[0][1][i],
                "away_goal" to counts[1][0][i], "away_lost" to counts[1][1][i])
        }
        // The first three periods form the first half (g1), and the rest the second (g2).
        return mapOf("g1" to rows.take(3), "g2" to rows.drop(3))
    }

    private fun football(m: Match): Map<String, Any?> {
        val lg = league(m)
        // Builds four tables per team: all league matches, home matches only, away matches only
        // (guest), and the last six. Each call rebuilds the table, and tableRow needs the team to
        // be listed under the league.
        val rank = { team: String ->
            linkedMapOf("total" to tableRow(table(m) { _, l -> l }, team), "home" to tableRow(table(m) { t, l -> l.filter { it.homeId == t } }, team),
                "guest" to tableRow(table(m) { t, l -> l.filter { it.awayId == t } }, team), "six" to tableRow(table(m) { _, l -> l.take(6) }, team))
        }
        // apart divides the kickoff gap by 86400, treating kickoffs as seconds, and truncates it
        // to whole days.
        val next = { team: String ->
            upcoming(m, team).map { x ->
                mapOf("type" to x.raw.s("lottery_type"), "match_time" to "${x.kickoff}", "league" to league(x, x.leagueId).s("name_cn_short"),
                    "home_name" to teamName(x, x.homeId), "away_name" to teamName(x, x.awayId), "score" to "", "apart" to "${(x.kickoff - m.kickoff) / 86400}天")
            }
        }
        // n is the sample size (6, 10 or 20). same compares the home team's home matches with the
        // away team's away matches, and count is dropped from each record.
        val compare = { n: Int ->
            val stats = { team: String, same: Boolean? -> record(m, team, n, same) - "count" }
            mapOf("total" to mapOf("home" to stats(m.homeId, null), "away" to stats(m.awayId, null)),
                "same" to mapOf("home" to stats(m.homeId, true), "away" to stats(m.awayId, false)))
        }
        // Head-to-head rows are seen from the home team; recent rows take each team's last ten
        // matches.
        return linkedMapOf(
            "PreAnalysis" to preAnalysis(m),
            "ScoreRank" to linkedMapOf("dataParams" to mapOf("league_id" to m.leagueId, "league_id_sub" to "0", "season" to lg.arr("match_season").strings()),
                "home" to rank(m.homeId), "away" to rank(m.awayId)),
            "NextMatch" to mapOf("home" to next(m.homeId), "away" to next(m.awayId)),
            "ContrastRecord" to meetings(m).map { meeting(m, it, m.homeId) },
            "RecentRecord" to mapOf("home" to played(m, m.homeId).take(10).map { meeting(m, it, m.homeId) },
                "away" to played(m, m.awayId).take(10).map { meeting(m, it, m.awayId) }),
            "DataComparison" to mapOf("c1" to compare(6), "c2" to compare(10), "c3" to compare(20)),
            "GoalTime" to goalTimes(m),
        )
    }

    // --- basketball ---

    /** The rows of a team's matches seen from [team] (Match.MatchDetail) and its "|" record line. */
    private fun basketRecord(m: Match, team: String, list: List<Match>): Map<String, Any> {
        // Each row states resulType (0 win, 1 draw, 2 loss) and the handicap outcome from team's
        // side, but the totals outcome stays as it is for the match.
        val rows = list.map { x ->
            val s = Side(x, team)
            val let = letOutcome(x).let { if (!s.home && it != 2 && it != 0) 4 - it else it }
            linkedMapOf("league" to league(x, x.leagueId).s("name_cn_short"), "league_id" to x.leagueId, "match_time" to "${x.kickoff}", "schedule_id" to x.id,
                "home_id" to x.homeId, "home_name" to teamName(x, x.homeId), "away_id" to x.awayId, "away_name" to teamName(x, x.awayId),
                "home_score" to "${x.score(true)}", "away_score" to "${x.score(false)}", "home_score_half" to "${x.score(true, true)}",
                "away_score_half" to "${x.score(false, true)}", "letgoal_goal" to line(x, "asian", false), "letgoal_iswin" to let,
                "totalscore_goal" to line(x, "ou", false), "totalscore_iswin" to totalOutcome(x),
                "resulType" to if (s.mine > s.theirs) 0 else if (s.mine == s.theirs) 1 else 2)
        }
        val n = rows.size
        val count = { key: String, v: Int -> rows.count { it[key] == v } }
        // A match is odd when its combined score is odd, e.g. 101-98 totals 199.
        val odd = list.count { (it.score(true) + it.score(false)) % 2 == 1 }
        // The sixteen fields, in order: matches, odd rate, odd, even, win rate, wins, draws,
        // losses, handicap win rate, won, pushed, lost, over rate, over, push, under. Rows with no
        // line count in matches but in no handicap or totals bucket.
        val stats = listOf("$n", rate(odd, n) + "%", "$odd", "${n - odd}", rate(count("resulType", 0), n) + "%", "${count("resulType", 0)}",
            "${count("resulType", 1)}", "${count("resulType", 2)}", rate(count("letgoal_iswin", 1), n) + "%", "${count("letgoal_iswin", 1)}",
            "${count("letgoal_iswin", 2)}", "${count("letgoal_iswin", 3)}", rate(count("totalscore_iswin", 1), n) + "%", "${count("totalscore_iswin", 1)}",
            "${count("totalscore_iswin", 2)}", "${count("totalscore_iswin", 3)}")
        // No matches gives an empty stats string instead of a line of zeros.
        return mapOf("stats" to if (n == 0) "" else stats.joinToString("|"), "list" to rows)
    }

    /** A table of BasketTablePage: the title row, then one row per team. */
    private fun teamTable(m: Match, titles: List<String>, cells: (String) -> List<String>) =
        listOf(listOf("球队") + titles) + listOf(m.homeId, m.awayId).map { listOf(teamName(m, it)) + cells(it) }

    /** Points of quarter [q] (4: overtime, 5: the match) a team scored ([get]) or conceded, averaged over its last [n] matches: at home, away, all. */
    private fun roundScore(m: Match, team: String, n: Int, get: Boolean, q: Int): Map<String, String> {
        // The last n matches are taken before the split by venue, so the home and away parts may
        // each cover fewer than n.
        val list = played(m, team).take(n)
        // quarters[0] holds the home side's points, so the team's own points are at index 0 when
        // it was at home and get is true; conceded points swap the index. A missing quarter counts
        // as 0.
        val part = { side: Boolean? ->
            val xs = list.filter { side == null || (it.homeId == team) == side }
            avg(xs.sumOf { x -> x.quarters[if ((x.homeId == team) == get) 0 else 1].let { when (q) { 4 -> it.drop(4).sum(); 5 -> it.sum(); else -> it.getOrElse(q) { 0 } } } }, xs.size)
        }
        return mapOf("score_home" to part(true), "score_away" to part(false), "score_full" to part(null))
    }

    /**
     * Builds basketball's analysis tab, laying out each table as a title row plus one row per
     * team; in NextMatch, the two teams' upcoming lists are merged with duplicates removed, since
     * a match between them appears in both.
     */
    private fun basketball(m: Match): Map<String, Any?> {
        val teams = listOf(m.homeId, m.awayId)
        // Each team's last ten finished matches, seen from its side.
        val recent = { team: String -> played(m, team).take(10).map { Side(it, team) } }
        // round1 to round6 map to quarter indexes 0 to 5, so round5 is overtime and round6 the
        // whole match; each sample size also gets a match entry that names the columns.
        val history = { get: Boolean ->
            mapOf(5 to "recent5", 10 to "recent10").entries.associate { (n, key) ->
                key to (1..6).associate { q -> "round$q" to mapOf("home" to roundScore(m, m.homeId, n, get, q - 1), "away" to roundScore(m, m.awayId, n, get, q - 1)) } +
                    ("match" to mapOf("match_home" to teamName(m, m.homeId), "match_away" to teamName(m, m.awayId), "match_full" to "全场"))
            }
        }
        // Reads the team's season averages; callers cut the key at its last underscore, so
        // score_avg reads score and three_point_hit reads three_point.
        val avgOf = { team: String, key: String -> team(m, team).obj("avg").s(key) }
        val statNames = listOf("score_avg" to "得分", "rebound_avg" to "篮板", "assist_avg" to "助攻", "block_avg" to "盖帽", "steal_avg" to "抢断",
            "three_point_hit" to "三分命中", "shoot_hit" to "投篮命中", "free_throw_hit" to "罚球命中")
        // Keeps the team's past matches whose handicap line is within 3 points of m's, and none
        // when m has no line; goal_res stays the home-side outcome of each match.
        val sameLine = { team: String ->
            val line = line(m, "asian", false)?.toDoubleOrNull()
            played(m, team).filter { x -> line != null && line(x, "asian", false)?.toDoubleOrNull()?.let { kotlin.math.abs(it - line) <= 3 } == true }.map { x ->
                mapOf("league" to league(x, x.leagueId).s("name_cn_short"), "match_time" to "${x.kickoff}", "home_name" to teamName(x, x.homeId),
                    "away_name" to teamName(x, x.awayId), "home_score" to "${x.score(true)}", "away_score" to "${x.score(false)}",
                    "goal" to line(x, "asian", false), "goal_res" to letOutcome(x))
            }
        }
        // Handicap outcomes are flipped to the team's side, as in basketRecord. Gives one row over
        // all past matches and one over its matches at this venue, plus a last-six row whose
        // string spells 赢, 走 or 输 for each match, latest first, with nothing for a match without a
        // line.
        val trend = { team: String, home: Boolean ->
            val row = { name: String, list: List<Match> ->
                val outs = list.map { x -> letOutcome(x).let { if (x.homeId != team && it != 2 && it != 0) 4 - it else it } }
                mapOf("name" to name, "match_num" to "${outs.size}", "win_let_goal_num" to "${outs.count { it == 1 }}", "draw_let_goal_num" to "${outs.count { it == 2 }}",
                    "loss_let_goal_num" to "${outs.count { it == 3 }}", "win_let_goal_per" to rate(outs.count { it == 1 }, outs.size) + "%",
                    "near_six_let_goal" to outs.take(6).joinToString("") { when (it) { 1 -> "赢"; 2 -> "走"; 3 -> "输"; else -> "" } })
            }
            listOf(row("总", played(m, team)), row(if (home) "主场" else "客场", played(m, team, home))) to row("6", played(m, team).take(6))
        }
        val (homeTrend, homeNear) = trend(m.homeId, true)
        val (awayTrend, awayNear) = trend(m.awayId, false)
        // Current odds, [home, line, away] and [over, line, under]; a short array gives null
        // fields.
        val asian = m.raw.arr("asian").strings()
        val ou = m.raw.arr("ou").strings()
        // Opening odds come from key_first and fall back to the current ones when that array is
        // empty.
        val first = { key: String -> m.raw.arr("${key}_first").strings().ifEmpty { m.raw.arr(key).strings() } }
        val rows = table(m) { _, l -> l }
        return linkedMapOf(
            "PreAnalysis" to preAnalysis(m),
            "BeforeOdds" to mapOf(
                "handicap" to mapOf("first_home" to first("asian").getOrNull(0), "first_goal" to first("asian").getOrNull(1), "first_away" to first("asian").getOrNull(2),
                    "home" to asian.getOrNull(0), "goal" to asian.getOrNull(1), "away" to asian.getOrNull(2)),
                "overunder" to mapOf("first_upodds" to first("ou").getOrNull(0), "first_goal" to first("ou").getOrNull(1), "first_downodds" to first("ou").getOrNull(2),
                    "upodds" to ou.getOrNull(0), "goal" to ou.getOrNull(1), "downodds" to ou.getOrNull(2))),
            "ScoreRank" to listOf(listOf("排名", "球队", "胜", "负", "胜率", "场均得分", "场均失分")) + teams.map { t ->
                val i = rows.indexOfFirst { it.team == t }
                // As in tableRow, each team must be listed under the league, or rows[-1] throws.
                val r = rows[i]
                listOf("${i + 1}", teamName(m, t), "${r.win}", "${r.lose}", rate(r.win, r.match) + "%", avg(r.get, r.match), avg(r.loss, r.match))
            },
            "ContrastRecord" to basketRecord(m, m.homeId, meetings(m)),
            "RecentRecord" to mapOf("home" to basketRecord(m, m.homeId, played(m, m.homeId).take(10)), "away" to basketRecord(m, m.awayId, played(m, m.awayId).take(10))),
            "NextMatch" to listOf(listOf("日期", "赛事", "主队", "客队", "相隔")) + teams.flatMap { t -> upcoming(m, t) }.distinct().map { x ->
                listOf(formatTime(x.kickoff, "MM-dd HH:mm"), league(x, x.leagueId).s("name_cn_short"), teamName(x, x.homeId), teamName(x, x.awayId), "${(x.kickoff - m.kickoff) / 86400}天")
            },
            "AvgCompare" to listOf(mapOf("name" to "本赛季", "type" to "0", "lst" to statNames.associate { (key, name) ->
                key to mapOf("name" to name, "home" to avgOf(m.homeId, key.substringBeforeLast('_')), "away" to avgOf(m.awayId, key.substringBeforeLast('_')))
            })),
            "AvgScore" to mapOf("get" to history(true), "lose" to history(false)),
            "DiffScore" to teamTable(m, listOf("胜1-5", "胜6-10", "胜11+", "负1-5", "负6-10", "负11+")) { t ->
                val d = recent(t).map { it.mine - it.theirs }
                // Margins over the last ten matches: a 7-point win counts in 胜6-10, and a tie fits
                // no band.
                listOf(1..5, 6..10, 11..999, -5..-1, -10..-6, -999..-11).map { r -> "${d.count { it in r }}" }
            },
            "ScoreDistribution" to teamTable(m, listOf("第一节", "第二节", "第三节", "第四节")) { t ->
                val list = played(m, t).take(10)
                (0..3).map { q -> avg(list.sumOf { x -> x.quarters[if (x.homeId == t) 0 else 1].getOrElse(q) { 0 } }, list.size) }
            },
            "HalfFull" to teamTable(m, listOf("胜/胜", "胜/负", "负/胜", "负/负")) { t ->
                val list = recent(t)
                // A half-time tie counts as not leading, the same as a half-time deficit.
                listOf(true to true, true to false, false to true, false to false).map { (h, f) -> "${list.count { (it.mineHalf > it.theirsHalf) == h && (it.mine > it.theirs) == f }}" }
            },
            "TotalScore" to teamTable(m, listOf("200以下", "200-219", "220-239", "240以上")) { t ->
                val totals = recent(t).map { it.mine + it.theirs }
                // Total points per match; e.g. 210 falls in 200-219.
                listOf(0..199, 200..219, 220..239, 240..999).map { r -> "${totals.count { it in r }}" }
            },
            "SameGoal" to mapOf("home" to sameLine(m.homeId), "away" to sameLine(m.awayId)),
            "Trend" to mapOf("home" to homeTrend, "away" to awayTrend, "home_near" to homeNear, "away_near" to awayNear),
            "Forecast" to m.raw.arr("opinions"),
            "Suspend" to mapOf("home" to team(m, m.homeId).arr("suspend"), "away" to team(m, m.awayId).arr("suspend")),
        )
    }

    /** getFootballAnalysisWhole: the analysis tab of either sport. */
    fun whole(m: Match): Map<String, Any?> = if (m.sport == "BSK") basketball(m) else football(m)

    // --- live tab ---

    /** The rows of the live statistics after the score row: shots, on target, corners, yellow, red, possession (kind 14), attacks, dangerous attacks, fouls. */
    private fun statistics(m: Match): List<Map<String, String>> {
        // Each statistic is a two-entry array, home then away, and a missing entry becomes 0.
        val stats = m.raw.obj("stats")
        val pair = { key: String, suffix: String -> stats.arr(key).strings().let { mapOf("home" to (it.getOrNull(0) ?: "0") + suffix, "away" to (it.getOrNull(1) ?: "0") + suffix) } }
        val events = { kinds: IntArray -> mapOf("home" to "${m.count(true, *kinds)}", "away" to "${m.count(false, *kinds)}") }
        // Kind 6 counts corners (event 20), 11 yellows (2), and 13 both reds and second yellows
        // (3, 9), using the event kinds livePage names; possession gets a percent sign.
        return listOf("3" to pair("shots", ""), "4" to pair("on_target", ""), "6" to events(intArrayOf(20)), "11" to events(intArrayOf(2)), "13" to events(intArrayOf(3, 9)),
            "14" to pair("possession", "%"), "43" to pair("attacks", ""), "44" to pair("dangerous", ""), "5" to pair("fouls", ""))
            .map { (kind, v) -> mapOf("kind" to kind) + v }
    }

    /** getFootballLiveWhole: football events, statistics and line-ups; basketball points per quarter and players. */
    fun live(m: Match): Map<String, Any?> {
        // For basketball, sends points per quarter as strings and each side's player objects, with
        // every field read through asString and the match id and player_team (1 home, 2 away)
        // added.
        if (m.sport == "BSK") {
            val players = m.raw.obj("players")
            return linkedMapOf("Score" to mapOf("home" to m.quarters[0].map { "$it" }, "away" to m.quarters[1].map { "$it" }),
                "DataCount" to listOf("home", "away").associateWith { side ->
                    players.arr(side).objs().map { p -> p.entrySet().associate { (k, v) -> k to v.asString } + mapOf("schedule_id" to m.id, "player_team" to if (side == "home") "1" else "2") }
                })
        }
        var home = 0; var away = 0
        // Each milestone carries the score after it: a home goal at 12 and then an away goal at 30
        // give 1-0, then 1-1.
        val milestone = m.events.sortedBy { it.i("happen_time") }.map { e ->
            if (e.i("kind") in Match.GOALS) { if (e.i("if_home") == 1) home++ else away++ }
            linkedMapOf("kind" to e.s("kind"), "event_id" to e.s("event_id"), "happen_time" to e.s("happen_time"), "if_home" to e.s("if_home"),
                "player_name" to e.s("player_name"), "player2_name" to e.s("player2_name"), "sc" to "$home-$away")
        }
        // Process keeps only kinds 1, 2, 3, 7, 8 and 9, with numeric fields, while Milestone keeps
        // every event, with its fields as strings.
        val whole = linkedMapOf<String, Any?>("Process" to m.events.filter { it.i("kind") in setOf(1, 2, 3, 7, 8, 9) }.sortedBy { it.i("happen_time") }
            .map { mapOf("happen_time" to it.i("happen_time"), "if_home" to it.i("if_home"), "kind" to it.i("kind")) },
            "Milestone" to milestone, "DataCount" to statistics(m))
        // Lineup is passed through only when the match has one.
        if (m.raw.has("lineup")) whole["Lineup"] = m.raw.obj("lineup")
        return whole
    }

    /** The animated live page (live_dh): score, time and events, reloaded every 10 seconds. */
    fun livePage(m: Match): String {
        // Finished and not-started are checked first. Basketball state 50 is half-time and any
        // other state is the quarter; football state 2 is half-time, else the state shows the
        // running minute.
        val state = when {
            m.finished -> "完场"; !m.started -> "未开始"
            m.sport == "BSK" -> if (m.state == "50") "中场" else "第${m.state}节"
            else -> if (m.state == "2") "中场" else "${m.minute()}'"
        }
        // An event kind without a name still gets a line, with an empty label.
        val names = mapOf(1 to "进球", 2 to "黄牌", 3 to "红牌", 7 to "点球", 8 to "乌龙", 9 to "两黄变红", 11 to "换人", 20 to "角球")
        val events = m.events.sortedBy { it.i("happen_time") }.joinToString("") { e ->
            "<li>${e.s("happen_time")}' ${teamName(m, m.teamId(e.i("if_home") == 1))} ${names[e.i("kind")] ?: ""} ${e.s("player_name")}</li>"
        }
        return server.page("${teamName(m, m.homeId)} ${m.score(true)} - ${m.score(false)} ${teamName(m, m.awayId)}",
            "<meta http-equiv=\"refresh\" content=\"10\"><p>$state</p><ul>$events</ul>")
    }
}
