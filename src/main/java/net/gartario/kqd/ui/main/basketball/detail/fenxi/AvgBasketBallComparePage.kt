/*
 * Shows a comparison of per-team average basketball statistics, with one record per tab. The page
 * parameter arrives as a JSON array string in onDataSetChanged. parseData turns each element into
 * a TeamStatsRecord, collects each record's name as a tab title and selects the first record.
 * resolveDate then sends five home/away stat pairs to the list adapter and writes three percentage
 * pairs into text views and circular progress bars. Picking a tab swaps the current record and
 * reruns resolveDate, which uses the adapter from renderView with !!, so renderView must run
 * before any data arrives.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.widgets.CircleProgressBar
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.FenxiLqCjdbBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallCompareAdapter
import match.stats.TeamStatsRecord
import json.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import com.flyco.tablayout.listener.OnTabSelectListener

class AvgBasketBallComparePage : RBasePage<FenxiLqCjdbBinding> {

    /**
     * Parsed records in tab order. A tab position indexes straight into this list, so the list and
     * the titles are built together in parseData.
     */
    private var avgBasketBallinfoList: MutableList<TeamStatsRecord>? = null
    /**
     * Record currently on screen. It stays null until parseData yields at least one element.
     */
    private var avgBasketBallCompareBean: TeamStatsRecord? = null

    private var nodeAdapter: AvgBasketBallCompareAdapter? = null

    constructor (context: Context) : super(context)
    constructor (context: Context, o: Any?) : super(context, o)
    constructor (context: Context, o: Any?, manager: FragmentManager?) : super(context, o, manager)
    constructor (context: Context, o: Any?, manager: FragmentManager?, lifecycleOwner: LifecycleOwner?) : super(
        context, o, manager, lifecycleOwner
    )

    override fun loadViewLayout(): Int {
        return R.layout.fenxi_lq_cjdb
    }


    /**
     * Titles follow the order of avgBasketBallinfoList, so tab position i selects record i in the
     * listener below.
     */
    private fun initTab(list: MutableList<String>) {
        mBinding.d.setTabData(
            list.toTypedArray()
        )
        mBinding.d.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                avgBasketBallCompareBean = avgBasketBallinfoList!![position]
                resolveDate()
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }


    override fun initData() {

    }

    override fun createObserve() {

    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {

    }

    override fun onDataSetChanged() {
       // The parameter is cast to String, so it has to hold the JSON array text that parseData
       // reads.
       objectParame?.let { this.parseData(it as String) }
    }

    override fun renderView() {


        mBinding.e.isFocusable = false
        mBinding.e.layoutManager = LinearLayoutManager(context)
        nodeAdapter = AvgBasketBallCompareAdapter()
        mBinding.e.adapter = nodeAdapter
    }

    /**
     * Builds the titles and records in one pass. If a JSONException is thrown partway through, the
     * elements parsed before it are kept and still become tabs.
     */
    private fun parseData(objectParame: String) {

        val list: MutableList<String> = java.util.ArrayList()
        avgBasketBallinfoList = ArrayList()
        try {
            val jsonArray = JSONArray(objectParame)
            val size = jsonArray.length()
            for (i in 0 until size) {
                val jsonObject = jsonArray.getJSONObject(i)
                val bean = JsonUtils.fromJson(
                    jsonObject.toString(),
                    TeamStatsRecord::class.java
                )
                list.add(bean.name)
                avgBasketBallinfoList!!.add(bean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // With no parsed record nothing is shown.
        if (list.isEmpty()) return
        initTab(list)
        // The first tab's record is shown until another tab is picked.
        avgBasketBallCompareBean = avgBasketBallinfoList!!.getOrNull(0)
        resolveDate()
    }


    /**
     * Rebuilds every figure for avgBasketBallCompareBean, list rows first and then the three
     * percentage blocks. When lst is null, the adapter gets an empty list and the percentage views
     * keep whatever they showed before.
     */
    private fun resolveDate() {
        if (avgBasketBallCompareBean == null) return

        val dataList: MutableList<TeamStatsRecord.StatPair> = java.util.ArrayList()

        if (avgBasketBallCompareBean!!.lst != null) {
            // Positions 0 to 4 map to the score, rebound, assist, block and steal averages in
            // setBaseInfo. Null pairs are skipped, so fewer than five rows can appear.
            for (i in 0 until 5) {

                val statPair = setBaseInfo(i, avgBasketBallCompareBean!!.lst)
                if (statPair != null) {
                    dataList.add(statPair)
                }
            }
        }
        nodeAdapter!!.setList(dataList)
        if (avgBasketBallCompareBean!!.lst == null) return

        val threePointHit = avgBasketBallCompareBean!!.lst.three_point_hit
        val threepHome = threePointHit.home;
        val threepAway = threePointHit.away;
        val threepName: String = threePointHit.name;
        // Each percentage block writes the raw home and away strings to two text views. It then
        // passes the same pair to setProgress, with the tip as the bar's label.
        mBinding.k.text = threepHome
        mBinding.j.text = threepAway

        setProgress(threepHome, threepAway, mBinding.c, "3分%");



        val shootHit = avgBasketBallCompareBean!!.lst.shoot_hit
        val shooptHome = shootHit.home;
        val shootAway = shootHit.away;
        val shootName: String = shootHit.name;

        mBinding.g.text = shooptHome
        mBinding.f.text = shootAway

        setProgress(shooptHome, shootAway, mBinding.a, "投篮%");

        val freeThrowHit = avgBasketBallCompareBean!!.lst.free_throw_hit
        val freeHome = freeThrowHit.home;
        val freeAway = freeThrowHit.away;
        val freeName: String = freeThrowHit.name;

        mBinding.i.text = freeHome
        mBinding.h.text = freeAway

        setProgress(freeHome, freeAway, mBinding.b, "罚球%");

    }

    /**
     * Maps a row position to one StatPair of lst. A null lst or any position outside 0 to 4 yields
     * null.
     */
    private fun setBaseInfo(
        position: Int,
        lst: TeamStatsRecord.TeamStats?
    ): TeamStatsRecord.StatPair? {
        when (position) {
            0 -> {
                return lst?.score_avg

            }
            1 -> {
                return lst?.rebound_avg
            }
            2 -> {
                return lst?.assist_avg
            }
            3 -> {
                return lst?.block_avg
            }
            4 -> {
                return lst?.steal_avg
            }
        }
        return null
    }


    /**
     * Sets the bar from home's share of home plus away, where an empty or null string counts as 0.
     * Example: home "40" and away "60" give a total of 100 and a progress of 40, which getProgress
     * turns into -144.
     */
    private fun setProgress(home: String?, away: String?, progressBar: CircleProgressBar, tip: String) {
        var homeInt = 0f
        if (!TextUtils.isEmpty(home)) {
            homeInt = home!!.toFloat()
        }

        var awayInt = 0f
        if (!TextUtils.isEmpty(away)) {
            awayInt = away!!.toFloat()
        }

        val total = homeInt + awayInt

        // With both values zero the share is undefined, so the bar is set to 0 rather than
        // dividing by zero.
        if (total == 0f) {
            progressBar.setProgress(0f, tip)
        } else {
            val progress = homeInt * 100 / total
            progressBar.setProgress(getProgress(progress), tip)
        }

    }

    // Converts a percentage into a negative sweep angle in degrees.
    private fun getProgress(progress: Float): Float {
        // Example: 50 becomes -180, and 100 becomes a full -360.
        return -progress / 100 * 360
    }

}
