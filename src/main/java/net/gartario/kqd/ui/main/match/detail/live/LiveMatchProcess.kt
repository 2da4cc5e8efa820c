/*
 * Draws a match progress strip: both team logos, a progress bar fed from the match's
 * LiveDetailBean, and event icons in a home row and an away row. renderView takes the logos and
 * the progress source from MatchInfo and subscribes to a TickTimer. onDataSetChanged parses the
 * JSON event array, rebuilds both icon rows and sets the bar. Icon positions depend on each row's
 * measured width, so the icons are added in posted callbacks. The bar is refreshed from the same
 * bean every 31 ticks, and the listener is removed when the view leaves the window.
 */
package net.gartario.kqd.ui.main.match.detail.live

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import json.JsonUtils
import live.LiveDetailBean
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.ItemLiveZqZbBsjcBinding
import net.gartario.kqd.ui.main.match.all.FootballScheduleEventBean
import org.json.JSONArray
import org.json.JSONException
import util.TickTimer
import kotlin.math.roundToInt

class LiveMatchProcess : RBasePage<ItemLiveZqZbBsjcBinding>, TickTimer.OnTickListener {
    /**
     * Source of the bar's progress value: taken from MatchInfo in renderView, or an empty bean
     * when MatchInfo has none; onTick does nothing while it is still null.
     */
    private var liveDetailBean: LiveDetailBean? = null
    /**
     * Ticks counted since the last progress refresh; reset to 0 once it passes 30.
     */
    private var timeCount = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, tag: Any?) : super(context, tag) {}

    override fun onDataSetChanged() {
        if (objectParame != null) {
            // objectParame is expected to hold the event list as a JSON array string; any other
            // type fails the cast.
            parseData(objectParame as String)
        }
    }

    override fun renderView() {
        val info = MatchInfo.newInstance()
        // The team icon is shown while a logo loads and in place of a null or failed one.
        val options: RequestOptions = RequestOptions().placeholder(R.drawable.team_icon)
            .fallback(R.drawable.team_icon).error(R.drawable.team_icon)
        Glide.with(context).load(info.homeLogo).apply(options).into(mBinding.flSchedule.ivHome)
        Glide.with(context).load(info.awayLogo).apply(options).into(mBinding.flSchedule.ivAway)

        val view = mBinding.flSchedule.viewSpace
        view.visibility = View.GONE

        liveDetailBean = info.liveDetailBean // 进度
        if (liveDetailBean == null) {
            liveDetailBean = LiveDetailBean()
        }
        // Pairs with the removal in onDetachedFromWindow.
        TickTimer().addOnTickListener(this)
    }

    override fun createObserve() {}
    override fun loadViewLayout(): Int {
        return R.layout.item_live_zq_zb_bsjc
    }

    override fun initData() {}
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TickTimer().removeOnTickListener(this)
    }

    /**
     * Each array element is re-serialised and mapped to FootballScheduleEventBean. A JSONException
     * from any element stops the loop before addEventView, so the icons stay as they were; the
     * finally block still copies the bean's progress onto the bar.
     */
    private fun parseData(data: String) {
        val infoList = ArrayList<FootballScheduleEventBean>()
        try {
            val jsonArray = JSONArray(data)
            for (i in 0 until jsonArray.length()) {
                val info = JsonUtils.fromJson(
                    jsonArray.getJSONObject(i).toString(),
                    FootballScheduleEventBean::class.java
                )
                infoList.add(info)
            }
            addEventView(infoList)
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            val progressBar = findViewById<ProgressBar>(R.id.pb)
            progressBar.progress = liveDetailBean?.progress!!
        }
    }

    private fun addEventView(eventList: List<FootballScheduleEventBean>) {
        // An empty list returns before the rows are cleared, so icons from an earlier parse stay.
        if (eventList.isEmpty()) {
            return
        }
        val progressBar: ProgressBar = findViewById<ProgressBar>(R.id.pb)
        val homeLayout = findViewById<RelativeLayout>(R.id.layout_home)
        // Both rows are cleared before re-adding so a repeated parse does not stack icons.
        homeLayout.removeAllViews()
        val awayLayout = findViewById<RelativeLayout>(R.id.layout_away)
        awayLayout.removeAllViews()
        val eventSize = eventList.size
        for (i in 0 until eventSize) {
            val eventBean = eventList[i]
            val id: Int
            val layout: RelativeLayout
            // if_home 1 goes to the home row; every other value, including 0, goes to the away
            // row.
            if (eventBean.if_home == 1) {
                id = R.id.layout_home
                layout = homeLayout
            } else {
                id = R.id.layout_away
                layout = awayLayout
            }
            // Posted to the row's queue so measuredWidth is read later on the UI thread rather
            // than during this call, giving layout a chance to size the row first.
            layout.post { addEventImage(progressBar, layout, id, eventBean) }
        }
    }

    //增加事件图标
    private fun addEventImage(
        progressBar: ProgressBar,
        linearLayout: RelativeLayout?,
        selfId: Int,
        eventBean: FootballScheduleEventBean,
    ) {
        // The 1.0f factor forces float division: happen_time 45 with a bar max of 90 gives 0.5.
        val progress = 1.0f * eventBean.happen_time / progressBar.max
        // Example: 0.5 on a 600 px row gives pointX 300.
        val pointX = (linearLayout!!.measuredWidth * progress).roundToInt()

        val ivEvent = ImageView(linearLayout.context)
        val layoutParams: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Shifts the icon start 9 dp left of the event point; at density 2 the example gives 300 -
        // 18 = 282.
        layoutParams.marginStart =
            pointX - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                linearLayout.context.resources.displayMetrics
            ).toInt()
        ivEvent.layoutParams = layoutParams
        val imgRes = getImageName(eventBean.kind)
        ivEvent.setImageResource(imgRes)
        linearLayout.addView(ivEvent)
    }

    //事件图标
    private fun getImageName(type: Int): Int {
        val id: Int
        // Kinds not listed here give 0 instead of a drawable id.
        id = when (type) {
            1 -> R.drawable.icon_qjs
            2 -> R.drawable.icon_points
            3 -> R.drawable.icon_penalty_shots
            7 -> R.drawable.icon_foul
            8 -> R.drawable.icon_qb
            9 -> R.drawable.icon_free_kicks
            11 -> R.drawable.icon_pz
            13 -> R.drawable.icon_loudou
            20 -> R.drawable.icon_blj
            else -> 0
        }
        return id
    }

    override fun onTick() {
        if (liveDetailBean == null) {
            return
        }
        // Counts 1 to 30 do nothing; the 31st tick updates the bar and resets, so the bar
        // refreshes once every 31 ticks.
        timeCount++
        if (timeCount > 30) {
            val progressBar = findViewById<ProgressBar>(R.id.pb)
            if (progressBar != null) {
                progressBar.progress = liveDetailBean!!.progress
            }
            timeCount = 0
        }
    }
}
