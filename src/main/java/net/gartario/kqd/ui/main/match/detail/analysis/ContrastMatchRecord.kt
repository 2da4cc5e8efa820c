/*
 * Builds the 对赛往绩 list for one group. The meetings parsed from objectParame are kept in matchList,
 * and each tap on a header box changes one flag and rebuilds the whole list from them. The rows
 * come from RecordRows, seen from the home team in MatchInfo. The list has a section title, then a
 * summary row of type 2, then one row of type 1 per meeting. The header with both boxes is added
 * once in renderView, before any data.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import app.score.Match
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.ContrastRecordAdapter

/**
 * 对赛往绩: the past meetings of the two teams, seen from the home team, under their summary line.
 * "同主客" keeps the meetings with the same home side; "半场" shows the half-time handicap and total
 * lines.
 */
class ContrastMatchRecord : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: ContrastRecordAdapter? = null
    /**
     * Kept so the boxes can rebuild the list without parsing again. If a box is tapped while this
     * is null, the rows are empty and the summary reads "0|0|0|0|0%|0|0|0|0%|0|0|0|0%|0|0|0".
     */
    private var matchList: List<Match>? = null
    private var sameHomeAway = false
    private var halfCourt = false

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            nodeAdapter = ContrastRecordAdapter(R.layout.item_contrast_record_header)
            adapter = nodeAdapter
        }
        val headerView = LayoutInflater.from(context).inflate(R.layout.head_contrast_match_record, mBinding.recyclerView, false)
        headerView.findViewById<View>(R.id.cb_same_home_away).setOnClickListener { onViewClick(this, it) }
        headerView.findViewById<View>(R.id.cb_half_court).setOnClickListener { onViewClicked(this, it) }
        nodeAdapter!!.addHeaderView(headerView)
        // objectParame must be the meetings' JSON array as a String.
        if (null != objectParame) {
            matchList = JsonUtils.fromJson(objectParame as String, Array<Match>::class.java).toList()
            resolvDate()
        }
    }

    private fun resolvDate() {
        val teamId = MatchInfo.newInstance().homeid
        // Both flags apply on every rebuild. With 同主客 on, only meetings whose isSameHA is 1 stay,
        // and 半场 picks which lines each row gets. For example, with 5 meetings of which 2 have
        // isSameHA 1, the summary counts 2.
        val rows = matchList.orEmpty().filter { !sameHomeAway || it.isSameHA == 1 }.map { RecordRows.of(it, halfCourt, teamId) }
        val list = mutableListOf(
            LiveBattleSectionEntity(true, "对赛往绩"),
            LiveBattleSectionEntity(false, RecordRows.summary(rows, teamId), 2)
        )
        rows.forEach { list.add(LiveBattleSectionEntity(false, it, 1)) }
        nodeAdapter!!.setList(list)
    }

    companion object {
        /** The "同主客" box. */
        @JvmStatic
        fun onViewClick(page: ContrastMatchRecord, view: View) {
            // isChecked is read after the tap has already toggled the box.
            page.sameHomeAway = (view as CheckBox).isChecked
            page.resolvDate()
        }

        /** The "半场" box. */
        @JvmStatic
        fun onViewClicked(page: ContrastMatchRecord, view: View) {
            page.halfCourt = (view as CheckBox).isChecked
            page.resolvDate()
        }
    }
}
