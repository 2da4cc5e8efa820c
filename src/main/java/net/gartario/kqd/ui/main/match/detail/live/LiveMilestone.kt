/*
 * Shows a match's event timeline in a reversed RecyclerView with a header and a footer switch.
 * onDataSetChanged parses the initial JSON event list into infoList, numbering corners, and
 * onRefreshList filters that list by the switch state into the adapter. Live score and match event
 * pushes from App.appViewModel edit infoList in place, appending, updating or deleting by
 * event_id, and then run the same refresh. infoList and mCornerNum are the shared state; initView
 * has to run before any refresh, because onRefreshList dereferences mIvSwitch and the push
 * handlers return while the adapter is null.
 */
package net.gartario.kqd.ui.main.match.detail.live

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchEvent
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import net.gartario.kqd.ui.main.match.detail.live.adapter.LiveMatchEventAdapter
import net.gartario.kqd.webscoket.bean.LiveMatchEventBean
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import org.json.JSONArray
import org.json.JSONException

class LiveMilestone : RBasePage<LayoutLiveBaseviewSpaceBinding> {
    private var recyclerView: RecyclerView? = null
    private var liveMatchEventAdapter: LiveMatchEventAdapter? = null
    private var listItem: ArrayList<HashMap<String, Any>>? = null
    private var mIvSwitch: ImageView? = null
    /**
     * Full, unfiltered event list; the adapter only ever receives a filtered copy built from it.
     */
    private var infoList: MutableList<MatchEvent>? = null
    /**
     * Running count of corner events (kind "20"), used to number newly pushed corners.
     */
    private var mCornerNum = 0

    /**
     * 开关标识
     */
    private var bCheckGoal = false

    constructor(context: Context) : super(context) {}
    constructor(context: Context, tag: Any?) : super(context, tag) {}
    constructor(context: Context, tag: Any?, fragmentManager: FragmentManager?) : super(
        context,
        tag,
        fragmentManager
    ) {
    }

    constructor(
        context: Context,
        tag: Any?,
        fragmentManager: FragmentManager?,
        lifecycleOwner: LifecycleOwner?,
    ) : super(context, tag, fragmentManager, lifecycleOwner) {
    }

    override fun renderView() {
        initView()
    }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun initData() {}
    /**
     * Only the constructors given a lifecycleOwner get live score and match event updates. The
     * others never register the observers.
     */
    override fun createObserve() {
        lifecycleOwner?.let {
            // 注册Socket广播监听
            App.appViewModel.liveScoreData.observe(it) { bean ->
                if (bean != null) {
                    onUpdateLiveScore(bean)
                }
            }
            App.appViewModel.matchEvent.observe(it) { bean ->
                if (bean != null) {
                    onUpdateLiveMatchEvent(bean)
                }
            }
        }
    }

