/*
 * Lists the two teams' players side by side in a RecyclerView, in three sections: starting
 * players, substitutes and suspended players. renderView creates the adapter before parsing,
 * because resolvDate hands its list straight to that adapter. Each section is a header entry
 * followed by rows that pair the home and away players at the same index. A section with no
 * players loses its header.
 */
package net.gartario.kqd.ui.main.match.detail.live

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import match.MatchInfo
import app.match.MatchDetail
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import net.gartario.kqd.ui.main.match.detail.live.adapter.LiveBattleAdapter
import json.JsonUtils

class LiveLineUp : RBasePage<LayoutLiveBaseviewSpaceBinding> {
    private var nodeAdapter: LiveBattleAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Rebuilt from scratch on every parse, with headers and player rows mixed in display order.
     */
    private var arrayList: MutableList<LiveBattleSectionEntity>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, obj: Any?) : super(context, obj)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun renderView() {
        mRecyclerView = mBinding?.recyclerView
        mRecyclerView?.setFocusable(false)
        mRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        nodeAdapter = LiveBattleAdapter(R.layout.item_provider_live_battle,
            R.layout.item_provider_live_battle_dash)
        mRecyclerView?.setAdapter(nodeAdapter)
        // Reuses a list already built by an earlier parse, before objectParame is parsed again.
        if (arrayList != null) {
            nodeAdapter!!.setNewData(arrayList)
        }
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun parseData(data: String) {
        val matchDetail = JsonUtils.fromJson(data, MatchDetail::class.java)
        resolvDate(matchDetail)
    }

    private fun resolvDate(detail: MatchDetail?) {
        // A null detail leaves the list and the adapter unchanged.
        if (detail == null) return
        arrayList = ArrayList()
        // isHeader appends the header before any rows, so the header can be removed by reference
        // if the section turns out empty.
        val startingHeader = isHeader(arrayList,  "首发阵容")
        val size: Int = if (detail.starting?.home != null) detail.starting?.home!!.size else 0
        val size2: Int = if (detail.starting?.away != null) detail.starting?.away!!.size else 0
        // The longer side sets the row count: 11 home and 10 away players give 11 rows, and row 10
        // has a null away player.
        val max = if (size < size2) size2 else size
        for (j in 0 until max) {
            val temp = MatchDetail.PlayerPair()
            temp.home = if (j < size) detail.starting?.home?.get(j) else null
            temp.away = if (j < size2) detail.starting?.away?.get(j) else null
            // The third argument true marks the last row of each section.
            if (j == max - 1) {
                arrayList?.add(LiveBattleSectionEntity(false, temp, true))
            } else {
                arrayList?.add(LiveBattleSectionEntity(false, temp))
            }
        }
        // Drop the header when the section has no rows
        if (max == 0) {
            arrayList?.remove(startingHeader)
        }
        val substitutesHeader = isHeader(arrayList,  "替补阵容")
        val size3: Int = if (detail.substitutes?.home != null) detail.substitutes?.home!!.size else 0
        val size4: Int = if (detail.substitutes?.away != null) detail.substitutes?.away!!.size else 0
        val max2 = if (size3 < size4) size4 else size3
        for (k in 0 until max2) {
            val temp = MatchDetail.PlayerPair()
            // Past the shorter side's size the slot is null, so the !! is reached only when that
            // list exists.
            temp.home = if (k >= size3) null else detail.substitutes?.home!![k]
            temp.away = if (k >= size4) null else detail.substitutes?.away!![k]
            if (k == max2 - 1) {
                arrayList?.add(LiveBattleSectionEntity(false, temp, true))
            } else {
                arrayList?.add(LiveBattleSectionEntity(false, temp))
            }
        }
        if (max2 == 0) {
            arrayList?.remove(substitutesHeader)
        }
        val suspendHeader = isHeader(arrayList,  "伤停信息")
        val size5 = if (detail.suspend?.home != null) detail.suspend?.home!!.size else 0
        val size6 = if (detail.suspend?.away != null) detail.suspend?.away!!.size else 0
        val max3 = if (size5 < size6) size6 else size5
        for (l in 0 until max3) {
            val temp = MatchDetail.PlayerPair()
            temp.home = if (l >= size5) null else detail.suspend?.home!![l]
            temp.away = if (l >= size6) null else detail.suspend?.away!![l]
            if (l == max3 - 1) {
                arrayList?.add(LiveBattleSectionEntity(false, temp, true))
            } else {
                arrayList?.add(LiveBattleSectionEntity(false, temp))
            }
        }
        if (max3 == 0) {
            arrayList?.remove(suspendHeader)
        }
        // Replace the last entry with a plain one
        val size7 = arrayList!!.size
        if (size7 > 0) {
            val index = size7 - 1
            val entity = arrayList!![index]
            arrayList!!.removeAt(index)
            arrayList!!.add(LiveBattleSectionEntity(false, entity.`object`))
        }
        // Requires renderView to have run, since nodeAdapter is only created there.
        nodeAdapter!!.setList(arrayList)
    }

    /**
     * Builds and appends a header whose object lists the home name, the title and the away name in
     * that order. Either team name is skipped when it is null. The header is returned for later
     * removal.
     */
    private fun isHeader(arrayList: MutableList<LiveBattleSectionEntity>?, strTitle: String): LiveBattleSectionEntity {
        val strArray: MutableList<String> = ArrayList()
        MatchInfo.newInstance().homeName?.let { strArray.add(it) }
        strArray.add(strTitle)
        MatchInfo.newInstance().awayName?.let { strArray.add(it) }
        val entity = LiveBattleSectionEntity(true, strArray)
        arrayList?.add(entity)
        return entity
    }

    override fun initData() {}

    override fun createObserve() {

    }
}
