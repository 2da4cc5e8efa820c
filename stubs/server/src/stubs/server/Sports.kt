// Stand-in for the backend's score, league and analysis services: match lists, follows, match
// detail and live data, league tables and rankings, odds averages and discrete rates, and the
// VIP-only analyses (3000 to a user who is not a VIP), all computed from the data file's matches.
package stubs.server

import com.google.gson.JsonObject
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.sqrt

class Sports(private val server: StandInServer) {
    private val store get() = server.store
    private val data get() = server.data

    private fun sport(c: Call) = data.obj("sports").obj(c.sport)
    private fun matches(c: Call) = store.matches[c.sport].orEmpty()
    private fun match(c: Call, vararg names: String = arrayOf("matchId", "matchid", "scheduleId", "id")): Match =
        store.match(c.sport, c.str(*names).trim()) ?: store.anyMatch(c.str(*names).trim()) ?: throw Fail(404, "比赛不存在")

    private fun followed(c: Call, m: Match) = c.userOrNull()?.follows?.get(m.sport)?.contains(m.id) == true

    /** Matches with analyses for VIPs: the count shown to those who are not ("VIP match count"). */
    private fun vipMatchCount() = store.matches.values.flatten().count { it.vip.size() > 0 }.toString()

    // --- odds: rows [company, minutes before kick-off, home, draw, away] of the data file ---

    private class Quote(val company: String, val time: Long, val odds: DoubleArray)

    private fun quotes(m: Match, companies: Set<String>): List<Quote> =
        data.obj("sports").obj(m.sport).obj("odds").arr(m.id).map { it.asJsonArray }
            .map { r -> Quote(r[0].asString, m.kickoff - r[1].asLong * 60, DoubleArray(3) { r[it + 2].asDouble }) }
            .filter { companies.isEmpty() || it.company in companies }

    /** Each company's latest quote at [time]. */
    private fun snapshot(quotes: List<Quote>, time: Long) =
        quotes.filter { it.time <= time }.groupBy { it.company }.values.map { q -> q.maxBy { it.time } }

    private fun mean(v: List<Double>) = v.average()
    private fun discrete(v: List<Double>): Double {
        val avg = v.average()
        return sqrt(v.sumOf { (it - avg) * (it - avg) } / v.size) / avg * 100
    }

    private fun f(v: Double) = if (v.isNaN()) "" else "%.2f".format(v)

    /** Averages and discrete rates (standard deviation / mean, in %) of home, draw and away odds. */
    private fun stats(snap: List<Quote>): Map<String, String> {
        val cols = (0..2).map { i -> snap.map { it.odds[i] } }
        if (snap.isEmpty()) return emptyMap()
        return linkedMapOf(
            "homeWinAvg" to f(mean(cols[0])), "drawAvg" to f(mean(cols[1])), "awayWinAvg" to f(mean(cols[2])),
            "homeWinDiscrete" to f(discrete(cols[0])), "drawDiscrete" to f(discrete(cols[1])), "awayWinDiscrete" to f(discrete(cols[2])),
        )
    }

    /** The times at which any quote changed, latest first. */
    private fun trend(m: Match, companies: Set<String>): List<Map<String, String>> {
        val q = quotes(m, companies)
        return q.map { it.time }.distinct().sortedDescending()
            .map { t -> linkedMapOf("opTime" to formatTime(t, "MM-dd HH:mm")) + stats(snapshot(q, t)) }
    }

    private fun companyIds(c: Call, vararg names: String) = c.str(*names).split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    // --- match cells ---

