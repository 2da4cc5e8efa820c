/*
 * Shows up to three text lines per team from a Lineup, which is decoded from the JSON string
 * passed as the page parameter. renderView creates the list and its adapter, then parses.
 * resolvDate builds a home section and an away section. Each section is a true-flagged head
 * holding the coloured team name, followed by that team's non-empty lines.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.PreAnalysisAdapter
import app.score.Lineup

class PreAnalysis : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: PreAnalysisAdapter? = null
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /**
     * Home names get one font colour and away names the other, wrapped as an HTML font tag.
     */
    private fun getHtmlStr(
        str: String,
        isHome: Boolean
    ) = if (isHome) "<font color=\"#D46B08\">%s</font>".format(str) else "<font color=\"#531DAB\">%s</font>".format(str)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {

    }

    private fun parseData(result: String) {
        var bean = JsonUtils.fromJson<Lineup>(result, Lineup::class.java)
        resolvDate(bean)
    }

    private fun resolvDate(bean: Lineup?) {
        // A null bean leaves the list as it was.
        if (null == bean) {
            return
        }
        // A new list is made on every call, so a second parse replaces the first instead of adding
        // to it.
        arrayList = mutableListOf()
        arrayList?.apply {
            add(
                LiveBattleSectionEntity(
                    true, MatchInfo.newInstance().homeName?.let {
                        getHtmlStr(it, true)
                    }
                )
            )
            // TextUtils.isEmpty is true for both null and "", so missing lines are skipped. For
            // example, home1 "A", home2 "" and home3 null give the head plus one row.
            if (!TextUtils.isEmpty(bean.home1)) {
                add(LiveBattleSectionEntity(false, bean.home1))
            }
            if (!TextUtils.isEmpty(bean.home2)) {
                add(LiveBattleSectionEntity(false, bean.home2))
            }
            if (!TextUtils.isEmpty(bean.home3)) {
                add(LiveBattleSectionEntity(false, bean.home3))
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
            // The away lines use the same filter and keep their order: away1, away2, away3.
            if (!TextUtils.isEmpty(bean.away1)) {
                add(LiveBattleSectionEntity(false, bean.away1))
            }
            if (!TextUtils.isEmpty(bean.away2)) {
                add(LiveBattleSectionEntity(false, bean.away2))
            }
            if (!TextUtils.isEmpty(bean.away3)) {
                add(LiveBattleSectionEntity(false, bean.away3))
            }
        }
        // This page uses setNewData rather than setList, and nodeAdapter must already exist from
        // renderView.
        nodeAdapter!!.setNewData(arrayList)
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            nodeAdapter = PreAnalysisAdapter(R.layout.list_pre_analysis_item, R.layout.list_pre_analysis_head)
            adapter = nodeAdapter
            // Re-applies an earlier list, if there is one, to the new adapter.
            arrayList?.also { nodeAdapter!!.setNewData(it) }
        }
        // Parsing follows adapter creation because resolvDate dereferences nodeAdapter with !!.
        // The parameter is cast to String.
        if (null != objectParame) {
            parseData(objectParame as String)
        }
    }

}
