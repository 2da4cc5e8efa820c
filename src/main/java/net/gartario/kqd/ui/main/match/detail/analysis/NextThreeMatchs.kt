/*
 * Lists recent matches for both teams from a JSON string given as the page parameter. renderView
 * sets up the list and its adapter, then parseData decodes a RecentForm. resolvDate flattens that
 * into a home section followed by an away section, each made of a true-flagged head and one
 * false-flagged row per match.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.NextThreeMatchsAdapter
import app.score.RecentForm

class NextThreeMatchs : RBasePage<LayoutLiveBaseviewBinding> {

    private var nodeAdapter: NextThreeMatchsAdapter? = null
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    /**
     * Home names get one font colour and away names the other, as an HTML font tag around the
     * name.
     */
    private fun getHtmlStr(
        str: String,
        isHome: Boolean
    ) = if (isHome) "<font color=\"#D46B08\">%s</font>".format(str) else "<font color=\"#531DAB\">%s</font>".format(str)

    override fun loadViewLayout() = R.layout.layout_live_baseview

    override fun initData() {
    }

    private fun parseData(result: String) {
        var bean = JsonUtils.fromJson<RecentForm>(result, RecentForm::class.java)
        resolvDate(bean)
    }

    private fun resolvDate(bean: RecentForm?) {
        // A null bean leaves any list already shown in place.
        if (null == bean) {
            return
        }
        // A new list is made on every call, so repeated parses replace rather than append.
        arrayList = mutableListOf()
        arrayList?.apply {
            // The head entry carries the coloured home name, or null when no home name is known.
            add(
                LiveBattleSectionEntity(
                    true, MatchInfo.newInstance().homeName?.let {
                        getHtmlStr(it, true)
                    }
                )
            )
            // Each entry of home becomes one row, in the order given; an empty list leaves only
            // the head.
            bean.home!!.forEach { add(LiveBattleSectionEntity(false, it)) }
        }
        arrayList?.apply {
            add(
                LiveBattleSectionEntity(
                    true, MatchInfo.newInstance().awayName?.let {
                        getHtmlStr(it, false)
                    }
                )
            )
            bean.away!!.forEach { add(LiveBattleSectionEntity(false, it)) }
        }
        // Because of the safe call, nothing is shown if the adapter has not been created yet.
        nodeAdapter?.setList(arrayList)
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(this@NextThreeMatchs.context)
            nodeAdapter =
                NextThreeMatchsAdapter(
                    R.layout.list_next_three_matchs_item,
                    R.layout.head_next_three_matchs
                )
            adapter = nodeAdapter
            arrayList?.also { nodeAdapter!!.setList(it) }
        }
        // Parsing comes after the adapter exists so resolvDate can hand it the list. The parameter
        // is cast to String.
        if (null != objectParame) {
            parseData(objectParame as String)
        }
    }
}