    private fun cell(c: Call, m: Match): Map<String, Any?> {
        val asian = m.raw.arr("asian").strings()
        val ou = m.raw.arr("ou").strings()
        val europe = stats(snapshot(quotes(m, emptySet()), Long.MAX_VALUE))
        return linkedMapOf(
            "id" to m.id, "league_id" to m.leagueId, "league_round" to m.raw.s("league_round"), "match_state" to m.state,
            "match_time" to m.kickoff.toString(), "start_time_1" to m.startTime1.toString(), "start_time_3" to m.startTime3.toString(),
            "home_id" to m.homeId, "away_id" to m.awayId,
            "home_score" to m.score(true).toString(), "away_score" to m.score(false).toString(),
            "home_score_half" to m.score(true, true).toString(), "away_score_half" to m.score(false, true).toString(),
            "home_red" to m.count(true, 3, 9).toString(), "away_red" to m.count(false, 3, 9).toString(),
            "home_yellow" to m.count(true, 2).toString(), "away_yellow" to m.count(false, 2).toString(),
            "home_corner" to m.count(true, 20).toString(), "away_corner" to m.count(false, 20).toString(),
            "home_rank" to m.raw.s("home_rank"), "away_rank" to m.raw.s("away_rank"),
            "is_attach" to if (followed(c, m)) 1 else 0, "force" to if (followed(c, m)) 1 else 0,
            "showatten" to followed(c, m),
            "lottery_type" to m.raw.s("lottery_type"), "issue_num" to m.raw.s("issue_num"), "is_dh" to 0, "is_sp" to 0,
            "plan_total" to m.vip.size(), "vip_type" to if (m.vip.size() > 0) 1 else 0,
            "handicap_home" to asian.getOrElse(0) { "" }, "handicap_goal" to asian.getOrElse(1) { "" }, "handicap_away" to asian.getOrElse(2) { "" },
            "europe_home" to (europe["homeWinAvg"] ?: ""), "europe_draw" to (europe["drawAvg"] ?: ""), "europe_away" to (europe["awayWinAvg"] ?: ""),
            "overunder_up" to ou.getOrElse(0) { "" }, "overunder_goal" to ou.getOrElse(1) { "" }, "overunder_down" to ou.getOrElse(2) { "" },
            "footballScheduleEvent" to scheduleEvents(m),
        )
    }

    private fun scheduleEvents(m: Match) = m.events.filter { it.i("kind") in setOf(1, 2, 3, 7, 8, 9) }
        .sortedBy { it.i("happen_time") }
        .map { mapOf("happen_time" to it.i("happen_time"), "if_home" to it.i("if_home"), "kind" to it.i("kind")) }

    /** Matches of the date sent (or, for basketball, of the league id sent); all when none is sent. */
    private fun byDay(c: Call, list: List<Match>): List<Match> {
        val key = c.str("data", "date").trim()
        val day = parseDate(key)
        return when {
            key.isEmpty() -> list
            day != null -> list.filter { dateOf(it.kickoff) == day }
            else -> list.filter { it.leagueId == key }
        }.sortedBy { it.kickoff }
    }

    // --- league data ---

    private class Row(val team: String) {
        var match = 0; var win = 0; var draw = 0; var lose = 0; var get = 0; var loss = 0
        val score get() = win * 3 + draw
        fun add(mine: Int, theirs: Int) {
            match++; get += mine; loss += theirs
            if (mine > theirs) win++ else if (mine == theirs) draw++ else lose++
        }
    }

    private fun table(list: List<Match>, teams: List<String>, half: Boolean, side: Boolean?): List<Map<String, Any>> {
        val rows = teams.associateWith { Row(it) }
        list.filter { it.finished }.forEach { m ->
            if (side != false) rows[m.homeId]?.add(m.score(true, half), m.score(false, half))
            if (side != true) rows[m.awayId]?.add(m.score(false, half), m.score(true, half))
        }
        return rows.values.sortedWith(compareByDescending<Row> { it.score }.thenByDescending { it.get - it.loss }.thenByDescending { it.get })
            .mapIndexed { i, r ->
                linkedMapOf(
                    "team_id" to r.team, "rank" to "${i + 1}", "match" to "${r.match}", "win" to "${r.win}", "draw" to "${r.draw}",
                    "lose" to "${r.lose}", "get" to "${r.get}", "loss" to "${r.loss}", "clean" to "${r.get - r.loss}", "score" to "${r.score}",
                    "color" to 0, "color_num" to "",
                )
            }
    }

    private fun league(c: Call): JsonObject =
        sport(c).arr("leagues").objs().firstOrNull { it.s("id") == c.str("league_id", "leagueId").trim() } ?: throw Fail(404, "联赛不存在")

    /** The league's matches of the season asked for (only the current season has matches). */
    private fun seasonMatches(c: Call, league: JsonObject): List<Match> {
        val season = c.str("season").trim()
        if (season.isNotEmpty() && season != league.s("curr_season")) return emptyList()
        return matches(c).filter { it.leagueId == league.s("id") }
    }

    private fun leagueTeams(c: Call, league: JsonObject) = sport(c).arr("teams").objs().filter { it.s("league_id") == league.s("id") }

