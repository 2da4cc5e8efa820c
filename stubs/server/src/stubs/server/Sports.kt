// Stand-in for the backend's score, league and analysis services: match lists, follows, match
// detail and live data, league tables and rankings, odds averages and discrete rates, and the
// VIP-only analyses (3000 to a user who is not a VIP), all computed from the data file's matches.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Answers each route name in routes() with a handler that reads the shared store's matches and the
 * data file, so its results hold only what those two sources contain. Most odds figures pass
 * through one chain: quotes() turns a match's odds rows into timed quotes, snapshot() keeps each
 * company's latest quote at a moment, and stats() reduces them to averages and discrete rates for
 * cells, trends, predictions and analyses. Follow routes change the user's follow sets in place,
 * and most VIP routes check membership through requireVip(), directly or via vipPayload(), which
 * skips the check for finished matches.
 */
class Sports(private val server: StandInServer) {
    private val store get() = server.store
    private val data get() = server.data
    private val analysis get() = server.analysis
    private val gson = Gson()

    private fun sport(c: Call) = sport(c.sport)
    private fun sport(name: String) = data.obj("sports").obj(name)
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

    /**
     * The discrete rates at each change of the odds, oldest first (MatchOdds.ChangeList), each
     * point with the averages and rates of that moment and of the opening (`subData`).
     */
    private fun changeList(m: Match, companies: Set<String>): Map<String, Any?> {
        val points = trend(m, companies).reversed()
        val firstKeys = mapOf("homeWinAvg" to "firstAvgHomeWin", "drawAvg" to "firstAvgDraw", "awayWinAvg" to "firstAvgAwayWin",
            "homeWinDiscrete" to "firstHomeWinDiscrete", "drawDiscrete" to "firstDrawDiscrete", "awayWinDiscrete" to "firstAwayWinDiscrete")
        val opening = points.firstOrNull().orEmpty().entries.mapNotNull { (k, v) -> firstKeys[k]?.let { it to v } }.toMap()
        return mapOf("xAxis" to points.map { it["opTime"] }, "list" to listOf("homeWinDiscrete", "drawDiscrete", "awayWinDiscrete").associateWith { k ->
            points.map { mapOf("discrete" to it[k], "opTime" to it["opTime"], "subData" to it + opening) }
        })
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
            "showatten" to true,
            "lottery_type" to m.raw.s("lottery_type"), "issue_num" to m.raw.s("issue_num"), "is_dh" to m.raw.i("is_dh"), "is_sp" to 0,
            "plan_total" to m.vip.size(), "vip_type" to if (m.vip.size() > 0) 1 else 0,
            "handicap_home" to asian.getOrElse(0) { "" }, "handicap_goal" to asian.getOrElse(1) { "" }, "handicap_away" to asian.getOrElse(2) { "" },
            "europe_home" to (europe["homeWinAvg"] ?: ""), "europe_draw" to (europe["drawAvg"] ?: ""), "europe_away" to (europe["awayWinAvg"] ?: ""),
            "overunder_up" to ou.getOrElse(0) { "" }, "overunder_goal" to ou.getOrElse(1) { "" }, "overunder_down" to ou.getOrElse(2) { "" },
            "footballScheduleEvent" to scheduleEvents(m),
        ) + oddsCells(m, asian, ou, europe)
    }

    /**
     * The odds of a list cell as the app's change holders (ActiveData): the value now and the one
     * before (the opening line, `asian_first`/`ou_first`, or the averages before the last quote),
     * status 1 when they differ.
     */
    private fun oddsCells(m: Match, asian: List<String>, ou: List<String>, europe: Map<String, String>): Map<String, Any> {
        val q = quotes(m, emptySet())
        val before = q.map { it.time }.distinct().sortedDescending().getOrNull(1)?.let { stats(snapshot(q, it)) } ?: europe
        val asianFirst = m.raw.arr("asian_first").strings().ifEmpty { asian }
        val ouFirst = m.raw.arr("ou_first").strings().ifEmpty { ou }
        val holder = { now: String?, last: String? ->
            mapOf("nowValue" to (now ?: ""), "lastValue" to (last ?: now ?: ""), "status" to if (now != null && last != null && now != last) 1 else 0)
        }
        return linkedMapOf(
            "op_sp_win" to holder(europe["homeWinAvg"], before["homeWinAvg"]), "op_sp_draw" to holder(europe["drawAvg"], before["drawAvg"]),
            "op_sp_lose" to holder(europe["awayWinAvg"], before["awayWinAvg"]),
            "yp_sp_win" to holder(asian.getOrNull(0), asianFirst.getOrNull(0)), "yp_pk_goal" to holder(asian.getOrNull(1), asianFirst.getOrNull(1)),
            "yp_sp_lose" to holder(asian.getOrNull(2), asianFirst.getOrNull(2)),
            "dx_sp_win" to holder(ou.getOrNull(0), ouFirst.getOrNull(0)), "dx_sp_draw" to holder(ou.getOrNull(1), ouFirst.getOrNull(1)),
            "dx_sp_lose" to holder(ou.getOrNull(2), ouFirst.getOrNull(2)),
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
                    // The app reads `loss` as matches lost and `lose` as goals against.
                    "loss" to "${r.lose}", "get" to "${r.get}", "lose" to "${r.loss}", "clean" to "${r.get - r.loss}", "score" to "${r.score}",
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

    /**
     * The analysis [key] of a match: warning, same-odds and exchange analyses are worked out from
     * the matches, odds and exchange volumes; the others are the data file's analyses.
     */
    private fun analysis(m: Match, key: String, company: String = ""): JsonElement? {
        if (!m.vip.has(key)) return null
        return when (key) {
            "Warning" -> gson.toJsonTree(warning(m))
            "SameOdds" -> gson.toJsonTree(sameOdds(m, company))
            "BetFa" -> gson.toJsonTree(betFa(m))
            "Trade" -> m.vip.obj(key).deepCopy().apply {
                val time = quotes(m, emptySet()).maxOfOrNull { it.time } ?: (m.kickoff - 3600)
                entrySet().forEach { (_, v) -> if (v.isJsonObject) v.asJsonObject.addProperty("op_time", "$time") }
            }
            else -> m.vip.get(key)
        }
    }

    /**
     * The match's analysis [key] for a VIP, or for anyone once the match is finished (the member
     * pages unlock for a negative match_state); an empty list when the match has none.
     */
    private fun vipPayload(c: Call, key: String): Any {
        val m = match(c)
        if (!m.finished) requireVip(c)
        return analysis(m, key, c.str("companyId")) ?: emptyList<Any>()
    }

    private val resultName = mapOf("3" to "胜", "1" to "平", "0" to "负")

    /**
     * The picks of an analysis as result codes (3, 1, 0): the first object holding `first`/`second`
     * (words 胜/平/负), or a win/draw/loss set ranked 首选/次选.
     */
    private fun picks(e: JsonElement?): List<String> {
        if (e == null || !e.isJsonObject) return emptyList()
        val o = e.asJsonObject
        val code = resultName.entries.associate { (k, v) -> v to k }
        if (o.has("first")) return listOf(o.s("first"), o.s("second")).mapNotNull { code[it] }
        val ranked = listOf("win" to "3", "draw" to "1", "loss" to "0").map { (k, code) -> o.get(k)?.takeIf { it.isJsonObject }?.asJsonObject?.s("rank") to code }
        if (ranked.all { it.first != null }) return listOf("首选", "次选").mapNotNull { r -> ranked.firstOrNull { it.first == r }?.second }
        return o.entrySet().asSequence().map { picks(it.value) }.firstOrNull { it.isNotEmpty() } ?: emptyList()
    }

    private fun hit(m: Match, payload: JsonElement?): Boolean? = picks(payload).takeIf { it.isNotEmpty() && m.finished }?.contains(m.result())

    private fun product(type: String) = data.obj("shop").arr("products").objs().firstOrNull { it.s("type") == type }

    /**
     * The hit-rate list of one analysis (PredictBase with MatchRecord items): the day's matches
     * with the analysis, its prediction and payload shown (`is_vip` 1) to a VIP and once the match
     * is finished, and the record of the last 30 days.
     */
    private fun hitList(c: Call, method: String): Map<String, Any?> {
        val product = data.obj("shop").arr("products").objs().first { it.s("list") == method }
        val key = product.s("vip")
        val vip = c.userOrNull()?.isVip == true
        val all = store.matches.getValue("FT").filter { it.vip.has(key) }
        val (recent, per) = record(product)
        val rows = byDay(c, all).map { m ->
            val payload = analysis(m, key)
            val shown = vip || m.finished
            val rightPer = listOf("right_per", "rightPer").firstNotNullOfOrNull { k -> find(payload, k) }.orEmpty()
            val record = linkedMapOf<String, Any?>(
                "id" to m.id, "league_id" to m.leagueId, "home_id" to m.homeId, "away_id" to m.awayId,
                "home_score" to "${m.score(true)}", "away_score" to "${m.score(false)}",
                "home_score_half" to "${m.score(true, true)}", "away_score_half" to "${m.score(false, true)}",
                "match_state" to m.state, "match_time" to "${m.kickoff}", "issue_num" to m.raw.s("issue_num"),
                "lottery_type" to m.raw.s("lottery_type"), "is_vip" to if (shown) 1 else 0,
                "isRight" to if (hit(m, payload) == true) 1 else 0, "rightPer" to rightPer,
                "tag" to mapOf("left" to mapOf("key" to "预测", "value" to if (shown) picks(payload).joinToString("/") { resultName.getValue(it) } else ""),
                    "right" to mapOf("key" to "赛果", "value" to (resultName[m.result()] ?: ""))),
            )
            if (shown) record[product.s("key")] = payload
            record
        }.let { if (c.str("order").isEmpty()) it else it.sortedByDescending { r -> (r["rightPer"] as String).toIntOrNull() ?: 0 } }
        return linkedMapOf(
            "c_30_num" to "$recent", "c_30_per" to per,
            "c_tag" to product.get("c_tag"), "color" to product.s("color"), "count" to "${rows.size}",
            "introduction" to product.get("introduction"), "vip_single" to propVipSingle(c, product.s("type")), "list" to rows,
        )
    }

    /** The 30-day record of a product's analysis: its finished matches, and the share (%) in which it came true. */
    fun record(product: JsonObject): Pair<Int, String> {
        val key = product.s("vip")
        val recent = store.matches.getValue("FT").filter { it.vip.has(key) && it.finished && it.kickoff > nowSec() - 30 * 86400L }
            .mapNotNull { m -> hit(m, analysis(m, key)) }
        return recent.size to if (recent.isEmpty()) "0" else "${recent.count { it } * 100 / recent.size}"
    }

    /** The first string value of [key] anywhere in [e]. */
    private fun find(e: JsonElement?, key: String): String? {
        if (e == null || !e.isJsonObject) return null
        e.asJsonObject.get(key)?.takeIf { it.isJsonPrimitive }?.let { return it.asString }
        return e.asJsonObject.entrySet().firstNotNullOfOrNull { find(it.value, key) }
    }

    /**
     * The member tab summary of a match (MemberBean, read by the member tab from the analysis
     * call): the VIP match count and, for each analysis the match has, whether it is locked
     * (`showBuyVip` 1 to a user who is not a VIP), its picks when open (`winAndDefeat`) and its
     * single purchase (`shopsingle`).
     */
    private fun memberSummary(c: Call, m: Match): Map<String, Any?> {
        val vip = c.userOrNull()?.isVip == true
        val names = mapOf("PlayerValue" to "PlayerValue", "Forecast" to "Forecast", "Feature" to "GetFeature", "Trade" to "Trade",
            "JcSame" to "GetJcSame", "SameOdds" to "GetSameOdds", "BetFa" to "BetFa", "Warning" to "Warning", "Rebound" to "GetRebound",
            "StaticPredict" to "GetStaticPredict")
        val item = { key: String?, type: String? ->
            mapOf("showBuyVip" to if (vip) 0 else 1, "winAndDefeat" to if (vip && key != null) picks(analysis(m, key)).joinToString("/") { resultName.getValue(it) } else "",
                "shopsingle" to type?.let { product(it) }?.let { propVipSingle(c, type) })
        }
        val summary = linkedMapOf<String, Any?>("Match" to vipMatchCount())
        m.vip.keySet().forEach { k -> names[k]?.let { summary[it] = item(k, data.obj("shop").arr("products").objs().firstOrNull { p -> p.s("vip") == k }?.s("type")) } }
        if (quotes(m, emptySet()).isNotEmpty()) summary["GetDiscrete"] = item(null, data.obj("shop").arr("products").objs().firstOrNull { it.s("vip") == "Discrete" }?.s("type"))
        return summary
    }

    /** The order id of one of a product's purchase tiers: the product type followed by the tier's id. */
    fun tierId(product: JsonObject, tier: JsonObject) = product.s("type") + tier.s("id")

    /**
     * A product's purchase tiers: the data's `single_tiers` (days, discount, points) priced from
     * the product's monthly price, each with its [tierId].
     */
    private fun propVipSingle(c: Call, type: String): Map<String, Any?> {
        val p = product(type) ?: throw Fail(404, "商品不存在")
        return linkedMapOf(
            "vip_limit" to "${c.userOrNull()?.vipLimit ?: 0}",
            "shop" to data.obj("shop").arr("single_tiers").objs().map { t ->
                val original = Math.round(p.s("price").toDouble() * t.i("num") / 30)
                val price = if (t.i("is_discount") == 1) Math.round(original * t.s("discount").toDouble() / 10) else original
                mapOf("id" to tierId(p, t), "price" to "$price", "price_original" to "$original", "num" to t.s("num"),
                    "is_use" to 1, "discount" to t.s("discount"), "is_discount" to t.i("is_discount"), "gift_points" to t.s("gift_points"))
            },
            "vinfo" to mapOf("desc_icon" to p.s("icon")),
        )
    }

    /**
     * The discrete model's prediction (sports.odds.Predict): the two outcomes with the lowest
     * average odds, the share of finished matches in which that pick came true, and the results
     * of the finished matches sharing each feature with this one (lowest opening / latest
     * discrete rate, largest change of rate, largest drop of odds, favourite, favourite with the
     * lowest rate).
     */
    private fun discretePredict(m: Match, companies: Set<String>): Map<String, Any?> {
        val features = { x: Match ->
            val q = quotes(x, companies)
            val first = stats(snapshot(q, q.minOfOrNull { it.time } ?: 0))
            val now = stats(snapshot(q, Long.MAX_VALUE))
            val sides = listOf("homeWin", "draw", "awayWin")
            val v = { map: Map<String, String>, k: String -> map[k]?.toDoubleOrNull() ?: 0.0 }
            val low = { map: Map<String, String>, suffix: String -> sides.minBy { v(map, it + suffix) } }
            val favourite = sides.minBy { v(now, it + "Avg") }
            listOf(low(first, "Discrete"), low(now, "Discrete"), sides.maxBy { abs(v(now, it + "Discrete") - v(first, it + "Discrete")) },
                sides.maxBy { v(first, "${it}Avg") - v(now, "${it}Avg") }, favourite, favourite + low(now, "Discrete")).takeIf { now.isNotEmpty() }
        }
        val mine = features(m) ?: return emptyMap()
        val others = store.matches.getValue(m.sport).filter { it.finished && it !== m }.mapNotNull { x -> features(x)?.let { x to it } }
        // The outcomes of a match by its latest average odds, lowest first.
        val favourites = { x: Match ->
            val now = stats(snapshot(quotes(x, companies), Long.MAX_VALUE))
            listOf("3" to "homeWinAvg", "1" to "drawAvg", "0" to "awayWinAvg").sortedBy { now.getValue(it.second).toDouble() }.map { it.first }
        }
        val order = favourites(m)
        val right = others.count { (x, _) -> x.result() in favourites(x).take(2) }
        val keys = listOf("first_discrete_count", "discrete_count", "amplitude_count", "variable_count", "mean_count", "assoc_count")
        return linkedMapOf<String, Any?>("first" to resultName[order[0]], "second" to resultName[order[1]], "is_right" to pct(right, others.size) + "%") +
            keys.mapIndexed { i, k ->
                val same = others.filter { it.second[i] == mine[i] }.map { it.first }
                val r = listOf("3", "1", "0").map { code -> same.count { it.result() == code } }
                k to mapOf("win" to r[0], "draw" to r[1], "loss" to r[2], "winPer" to pct(r[0], same.size), "drawPer" to pct(r[1], same.size), "lossPer" to pct(r[2], same.size))
            }
    }

    // --- worked-out analyses ---

    /**
     * 假球预警: each team's past matches in which it was favoured by the handicap, typed by the
     * result (1 won by 2+, 2 won by 1, 3 draw, 4 lost by 1, 5 lost by 2+); `strong` 1 when the
     * home side is favoured; `all`/`same` the upsets (3-5) of each side, all and at the same venue.
     */
    private fun warning(m: Match): Map<String, Any?> {
        val line = { x: Match -> x.raw.arr("asian").strings().getOrNull(1)?.toDoubleOrNull() ?: 0.0 }
        val rows = { team: String ->
            store.matches.getValue(m.sport).filter { x -> x.finished && x.kickoff < m.kickoff && (x.homeId == team && line(x) < 0 || x.awayId == team && line(x) > 0) }
                .sortedByDescending { it.kickoff }.map { x ->
                    val home = x.homeId == team
                    val diff = x.score(home) - x.score(!home)
                    mapOf("home_id" to x.homeId, "away_id" to x.awayId, "league_id" to x.leagueId, "match_time" to "${x.kickoff}",
                        "home_score" to "${x.score(true)}", "away_score" to "${x.score(false)}", "goal" to x.raw.arr("asian").strings().getOrNull(1),
                        "type" to when { diff >= 2 -> "1"; diff == 1 -> "2"; diff == 0 -> "3"; diff == -1 -> "4"; else -> "5" },
                        "is_same" to if (home == (m.homeId == team)) "1" else "0")
                }
        }
        val home = rows(m.homeId)
        val away = rows(m.awayId)
        val rate = { sameOnly: Boolean ->
            val h = home.count { it["type"]!! >= "3" && (!sameOnly || it["is_same"] == "1") }
            val a = away.count { it["type"]!! >= "3" && (!sameOnly || it["is_same"] == "1") }
            mapOf("home" to "$h", "away" to "$a", "home_r" to if (h + a == 0) 0.0 else h.toDouble() / (h + a), "away_r" to if (h + a == 0) 0.0 else a.toDouble() / (h + a))
        }
        return linkedMapOf("History" to mapOf("strong" to if (line(m) < 0) 1 else 0, "home" to home, "away" to away), "all" to rate(false), "same" to rate(true))
    }

    /**
     * 同赔制导 (SameOddsBean): the company's opening and latest odds of the match, and the results
     * of the finished matches it quoted within 0.10 of them: all, in the top leagues, in the same league.
     */
    private fun sameOdds(m: Match, company: String): Map<String, Any?> {
        val companyId = company.trim().ifEmpty { quotes(m, emptySet()).firstOrNull()?.company ?: "" }
        val mine = quotes(m, setOf(companyId))
        val top = sport(m.sport).arr("leagues").objs().filter { it.s("is_super") == "1" }.map { it.s("id") }
        val group = { pick: (List<Quote>) -> Quote? ->
            val odds = pick(mine)?.odds
            val similar = store.matches.getValue(m.sport).filter { x ->
                x.finished && x !== m && odds != null && pick(quotes(x, setOf(companyId)))?.odds?.let { o -> (0..2).all { abs(o[it] - odds[it]) <= 0.10 } } == true
            }
            val counts = { list: List<Match> ->
                val n = list.size
                val r = listOf("3", "1", "0").map { k -> list.count { it.result() == k } }
                mapOf("homeWin" to "${r[0]}", "draw" to "${r[1]}", "awayWin" to "${r[2]}", "homeWinPer" to pct(r[0], n), "drawPer" to pct(r[1], n), "awayWinPer" to pct(r[2], n))
            }
            val implied = odds?.map { 1 / it }
            mapOf("odds" to mapOf("homeWin" to f(odds?.get(0) ?: Double.NaN), "draw" to f(odds?.get(1) ?: Double.NaN), "awayWin" to f(odds?.get(2) ?: Double.NaN),
                "homeWinPer" to impliedPer(implied, 0), "drawPer" to impliedPer(implied, 1), "awayWinPer" to impliedPer(implied, 2)),
                "total" to counts(similar), "five" to counts(similar.filter { it.leagueId in top }), "same" to counts(similar.filter { it.leagueId == m.leagueId }))
        }
        return linkedMapOf("matchId" to m.id, "companyId" to companyId, "sameInfo" to mapOf(
            "firstOdds" to group { q -> q.minByOrNull { it.time } }, "momentOdds" to group { q -> q.maxByOrNull { it.time } }))
    }

    private fun pct(n: Int, of: Int) = if (of == 0) "0" else "${n * 100 / of}"
    private fun impliedPer(implied: List<Double>?, i: Int) = implied?.let { "%.0f".format(it[i] / it.sum() * 100) } ?: ""

    /**
     * 流通分析: the average of the companies' odds (百家平均), the exchange's prices and volumes of
     * the data (`exchange`: price, volume, bought, sold per outcome) with the banker's profit or
     * loss on each outcome, the companies' latest odds, and the data's orders (`orders`) summed
     * per outcome.
     */
    private fun betFa(m: Match): Map<String, Any?> {
        val names = listOf("home" to "主胜", "draw" to "平局", "away" to "客胜")
        val avg = stats(snapshot(quotes(m, emptySet()), Long.MAX_VALUE))
        val avgOdds = listOf("homeWinAvg", "drawAvg", "awayWinAvg").mapNotNull { avg[it]?.toDoubleOrNull() }
        val hundredAvg = if (avgOdds.size < 3) emptyList() else names.mapIndexed { i, (_, n) ->
            mapOf("againstType" to n, "hundredIndex" to f(avgOdds[i]), "hundredWinPer" to impliedPer(avgOdds.map { 1 / it }, i),
                "hundredReturnPer" to "%.1f".format(100 / avgOdds.sumOf { 1 / it }))
        }
        val ex = m.vip.obj("BetFa").obj("exchange")
        val rows = names.map { (k, n) -> Triple(n, ex.arr(k).strings(), k) }.filter { it.second.size >= 4 }
        val prices = rows.map { it.second[0].toDouble() }
        val volumes = rows.map { it.second[1].toLong() }
        val total = volumes.sum()
        val data1 = rows.mapIndexed { i, (n, v) ->
            mapOf("againstType" to n, "betFaPrice" to v[0], "betFaWinPer" to impliedPer(prices.map { 1 / it }, i), "betFaReturnPer" to "%.1f".format(100 / prices.sumOf { 1 / it }),
                "betFaVolume" to v[1], "betFaVolumePer" to pct(volumes[i].toInt(), total.toInt()))
        }
        val data2 = rows.mapIndexed { i, (n, v) ->
            val profit = total - (volumes[i] * prices[i]).toLong()
            mapOf("againstType" to n, "betFaConvert" to "${(volumes[i] * prices[i]).toLong()}", "bankerProfitLoss" to "$profit",
                "profitLossPer" to if (total == 0L) "0" else "${profit * 100 / total}",
                "coldHotPer" to "${(volumes[i] * 100 / maxOf(total, 1)) - (impliedPer(prices.map { 1 / it }, i).toIntOrNull() ?: 0)}",
                "buyTrend" to v[2], "sellTrend" to v[3])
        }
        val companies = data.arr("companies").objs()
        val europe = snapshot(quotes(m, emptySet()), Long.MAX_VALUE).map { q ->
            mapOf("nameCn" to (companies.firstOrNull { it.s("company_id") == q.company }?.s("company_name") ?: q.company),
                "homewin" to f(q.odds[0]), "draw" to f(q.odds[1]), "awaywin" to f(q.odds[2]))
        }
        val byVolume = volumes.indices.sortedByDescending { volumes[it] }.map { listOf("胜", "平", "负")[it] }
        return linkedMapOf(
            "hundredAvg" to hundredAvg, "betFa" to mapOf("data1" to data1, "data2" to data2),
            "bankerProfitAndLoss" to mapOf("betFa" to rows.map { (n, v) -> mapOf("againstType" to n, "betFaVolume" to v[1], "odds" to v[0]) }, "europeOdds" to europe),
            "buyAndSellList" to names.map { (_, n) ->
                val orders = m.vip.obj("BetFa").arr("orders").objs().filter { it.s("option") == n }
                val side = { type: String -> orders.filter { it.s("type") == type } }
                mapOf("againstType" to n, "buyTradeNum" to "${side("买").size}", "buyTradeTotal" to "${side("买").sumOf { it.i("volume") }}",
                    "sellTradeNum" to "${side("卖").size}", "sellTradeTotal" to "${side("卖").sumOf { it.i("volume") }}")
            },
            "predict" to mapOf("first" to byVolume.getOrNull(0), "second" to byVolume.getOrNull(1), "rightPer" to ""),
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

    /**
     * The live detail of a match. A match not yet finished has two video lines (`url##0##1`; no
     * video is served, so a player reports an error and the app moves to the next line) and the
     * animated live page (`url##0##2##width##height`) that the server serves at /live/<id>.html.
     */
    private fun liveDetail(c: Call, m: Match): Map<String, Any?> {
        val detail = linkedMapOf<String, Any?>(
            "id" to m.id, "league_id" to m.leagueId, "league_round" to m.raw.s("league_round"), "match_time" to "${m.kickoff}",
            "match_state" to m.state, "start_time_1" to "${m.startTime1}", "start_time_3" to "${m.startTime3}",
            "home_id" to m.homeId, "away_id" to m.awayId, "home_score" to "${m.score(true)}", "away_score" to "${m.score(false)}",
            "is_attach" to if (followed(c, m)) 1 else 0,
        )
        if (!m.finished) {
            val base = "${server.baseUrl}live/${m.id}"
            detail["live_sp"] = listOf("$base/1.m3u8##0##1", "$base/2.m3u8##0##1")
            detail["live_dh"] = listOf("$base.html##0##2##375##230")
        }
        return detail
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

    /**
     * Finished matches of the date range that pass the trend filter: weekday (`week` 1 Monday .. 7
     * Sunday, 0 all), average odds ranges ("1.5-2.0") and total goals (`goalNum`, 7 meaning 7 or more).
     */
    private fun trendFilter(c: Call): Map<String, Any?> {
        val from = parseDate(c.str("startTime")) ?: LocalDate.MIN
        val to = parseDate(c.str("endTime")) ?: LocalDate.MAX
        val ranges = listOf("oddsWinRange" to "homeWinAvg", "oddsDrawRange" to "drawAvg", "oddsLossRange" to "awayWinAvg")
            .map { (param, key) -> key to c.str(param).split('-', ',').mapNotNull { it.trim().toDoubleOrNull() } }.filter { it.second.size == 2 }
        val goals = c.str("goalNum").trim().toIntOrNull()
        val list = matches(c).filter { it.finished && dateOf(it.kickoff) in from..to }
            .filter { c.int("week") == 0 || dateOf(it.kickoff).dayOfWeek.value == c.int("week") }
            .filter { m -> goals == null || (m.score(true) + m.score(false)).let { if (goals >= 7) it >= 7 else it == goals } }
            .filter { m ->
                val avg = stats(snapshot(quotes(m, emptySet()), Long.MAX_VALUE))
                ranges.all { (key, r) -> avg[key]?.toDoubleOrNull()?.let { it in r[0]..r[1] } == true }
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
        "getFootballUpdateTeam" to { c ->
            sport(c).arr("teams").objs().map { t -> listOf("id", "name_cn", "logo", "color", "is_super").associateWith { t.s(it) } + ("name_big" to t.s("name_cn")) }
        },
        "getFootballUpdateLeague" to { c ->
            sport(c).arr("leagues").objs().map { l -> listOf("id", "name_cn", "name_cn_short", "color", "logo", "is_super", "is_hot", "letter_first").associateWith { l.s(it) } }
        },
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
        "getFootballLiveWhole" to { c -> analysis.live(match(c)) },
        "getFootballTeamBaseInfo" to { c -> teamInfo(c) },
        "getFootballAnalysisWhole" to { c -> match(c).let { m -> analysis.whole(m) + if (m.sport == "FT") memberSummary(c, m) else emptyMap() } },
        "getFootballVipWhole" to { c -> match(c).let { m -> requireVip(c); memberSummary(c, m) } },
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
                linkedMapOf(
                    "matchId" to m.id, "companyId" to c.str("companyIds", "companyId"),
                    "homeWinDiscrete" to now["homeWinDiscrete"], "drawDiscrete" to now["drawDiscrete"], "awayWinDiscrete" to now["awayWinDiscrete"],
                    "firstHomeWinDiscrete" to first["homeWinDiscrete"], "firstDrawDiscrete" to first["drawDiscrete"], "firsAwayWinDiscrete" to first["awayWinDiscrete"],
                    "avgHomeWin" to now["homeWinAvg"], "avgDraw" to now["drawAvg"], "avgAwayWin" to now["awayWinAvg"],
                    "firstAvgHomeWin" to first["homeWinAvg"], "firstAvgDraw" to first["drawAvg"], "firstAvgAwayWin" to first["awayWinAvg"],
                    "predict" to discretePredict(m, companyIds(c, "companyIds", "companyId")),
                    "chgList" to changeList(m, companyIds(c, "companyIds", "companyId")),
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
        "getFootballDiscreteChgList" to { c -> changeList(match(c, "scheduleId", "matchId"), emptySet()) },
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
                "rounds_cur" to (list.firstOrNull { !it.finished }?.raw?.s("league_round") ?: rounds.lastOrNull() ?: "0"),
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
