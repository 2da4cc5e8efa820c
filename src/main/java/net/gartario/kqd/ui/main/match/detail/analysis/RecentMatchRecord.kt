/*
 * Builds the 近期战绩 list with the home side first, then the away side. Each side has a header with
 * its team name, coloured by getHtmlStr, and its summary, followed by one row of type 1 per match.
 * Team names and ids come from MatchInfo, so it must already hold this match; each side's rows are
 * seen from its own id.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.MatchPair
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.RecentMatchAdapter

/**
 * 近期战绩: the recent matches of each side, each under its coloured team name and its summary
 * line.
 */
class RecentMatchRecord : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: RecentMatchAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /**
     * Wraps the name in HTML font markup in the home or away colour. A null name is formatted as
     * "null".
     */
    private fun getHtmlStr(
        str: String?,
        isHome: Boolean
    ) = if (isHome) "<font color=\"#D46B08\">%s</font>".format(str) else "<font color=\"#531DAB\">%s</font>".format(str)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            nodeAdapter = RecentMatchAdapter(R.layout.live_zq_fx_jqzj_title)
            adapter = nodeAdapter
        }
        // objectParame must be the JSON of both sides' matches as a String.
        if (null != objectParame) {
            val bean = JsonUtils.fromJson(objectParame as String, MatchPair::class.java)
            val info = MatchInfo.newInstance()
            val list = mutableListOf<LiveBattleSectionEntity>()
            addSide(list, getHtmlStr(info.homeName, true), bean.home, info.homeid)
            addSide(list, getHtmlStr(info.awayName, false), bean.away, info.awayid)
            nodeAdapter!!.setList(list)
        }
    }

    private fun addSide(list: MutableList<LiveBattleSectionEntity>, title: String, matches: List<MatchPair.MatchInfo>?, teamId: String?) {
        val rows = matches.orEmpty().map { RecordRows.of(it, teamId) }
        // The header text is title##summary. A side without matches still gets the separator,
        // followed by an empty summary, so the header keeps the same two-part form.
        list.add(LiveBattleSectionEntity(true, title + "##" + if (rows.isEmpty()) "" else RecordRows.summary(rows, teamId)))
        rows.forEach { list.add(LiveBattleSectionEntity(false, it, 1)) }
    }
}