    /** Goals (or, with [assists], assists) of the league's players, counted from the match events. */
    private fun playerRank(c: Call, assists: Boolean): List<Map<String, Any>> {
        val league = league(c)
        val list = seasonMatches(c, league).filter { it.started }
        return sport(c).arr("players").objs().filter { it.s("league_id") == league.s("id") }.map { p ->
            var home = 0; var away = 0
            list.forEach { m ->
                m.events.filter { it.i("kind") in Match.GOALS && it.s(if (assists) "player2_name" else "player_name") == p.s("player_name") }
                    .forEach { if (it.i("if_home") == 1) home++ else away++ }
            }
            val key = if (assists) "assist" else "goals"
            linkedMapOf("player_id" to p.s("player_id"), "player_name" to p.s("player_name"), "team_id" to p.s("team_id"),
                key to "${home + away}", "home_$key" to "$home", "away_$key" to "$away")
        }.filter { it[if (assists) "assist" else "goals"] != "0" }.sortedByDescending { (it[if (assists) "assist" else "goals"] as String).toInt() }
    }

    // --- VIP analyses ---

    private fun requireVip(c: Call) {
        if (c.userOrNull()?.isVip != true) throw Fail(3000, "开通会员查看", vipMatchCount())
    }

    /** The match's analysis [key] for a VIP; an empty list when the data has none. */
    private fun vipPayload(c: Call, key: String): Any {
        requireVip(c)
        return match(c).vip.get(key) ?: emptyList<Any>()
    }

    /** The prediction inside an analysis: the first object holding a `first` pick. */
    private fun predict(payload: JsonObject?): JsonObject? {
        if (payload == null) return null
        if (payload.has("first")) return payload
        return payload.entrySet().asSequence().filter { it.value.isJsonObject }.mapNotNull { predict(it.value.asJsonObject) }.firstOrNull()
    }

    private fun hit(m: Match, payload: JsonObject): Boolean? {
        val p = predict(payload) ?: return null
        if (!m.finished) return null
        return m.result() == p.s("first") || m.result() == p.s("second")
    }

    private val resultName = mapOf("3" to "胜", "1" to "平", "0" to "负")

    private fun product(type: String) = data.obj("shop").arr("products").objs().firstOrNull { it.s("type") == type }

    /** The hit-rate list of one analysis (PredictBase with MatchRecord items). */
    private fun hitList(c: Call, method: String): Map<String, Any?> {
        val product = data.obj("shop").arr("products").objs().first { it.s("list") == method }
        val key = product.s("vip")
        val vip = c.userOrNull()?.isVip == true
        val all = store.matches.getValue("FT").filter { it.vip.has(key) }
        val recent = all.filter { it.finished && it.kickoff > nowSec() - 30 * 86400L }.mapNotNull { m -> hit(m, m.vip.obj(key)) }
        val day = byDay(c, all)
        val rows = day.map { m ->
            val payload = m.vip.obj(key)
            val p = predict(payload)
            val right = hit(m, payload)
            val record = linkedMapOf<String, Any?>(
                "id" to m.id, "league_id" to m.leagueId, "home_id" to m.homeId, "away_id" to m.awayId,
                "home_score" to "${m.score(true)}", "away_score" to "${m.score(false)}",
                "home_score_half" to "${m.score(true, true)}", "away_score_half" to "${m.score(false, true)}",
                "match_state" to m.state, "match_time" to "${m.kickoff}", "issue_num" to m.raw.s("issue_num"),
                "lottery_type" to m.raw.s("lottery_type"), "is_vip" to if (vip || m.finished) 0 else 1,
                "isRight" to if (right == true) 1 else 0,
                "rightPer" to p?.s("right_per")?.ifEmpty { p.s("rightPer") }.orEmpty().ifEmpty { payload.s("rightPer") },
                "tag" to mapOf("left" to mapOf("key" to "预测", "value" to (if (vip || m.finished) resultName[p?.s("first")] ?: "" else "")),
                    "right" to mapOf("key" to "赛果", "value" to (resultName[m.result()] ?: ""))),
            )
            if (vip || m.finished) record[product.s("key")] = payload
            record
        }.let { if (c.str("order").isEmpty()) it else it.sortedByDescending { r -> (r["rightPer"] as String).toIntOrNull() ?: 0 } }
        return linkedMapOf(
            "c_30_num" to "${recent.size}", "c_30_per" to if (recent.isEmpty()) "0" else "${recent.count { it } * 100 / recent.size}",
            "c_tag" to product.get("c_tag"), "color" to product.s("color"), "count" to "${rows.size}",
            "introduction" to product.get("introduction"), "vip_single" to propVipSingle(c, product.s("type")), "list" to rows,
        )
    }