    override fun onDataSetChanged() {
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    /**
     * 初始化视图相关操作
     */
    fun initView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        // reverseLayout is true, so the first list item is laid out at the bottom and the list
        // grows upward.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        if (liveMatchEventAdapter == null) {
            liveMatchEventAdapter = LiveMatchEventAdapter()
        }
        recyclerView.adapter = liveMatchEventAdapter
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.item_live_zq_sj_header, recyclerView, false)
        if (liveMatchEventAdapter != null) {
            liveMatchEventAdapter!!.addHeaderView(headerView)
        }
        val footerView =
            LayoutInflater.from(context).inflate(R.layout.item_live_zq_sj_footer, recyclerView, false)
        if (liveMatchEventAdapter != null) {
            liveMatchEventAdapter!!.setFooterView(footerView)
        }
        // The switch lives in the footer; its clicks go through the companion's onViewClick.
        mIvSwitch = footerView.findViewById(R.id.iv_goal)
        if (mIvSwitch != null) {
            mIvSwitch!!.setOnClickListener { onViewClick(this, it) }
        }
    }

    private fun onRefreshList() {
        // mIvSwitch must already be set by initView. ic_switch is shown while bCheckGoal is false,
        // the pressed icon while it is true.
        mIvSwitch!!.setImageResource(if (!bCheckGoal) R.drawable.ic_switch else R.drawable.ic_switch_pressed)
        if (infoList == null) return
        val eventList: MutableList<MatchEvent> = ArrayList()
        for (i in infoList!!.indices) {
            val info: MatchEvent = infoList!![i]
            // With the switch off, only kinds "1", "7" and "8" pass; with it on, every event
            // passes. Example: kinds 1, 20 and 7 give 1 and 7 when off.
            if (!bCheckGoal) {
                if ("1" == info.kind || "7" == info.kind || "8" == info.kind) {
                    eventList.add(info)
                }
            } else {
                eventList.add(info)
            }
        }
        // The adapter gets a new list each time, so in-place edits of infoList only show after the
        // next refresh.
        liveMatchEventAdapter!!.setList(eventList)
    }

    /**
     * 解析数据
     *
     * @param data String
     */
    private fun parseData(data: String) {
        // Replaces any previous list, so a new data set also discards events added by pushes.
        infoList = ArrayList()
        try {
            var index = 0
            val infoArray = JSONArray(data)
            for (i in 0 until infoArray.length()) {
                val info = JsonUtils.fromJson(infoArray.getJSONObject(i).toString(), MatchEvent::class.java)
                // Corners are numbered in array order: kinds 20, 1, 20 give cornerNum 1 and 2, and
                // mCornerNum ends at 2.
                if ("20" == info.kind) {
                    info.cornerNum = ++index
                }
                info.let { infoList!!.add(it) }
            }
            mCornerNum = index
            onRefreshList()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 直播比分
     *
     * @param obj LiveScoreBean
     */
    private fun onUpdateLiveScore(obj: Any?) {
        val bean = obj as LiveScoreBean
        // Pushes for a different schedule are ignored; matchId is compared as a string.
        if (bean.schedule_id.toString() != MatchInfo.newInstance().matchId) {
            return
        }
        // With no adapter, initView has not run yet, so the push is dropped rather than stored.
        if (liveMatchEventAdapter == null) {
            return
        }

        if (bean.kind == 1) {
            return
        }
        //其他事件
        val list = infoList ?: ArrayList<MatchEvent>().also { infoList = it }
        var bHasValue = false
        var i = 0
        // Operation 1 steps past every element without setting bHasValue, so it always ends in an
        // append. Operation 2 removes each element whose event_id matches case-sensitively, and
        // the i-- keeps the loop on the element that shifted into the freed slot.
        while (i < list.size) {
            val event: MatchEvent = list[i]
            if (bean.operation == 1) {//添加
                i++
                continue
            }
            if (bean.operation == 2) {//删除
                if (event.event_id.equals(bean.event_id, false)) {
                    if (bean.kind == 20) {
                        // Only the running count is lowered; the cornerNum already stored on other
                        // events stays as it was.
                        mCornerNum--
                    }
                    list.removeAt(i)
                    i--
                }
            }
            // Any element visited under an operation other than 1 marks the event as known, which
            // suppresses the append below.
            bHasValue = true
            i++
        }
        if (!bHasValue) {
            val info = MatchEvent()
            info.if_home = bean.if_home.toString()
            info.kind = bean.kind.toString()
            info.event_id = bean.event_id
            info.happen_time = bean.happen_time.toString()
            info.player_name = bean.player_name
            if (bean.kind == 1) {
                info.sc = String.format(
                    "%s:%s",
                    MatchInfo.newInstance().home_score,
                    MatchInfo.newInstance().away_score
                )
            } else if (bean.kind == 20) {
                // Continues the numbering: after a parse with 2 corners, the next pushed corner
                // gets 3.
                info.cornerNum = ++mCornerNum
            }
            list.add(info)
        }
        // The event list was changed in place, so the adapter list is rebuilt from it.
        onRefreshList()
    }

    /**
     * 直播赛事
     *
     * @param obj LiveMatchEventBean
     */
    private fun onUpdateLiveMatchEvent(obj: Any?) {
        val bean = obj as LiveMatchEventBean
        if (bean.schedule_id.toString() != MatchInfo.newInstance().matchId) {
            return
        }
        if (liveMatchEventAdapter == null) {
            return
        }
        val list = infoList ?: ArrayList<MatchEvent>().also { infoList = it }
        var bHasValue = false
        var i = 0
        while (i < list.size) {
            val event: MatchEvent = list[i]
            // Only events of the same kind as the push are compared; events of other kinds are
            // stepped over.
            if (event.kind?.equals(bean.kind.toString())!!) {
                if (bean.operation == 1) {
                    i++
                    continue
                }
                // Operation 3 rewrites the matching event in place and stops the loop. happen_time
                // is not updated, and an existing player2_name is kept when the push has none.
                if (bean.operation == 3) {
                    if (event.event_id.equals(bean.event_id, false)) {
                        event.if_home = bean.if_home.toString()
                        event.kind = bean.kind.toString()
                        event.event_id = bean.event_id
                        event.player_name = bean.player_name
                        if (!TextUtils.isEmpty(bean.player2_name)) {
                            event.player2_name = bean.player2_name
                        }
                        bHasValue = true
                        break
                    }
                } else if (bean.operation == 2) //删除
                {
                    if (event.event_id.equals(bean.event_id, false)) {
                        list.removeAt(i)
                        i--
                    }
                }
                bHasValue = true
            }
            i++
        }
        // Reached for operation 1, or when no event of the same kind was visited.
        if (!bHasValue) {
            val info = MatchEvent()
            info.if_home = bean.if_home.toString()
            info.kind = bean.kind.toString()
            info.event_id = bean.event_id
            info.happen_time = bean.happen_time.toString()
            info.player_name = bean.player_name
            if (!TextUtils.isEmpty(bean.player2_name)) {
                info.player2_name = bean.player2_name
            }
            // A new kind 1 event records the current MatchInfo score: home 2 and away 1 give
            // "2:1".
            if (bean.kind == 1) {
                info.sc = String.format(
                    "%s:%s",
                    MatchInfo.newInstance().home_score,
                    MatchInfo.newInstance().away_score
                )
            }
            list.add(info)
        }
        onRefreshList()
    }

    companion object {
        /** A score pushed by the websocket. */
        @JvmStatic
        fun onScoreChanged(page: LiveMilestone, bean: LiveScoreBean) = page.onUpdateLiveScore(bean)

        /** The switch below the events: all events, or goals, penalties and red cards only. */
        @JvmStatic
        fun onViewClick(page: LiveMilestone, view: View) {
            // onRefreshList also swaps the switch icon, so both the list and the icon follow the
            // new state.
            page.bCheckGoal = !page.bCheckGoal
            page.onRefreshList()
        }
    }
}
