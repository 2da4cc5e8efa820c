/*
 * Shows league standing rows for both teams of the current match, built from a JSON string passed
 * in as the page parameter. renderView sets up the list, its adapter and a header holding the
 * tvMore link, then parses the parameter. parseData fills leagueIntegralRankBean, and resolvDate
 * flattens it into a home section followed by an away section. The adapter and tvMore are created
 * in renderView and dereferenced with !! later, so parsing must come after rendering. The
 * companion's click handler reads the parsed bean to open the league's data page.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonIOException
import json.JsonUtils
import app.lifecycle.ActivityStack
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.info.bean.HotDataBean
import net.gartario.kqd.ui.info.model.DataLeagueHomeActivity
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.LeagueIntegralRankAdapter
import app.score.MatchStateBean

open class LeagueIntegralRank : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: LeagueIntegralRankAdapter? = null
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null
    private var headerView: View? = null
    private var tvMore: TextView? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /**
     * Last parsed standings. It stays null until parseData gets a result, and onViewClick reads
     * dataParams from it, so a click before parsing does nothing.
     */
    var leagueIntegralRankBean: MatchStateBean? = null

    /**
     * Wraps a team name in an HTML font tag, with one colour for home and another for away;
     * "Lions" with isHome true gives <font color="#D46B08">Lions</font>.
     */
    private fun getHtmlStr(
        str: String,
        isHome: Boolean
    ) = if (isHome) "<font color=\"#D46B08\">%s</font>".format(str) else "<font color=\"#531DAB\">%s</font>".format(str)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    private fun parseData(result: String) {
        try {
            // A null result skips the block below, leaving both the link and the list unchanged.
            leagueIntegralRankBean = JsonUtils.fromJson<MatchStateBean>(result, MatchStateBean::class.java)
            leagueIntegralRankBean?.also {
                // The link is hidden when dataParams is missing, which matches onViewClick doing
                // nothing without it.
                tvMore!!.visibility = if (null == it.dataParams) View.GONE else View.VISIBLE
                resolvDate()
            }
        } catch (e: JsonIOException) {
            // unreadable data leaves the list as it is
        }
    }

    private fun resolvDate() {
        // The local non-null copy lets the rest of the method use the bean without null checks.
        var dataResult = leagueIntegralRankBean ?: return
        // A fresh list replaces any earlier one, so a second parse does not append to the first.
        arrayList = mutableListOf()
        arrayList?.apply {
            // The section head is flagged true and carries the coloured home name, or null when
            // MatchInfo has no home name.
            add(
                LiveBattleSectionEntity(
                    true, MatchInfo.newInstance().homeName?.let {
                        getHtmlStr(it, true)
                    }
                )
            )
            // Four rows are added in a fixed order: total, home, guest, six. If home is null, only
            // the head is added.
            dataResult.home?.also {
                add(LiveBattleSectionEntity(false, it.total))
                add(LiveBattleSectionEntity(false, it.home))
                add(LiveBattleSectionEntity(false, it.guest))
                add(LiveBattleSectionEntity(false, it.six))
            }

        }
        arrayList?.apply {
            add(
                LiveBattleSectionEntity(
                    true, MatchInfo.newInstance().awayName?.let {
                        getHtmlStr(it, false)
                    }
                )
            )
            dataResult.away?.also {
                add(LiveBattleSectionEntity(false, it.total))
                add(LiveBattleSectionEntity(false, it.home))
                add(LiveBattleSectionEntity(false, it.guest))
                add(LiveBattleSectionEntity(false, it.six))
            }

        }
        // The whole rebuilt list goes to the adapter, which must already have been created by
        // renderView.
        nodeAdapter!!.setList(arrayList)
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            nodeAdapter =
                LeagueIntegralRankAdapter(
                    R.layout.list_league_integral_rank_item,
                    R.layout.head_league_integral_board_type
                )
            adapter = nodeAdapter
            // Re-applies a list built earlier, if there is one, to the new adapter.
            arrayList?.also { nodeAdapter!!.setList(it) }
            headerView =
                LayoutInflater.from(this@LeagueIntegralRank.context).inflate(R.layout.head_league_integral_board, this, false)
            // The header sits above all sections and holds tvMore, which parseData later shows or
            // hides.
            nodeAdapter!!.addHeaderView(headerView!!)
            tvMore = headerView!!.findViewById(R.id.tvMore)
            tvMore!!.setOnClickListener { onViewClick(this@LeagueIntegralRank, it) }
        }
        // Parsing runs last because it relies on nodeAdapter and tvMore being set just above. The
        // parameter must be a String, or the cast throws.
        if (null != objectParame) {
            parseData(objectParame as String)
        }
    }

    companion object {
        /** "更多": the league's data pages. */
        @JvmStatic
        fun onViewClick(page: LeagueIntegralRank, view: View) {
            // Without dataParams there is no navigation. Otherwise a HotDataBean is built from the
            // league id, the seasons and MatchInfo's league name, then passed to
            // DataLeagueHomeActivity on the top activity.
            var dataParams = page.leagueIntegralRankBean?.dataParams
            if (null != dataParams) {
                HotDataBean().apply {
                    id = dataParams.league_id
                    match_season = dataParams.season
                    // The first season, when present, is taken as the current one.
                    dataParams.season?.firstOrNull()?.let { curr_season = it }
                    name_cn_short = MatchInfo.newInstance().league_Name
                    type = "1"

                }.also { item ->
                    DataLeagueHomeActivity.start(ActivityStack.getTopActivity(), item)
                }
            }
        }
    }
}