    /** Member tab summary of a match: which analyses it has and whether they are locked. */
    private fun memberSummary(c: Call): Map<String, Any?> {
        val m = match(c)
        requireVip(c)
        val keys = mapOf("PlayerValue" to "PlayerValue", "Forecast" to "Forecast", "Feature" to "GetFeature", "Trade" to "Trade",
            "JcSame" to "GetJcSame", "SameOdds" to "GetSameOdds", "BetFa" to "BetFa", "Warning" to "Warning", "Rebound" to "GetRebound")
        val summary = linkedMapOf<String, Any?>("Match" to vipMatchCount())
        m.vip.keySet().forEach { k ->
            val product = data.obj("shop").arr("products").objs().firstOrNull { it.s("vip") == k }
            keys[k]?.let { summary[it] = mapOf("showBuyVip" to 0, "winAndDefeat" to "", "shopsingle" to mapOf("id" to product?.s("type"), "price" to product?.s("price"))) }
        }
        if (quotes(m, emptySet()).isNotEmpty()) summary["GetDiscrete"] = mapOf("showBuyVip" to 0, "winAndDefeat" to "", "shopsingle" to emptyMap<String, Any>())
        return summary
    }

    private fun propVipSingle(c: Call, type: String): Map<String, Any?> {
        val p = product(type) ?: throw Fail(404, "商品不存在")
        return linkedMapOf(
            "vip_limit" to "${c.userOrNull()?.vipLimit ?: 0}",
            "shop" to listOf(mapOf("id" to p.s("type"), "price" to p.s("price"), "price_original" to p.s("price"), "num" to 1,
                "is_use" to 1, "discount" to "", "is_discount" to 0, "gift_points" to "0")),
            "vinfo" to mapOf("desc_icon" to p.s("icon")),
        )
    }

    private fun follow(c: Call): Any {
        val m = match(c, "matchid", "matchId")
        val follows = c.user().follows.getValue(m.sport)
        return when (c.int("type")) {
            1 -> { follows += m.id; scheduleEvents(m) }
            2 -> { follows -= m.id; emptyList<Any>() }
            else -> throw Fail(400, "type 应为 1(关注) 或 2(取消)")
        }
    }

    private fun liveDetail(c: Call, m: Match) = linkedMapOf(
        "id" to m.id, "league_id" to m.leagueId, "league_round" to m.raw.s("league_round"), "match_time" to "${m.kickoff}",
        "match_state" to m.state, "start_time_1" to "${m.startTime1}", "start_time_3" to "${m.startTime3}",
        "home_id" to m.homeId, "away_id" to m.awayId, "home_score" to "${m.score(true)}", "away_score" to "${m.score(false)}",
        "home_score_half" to "${m.score(true, true)}", "away_score_half" to "${m.score(false, true)}",
        "is_attach" to if (followed(c, m)) 1 else 0, "live_sp" to 0, "live_dh" to 0, "progress" to m.minute() * 100 / 90,
    )

    private fun liveWhole(m: Match): Map<String, Any?> {
        var home = 0; var away = 0
        val milestone = m.events.sortedBy { it.i("happen_time") }.map { e ->
            if (e.i("kind") in Match.GOALS) { if (e.i("if_home") == 1) home++ else away++ }
            linkedMapOf("kind" to e.s("kind"), "event_id" to e.s("event_id"), "happen_time" to e.s("happen_time"), "if_home" to e.s("if_home"),
                "player_name" to e.s("player_name"), "player2_name" to e.s("player2_name"), "sc" to "$home-$away")
        }
        val whole = linkedMapOf<String, Any?>("Process" to scheduleEvents(m), "Milestone" to milestone, "DataCount" to m.raw.arr("stats"))
        if (m.raw.has("lineup")) whole["Lineup"] = m.raw.obj("lineup")
        return whole
    }

    private fun teamInfo(c: Call): Map<String, Any?> {
        val teams = sport(c).arr("teams").objs()
        val team = teams.firstOrNull { it.s("id") == c.str("teamId").trim() } ?: teams.firstOrNull { it.s("id") == c.str("matchId").trim() }
            ?: throw Fail(404, "球队不存在")
        val league = sport(c).arr("leagues").objs().firstOrNull { it.s("id") == team.s("league_id") }
        val info = linkedMapOf<String, Any?>("id" to team.s("id"), "name_cn" to team.s("name_cn"), "name_big" to team.s("name_cn"),
            "logo" to team.s("logo"), "league_id" to team.s("league_id"), "league_name" to (league?.s("name_cn_short") ?: ""))
        team.obj("info").entrySet().forEach { (k, v) -> info[k] = v.asString }
        return info
    }

    private fun trendFilter(c: Call): Map<String, Any?> {
        val from = parseDate(c.str("startTime")) ?: LocalDate.MIN
        val to = parseDate(c.str("endTime")) ?: LocalDate.MAX
        val range = c.str("oddsWinRange").split('-', ',').mapNotNull { it.trim().toDoubleOrNull() }
        val list = matches(c).filter { it.finished && dateOf(it.kickoff) in from..to }.filter { m ->
            if (range.size < 2) true
            else stats(snapshot(quotes(m, emptySet()), Long.MAX_VALUE))["homeWinAvg"]?.toDoubleOrNull()?.let { it in range[0]..range[1] } == true
        }
        return linkedMapOf("count" to list.size, "win" to list.count { it.result() == "3" }, "draw" to list.count { it.result() == "1" },
            "lose" to list.count { it.result() == "0" }, "list" to list.map { cell(c, it) })
    }

    /** Finished matches whose opening odds (of one company, or of all) were within 0.15 of this match's. */
    private fun sameMoment(c: Call): Any {
        requireVip(c)
        val m = match(c)
        val companies = companyIds(c, "companyId")
        val open = { x: Match -> stats(snapshot(quotes(x, companies), quotes(x, companies).minOfOrNull { it.time } ?: 0)) }
        val mine = open(m)
        if (mine.isEmpty()) return emptyList<Any>()
        val keys = listOf("homeWinAvg", "drawAvg", "awayWinAvg")
        return store.matches.getValue(m.sport).filter { it.finished && it !== m }.mapNotNull { other ->
            val theirs = open(other)
            if (theirs.isEmpty() || keys.any { k -> abs(theirs.getValue(k).toDouble() - mine.getValue(k).toDouble()) > 0.15 }) null
            else cell(c, other) + theirs + ("result" to other.result())
        }.page(c.int("page", default = 1), 20)
    }

    fun routes(): Map<String, (Call) -> Any?> = mapOf(
        "getFootballUpdateTeam" to { c -> sport(c).arr("teams").objs().map { t -> listOf("id", "name_cn", "logo", "color", "is_super", "league_id").associateWith { t.s(it) } } },
        "getFootballUpdateLeague" to { c -> sport(c).arr("leagues").objs().map { l -> listOf("id", "name_cn", "name_cn_short", "color", "logo").associateWith { l.s(it) } } },
        "getFootballMatchDataList" to { c ->
            val now = nowSec()
            matches(c).filter { (it.started && !it.finished) || it.kickoff in now - 12 * 3600..now + 24 * 3600 }.sortedBy { it.kickoff }.map { cell(c, it) }
        },
        "getFootballMatchResultList" to { c -> byDay(c, matches(c)).filter { it.finished }.map { cell(c, it) } },
        "getFootballMatchFeature" to { c -> byDay(c, matches(c)).filter { !it.started }.map { cell(c, it) } },
        "getFootballMatchFollowList" to { c -> c.user().follows.getValue(c.sport).mapNotNull { store.match(c.sport, it) }.sortedBy { it.kickoff }.map { cell(c, it) } },
        "setFootballMatchFoucse" to { c -> follow(c) },
        "getMatchFocuseHistoryList" to { c ->
            val from = parseDate(c.str("sdate")) ?: LocalDate.now().minusMonths(3)
            val to = parseDate(c.str("edate")) ?: LocalDate.now()
            c.user().follows.getValue(c.sport).mapNotNull { store.match(c.sport, it) }.filter { dateOf(it.kickoff) in from..to }
                .sortedByDescending { it.kickoff }.page(c.int("page", default = 1), 20).map { cell(c, it) }
        },
        "getFootballLiveMatchInfo" to { c -> liveDetail(c, match(c)) },
        "getFootballLiveWhole" to { c -> liveWhole(match(c)) },
        "getFootballTeamBaseInfo" to { c -> teamInfo(c) },
        "getFootballAnalysisWhole" to { c -> memberSummary(c) },
        "getFootballVipWhole" to { c -> memberSummary(c) },
        "getFootballVipPlayerValue" to { c -> vipPayload(c, "PlayerValue") },
        "getFootballVipTrade" to { c -> vipPayload(c, "Trade") },
        "getFootballVipFeature" to { c -> vipPayload(c, "Feature") },
        "getFootballVipJcSame" to { c -> vipPayload(c, "JcSame") },
        "getFootballVipForecast" to { c -> vipPayload(c, "Forecast") },
        "getFootballVipRebound" to { c -> vipPayload(c, "Rebound") },
        "getFootballVipStaticPredict" to { c -> vipPayload(c, "StaticPredict") },
        "getFootballVipWarning" to { c -> vipPayload(c, "Warning") },
        "getFootballVipBetFa" to { c -> vipPayload(c, "BetFa") },
        "getFootballVipSameOdds" to { c -> vipPayload(c, "SameOdds") },
        "getFootballVipDiscrete" to { c ->
            requireVip(c)
            val m = match(c)
            val q = quotes(m, companyIds(c, "companyIds", "companyId"))
            if (q.isEmpty()) emptyList<Any>() else {
                val first = stats(snapshot(q, q.minOf { it.time }))
                val now = stats(snapshot(q, Long.MAX_VALUE))
                val points = trend(m, companyIds(c, "companyIds", "companyId")).reversed()
                val series = listOf("homeWinDiscrete", "drawDiscrete", "awayWinDiscrete").associateWith { k -> points.map { mapOf("discrete" to it[k], "opTime" to it["opTime"]) } }
                val picks = listOf("3" to "homeWinAvg", "1" to "drawAvg", "0" to "awayWinAvg").sortedBy { now.getValue(it.second).toDouble() }
                linkedMapOf(
                    "matchId" to m.id, "companyId" to c.str("companyIds", "companyId"),
                    "homeWinDiscrete" to now["homeWinDiscrete"], "drawDiscrete" to now["drawDiscrete"], "awayWinDiscrete" to now["awayWinDiscrete"],
                    "firstHomeWinDiscrete" to first["homeWinDiscrete"], "firstDrawDiscrete" to first["drawDiscrete"], "firsAwayWinDiscrete" to first["awayWinDiscrete"],
                    "avgHomeWin" to now["homeWinAvg"], "avgDraw" to now["drawAvg"], "avgAwayWin" to now["awayWinAvg"],
                    "firstAvgHomeWin" to first["homeWinAvg"], "firstAvgDraw" to first["drawAvg"], "firstAvgAwayWin" to first["awayWinAvg"],
                    "predict" to mapOf("first" to picks[0].first, "second" to picks[1].first),
                    "chgList" to mapOf("xAxis" to points.map { it["opTime"] }, "list" to series),
                    "hundredAvg" to listOf(mapOf("home" to now["homeWinAvg"], "draw" to now["drawAvg"], "away" to now["awayWinAvg"])),
                    "betFa" to m.vip.obj("BetFa").get("betFa"),
                )
            }
        },
        "getFootballVipCompany" to { _ -> data.arr("companies") },
        "getFootballPropVipSingle" to { c -> propVipSingle(c, c.str("type").trim()) },
        "getFootballVipAvgOddsChg" to { c ->
            requireVip(c)
            val rows = trend(match(c), companyIds(c, "companyIds"))
            mapOf("page" to "${maxOf(c.int("page", default = 1), 1)}", "count" to "${rows.size}",
                "list" to rows.page(c.int("page", default = 1), 20).map { it - setOf("homeWinDiscrete", "drawDiscrete", "awayWinDiscrete") })
        },
        "getFootballVipDiscreteChg" to { c ->
            requireVip(c)
            val rows = trend(match(c), companyIds(c, "companyIds"))
            mapOf("page" to "${maxOf(c.int("page", default = 1), 1)}", "count" to "${rows.size}", "list" to rows.page(c.int("page", default = 1), 20))
        },
        "getFootballVipSameMomentList" to { c -> sameMoment(c) },
        "getFootballDiscreteList" to { c ->
            val companies = companyIds(c, "companyIds")
            mapOf("list" to byDay(c, matches(c)).filter { quotes(it, companies).isNotEmpty() }.page(c.int("page", default = 1), 20)
                .map { cell(c, it) + stats(snapshot(quotes(it, companies), Long.MAX_VALUE)) })
        },
        "getFootballDiscreteChgList" to { c ->
            val points = trend(match(c, "scheduleId", "matchId"), emptySet()).reversed()
            mapOf("xAxis" to points.map { it["opTime"] },
                "list" to listOf("homeWinDiscrete", "drawDiscrete", "awayWinDiscrete").associateWith { k -> points.map { mapOf("discrete" to it[k], "opTime" to it["opTime"]) } })
        },
        "getFootballFeatureFeatureList" to { c -> hitList(c, "getFootballFeatureFeatureList") },
        "getFootballForecastPolicyList" to { c -> hitList(c, "getFootballForecastPolicyList") },
        "getFootballLotterySameList" to { c -> hitList(c, "getFootballLotterySameList") },
        "getFootballPlayValueList" to { c -> hitList(c, "getFootballPlayValueList") },
        "getFootballReboundList" to { c -> hitList(c, "getFootballReboundList") },
        "getFootballSameOddsList" to { c -> hitList(c, "getFootballSameOddsList") },
        "getFootballStaticPredictList" to { c -> hitList(c, "getFootballStaticPredictList") },
        "getFootballTradeTradeList" to { c -> hitList(c, "getFootballTradeTradeList") },
        "getFootballWarnList" to { c -> hitList(c, "getFootballWarnList") },
        "getFootballBetFaList" to { c -> hitList(c, "getFootballBetFaList") },
        "getFootballTrend" to { c -> trendFilter(c) },
        "getFootballDataLeagueScore" to { c ->
            val league = league(c)
            val list = seasonMatches(c, league)
            val teams = leagueTeams(c, league).map { it.s("id") }
            linkedMapOf(
                "league_id" to league.s("id"), "league_type" to league.s("type"), "options" to emptyList<Any>(), "options_cur" to "0",
                "rules" to league.s("rules"), "scores_color" to emptyList<Any>(),
                "scores" to mapOf("totalScore" to table(list, teams, false, null), "homeScore" to table(list, teams, false, true),
                    "awayScore" to table(list, teams, false, false), "halfScore" to table(list, teams, true, null)),
            )
        },
        "getFootballDataLeagueMatch" to { c ->
            val league = league(c)
            val list = seasonMatches(c, league).sortedBy { it.kickoff }
            val rounds = list.map { it.raw.s("league_round") }.distinct()
            linkedMapOf(
                "league_type" to league.s("type"), "options" to emptyList<Any>(), "options_cur" to "0",
                "rounds" to rounds.map { mapOf("id" to it, "name" to "第${it}轮") },
                "rounds_cur" to (list.firstOrNull { !it.finished }?.raw?.s("league_round") ?: rounds.lastOrNull() ?: ""),
                "schedule" to rounds.map { r ->
                    mapOf("league_round" to r, "schedule" to list.filter { it.raw.s("league_round") == r }.map { m ->
                        mapOf("id" to m.id, "match_state" to m.state, "match_time" to "${m.kickoff}", "home_id" to m.homeId, "away_id" to m.awayId,
                            "home_rank" to m.raw.s("home_rank"), "away_rank" to m.raw.s("away_rank"),
                            "home_score" to "${m.score(true)}", "away_score" to "${m.score(false)}",
                            "home_score_half" to "${m.score(true, true)}", "away_score_half" to "${m.score(false, true)}")
                    })
                },
            )
        },
        "getFootballDataLeagueRankShoot" to { c -> playerRank(c, false) },
        "getFootballDataLeagueRankAssist" to { c -> playerRank(c, true) },
        "getFootballDataLeagueRankValue" to { c ->
            leagueTeams(c, league(c)).sortedByDescending { it.s("value").toDoubleOrNull() ?: 0.0 }
                .map { mapOf("team_id" to it.s("id"), "v_total" to it.s("value")) }
        },
    )
}
