/*
 * Shows historical result-type statistics for the current match's home and away teams: a JSON
 * string passed as objectParame is parsed into a HistoricalFenbeNoBean, each side's records are
 * filtered by selectType, and one header row plus item rows per team are built. For each side,
 * countMatchInfo returns the header's formatted rate string and also stores the lose/sum counters,
 * which updateView reads afterwards, so both sides must be counted before updateView runs. Only
 * the list chosen by bHome is given to the adapter. Any radio change rebuilds everything through
 * resolveDate, and team names and logos are read from MatchInfo.newInstance().
 */
package net.gartario.kqd.ui.main.match.detail.member.fenbeno

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import fenbeno.HistoricalFenbeNoBean
import fenbeno.HistoricalFenbeNoBean.FenbeNoBaseBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.NumberFormat
import json.JsonUtils
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LiveZqHyJqyjLsjqfxBinding

class HistoricalFenbeNoPage : RBasePage<LiveZqHyJqyjLsjqfxBinding> , RadioGroup.OnCheckedChangeListener {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, objectParame: Any?) : super(context, objectParame) {}

    /**
     * getList reads selectType: 0 keeps every record, and 1 keeps only records whose is_same is
     * not "0".
     */
    private var selectType = 0  // 0 全部 1主客
    /**
     * Both team lists are always rebuilt; this flag only decides which of them the adapter shows.
     */
    private var bHome = true
    private var historicalFenbeNoBean: HistoricalFenbeNoBean? = null
    private var nodeAdapter: HistoricalFenbeNoAdapter? = null
    /**
     * These lists are created in initData and cleared and refilled on every resolveDate, which
     * dereferences them with !!, so initData must run before any data is resolved.
     */
    private var homeList: MutableList<LiveBattleSectionEntity>? = null
    private var awayList: MutableList<LiveBattleSectionEntity>? = null

    /**
     * countMatchInfo writes these counters and updateView reads them: lose is the number of
     * records of the three cold types, and sum is the size of the filtered list.
     */
    private var homeLose = 0
    private var homeSum = 0
    private var awayLose = 0
    private var awaySum = 0

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jqyj_lsjqfx
    }

    override fun createObserve() {
    }

    override fun initData() {
        selectType = 0
        bHome = true

        if (homeList == null) {
            homeList = ArrayList<LiveBattleSectionEntity>()
        }
        if (awayList == null) {
            awayList = ArrayList<LiveBattleSectionEntity>()
        }
    }

    override fun renderView() {

        // Both radio groups share this page as their listener; onCheckedChanged tells them apart
        // by the checked button id.
        findViewById<RadioGroup>(R.id.rbtnl_compare).setOnCheckedChangeListener(this)
        findViewById<RadioGroup>(R.id.rbtnl_league).setOnCheckedChangeListener(this)

        mBinding.recyclerView.setFocusable(false)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(mBinding.recyclerView.context))
        nodeAdapter = HistoricalFenbeNoAdapter(R.layout.live_zq_hy_jqyj_lsjqfx_header, R.layout.live_zq_hy_jqyj_lsjqfx_item)
        mBinding.recyclerView.adapter = nodeAdapter

        // The parameter is cast to String as the JSON payload, so any other non-null type throws
        // ClassCastException.
        if (objectParame != null) {
            parseData(objectParame as String)
        }

        mBinding.contentLayout.setVisibility(View.VISIBLE)
        mBinding.recyclerView.setVisibility(View.VISIBLE)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // There are two separate when blocks because one callback serves both groups: an id from
        // one group matches only its own block and leaves the other setting unchanged.
        when (checkedId) {
            R.id.rb_jqyj_lsjqfx_all -> selectType = 0
            R.id.rb_jqyj_lsjqfx_home -> selectType = 1
        }
        when (checkedId) {
            R.id.rb_jqyj_lsjqfx_home2 -> bHome = true
            R.id.rb_jqyj_lsjqfx_away2 -> bHome = false
        }
        resolveDate()
    }

    private fun parseData(result: String) {
        // If parsing yields null, resolveDate returns early and the adapter keeps whatever it
        // showed before.
        historicalFenbeNoBean = JsonUtils.fromJson(result, HistoricalFenbeNoBean::class.java)
        resolveDate()
    }

    private fun resolveDate() {
        if (null == historicalFenbeNoBean) {
            return
        }
        // Clearing first keeps repeated radio toggles from appending duplicate rows.
        homeList!!.clear()
        awayList!!.clear()

        //主队
        var list = historicalFenbeNoBean!!.home
        list = getList(list)
        //头部
        val strTitle = ArrayList<String>()
        // Name and logo are added only when non-null, so the positions of the later header entries
        // shift if either is missing.
        MatchInfo.newInstance().homeName?.let { strTitle.add(it) }
        strTitle.add(countMatchInfo(list, true, MatchInfo.newInstance().homeid))
        MatchInfo.newInstance().homeLogo?.let { strTitle.add(it) }
        // The home header gets "1" only when strong is 1, and the away header gets "1" only when
        // strong is 0, the same split getStronge uses.
        strTitle.add(if (historicalFenbeNoBean!!.strong == 1) "1" else "0")
        homeList!!.add(LiveBattleSectionEntity(true, strTitle))
        for (i in list!!.indices) {
            val _temp = list!![i]
            // bottom is true for every record except the last in the filtered list, and the index
            // also counts records the id check below skips.
            _temp.bottom = i != list.size - 1
            // A row is shown only if at least one team id is non-empty, but countMatchInfo already
            // counted every filtered record, including the hidden ones.
            if (!TextUtils.isEmpty(_temp.home_id) || !TextUtils.isEmpty(_temp.away_id)) {
                homeList!!.add(LiveBattleSectionEntity(false, _temp))
            }
        }
        //客队
        list = historicalFenbeNoBean!!.away
        list = getList(list)
        //头部
        val strTitle2 = ArrayList<String>()
        MatchInfo.newInstance().awayName?.let { strTitle2.add(it) }
        strTitle2.add(countMatchInfo(list, false, MatchInfo.newInstance().awayid))
        MatchInfo.newInstance().awayLogo?.let { strTitle2.add(it) }
        strTitle2.add(if (historicalFenbeNoBean!!.strong == 0) "1" else "0")
        awayList!!.add(LiveBattleSectionEntity(true, strTitle2))
        for (i in list!!.indices) {
            val _temp = list!![i]
            _temp.bottom = i != list.size - 1
            if (!TextUtils.isEmpty(_temp.home_id) || !TextUtils.isEmpty(_temp.away_id)) {
                awayList!!.add(LiveBattleSectionEntity(false, _temp))
            }
        }

        if (bHome) {
            nodeAdapter!!.setList(homeList)
        } else {
            nodeAdapter!!.setList(awayList)
        }
        // updateView is called only after both countMatchInfo calls, so it sees fresh counters for
        // both teams.
        updateView()
    }

    private fun countMatchInfo(list: List<FenbeNoBaseBean>, z: Boolean, teamId: String?): String {
        val strong = historicalFenbeNoBean!!.strong
        var sum = 0
        var big_cold_false_ball_num = 0 // 大冷
        var mid_cold_false_ball_num = 0 // 中冷
        var small_cold_false_ball_num = 0 // 小冷
        var big_win_false_ball_num = 0 // 大胜
        var small_win_false_ball_num = 0 // 小胜

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val fenbeNoBaseBean = iterator.next()
            // Any type other than "1", "2", "4" or "5", including null, falls into the else branch
            // and is counted as 小冷.
            when (fenbeNoBaseBean.type) {
                "1" ->
                    // 大胜
                    big_win_false_ball_num++
                "2" ->
                    // 小胜
                    small_win_false_ball_num++
                "4" ->
                    //中冷
                    mid_cold_false_ball_num++
                "5" ->
                    // 大冷
                    big_cold_false_ball_num++
                else ->
                    // 小冷
                    small_cold_false_ball_num++
            }
        }
        if (z) {
            // Example: 10 records with two of type "5", one of type "4" and one of type "3" give
            // homeLose = 2 + 1 + 1 = 4 and homeSum = 10.
            homeLose = big_cold_false_ball_num + mid_cold_false_ball_num + small_cold_false_ball_num
            homeSum = list.size
        } else {
            awayLose = big_cold_false_ball_num + mid_cold_false_ball_num + small_cold_false_ball_num
            awaySum = list.size
        }
        sum = list.size
        val sb = StringBuilder()
        // Each share is taken over sum through getRate, so 1 of 3 records shows as 33%. The font
        // tags colour the 大冷 and 中冷 parts.
        sb.append( String.format("大胜 %s   小胜 %s   <font color=\"#007AFF\">大冷 %s</font>   <font color=\"#6FC382\">中冷 %s</font>   小冷 %s",
                getRate(sum, big_win_false_ball_num),
                getRate(sum, small_win_false_ball_num),
                getRate(sum, big_cold_false_ball_num),
                getRate(sum, mid_cold_false_ball_num),
                getRate(sum, small_cold_false_ball_num)))
        return sb.toString()
    }


    /**
     * 类型筛选
     */
    private fun getList(list: List<FenbeNoBaseBean>?): List<FenbeNoBaseBean> {
        // A null input yields an empty list, which leads to sum 0 and "0%" for every rate.
        val _listAllObj = ArrayList<FenbeNoBaseBean>()
        if (null == list) {
            return _listAllObj
        }
        for (i in list!!.indices) {
            val _temp = list!![i]
            //全部
            if (selectType == 0) {
                _listAllObj.add(_temp)
            } else {//主客
                // A null is_same is also kept, because "0" != null is true.
                if ("0" != _temp.is_same) {
                    _listAllObj.add(_temp)
                }
            }
        }
        return _listAllObj
    }

    /**
     * 更新布局
     */
    private fun updateView() {
        // The same team_icon drawable is used as both placeholder and error image.
        val options = RequestOptions().placeholder(R.drawable.team_icon).error(R.drawable.team_icon) as RequestOptions
        //主队
        val _vh2 = mBinding.ivHomeTeamIcon
        val mHomeTvName = mBinding.tvHomeName
        // If anything throws, the catch loads an empty string with the same options, and the name
        // assignment is skipped when the throw comes before it.
        try {
            Glide.with(context).load(MatchInfo.newInstance().homeLogo).apply(options).into(_vh2)
            mHomeTvName.text = MatchInfo.newInstance().homeName
        } catch (e: Exception) {
            Glide.with(context).load("").apply(options).into(_vh2)
        }

        //客队
        val _vh3 = mBinding.ivAwayTeamIcon
        val mAwayTvName = mBinding.tvAwayName
        try {
            Glide.with(context).load(MatchInfo.newInstance().awayLogo).apply(options).into(_vh3)
            mAwayTvName.text = MatchInfo.newInstance().awayName
        } catch (e: Exception) {
            Glide.with(context).load("").apply(options).into(_vh3)
        }

        //主队描述
        val _vhHomeDesc = mBinding.tvHomeCon
        // Example: homeLose 4 and homeSum 10 produce "…比赛不胜的概率为40%。(4/10)".
        var _temp = String.format("近几年该队%s时，比赛不胜的概率为%s。(%d/%d)",
                getStronge(true),
                getRate(homeSum, homeLose),
                homeLose,
                homeSum)
        _vhHomeDesc.text = _temp

        //客队描述
        val _vhJqfxAwayItem = findViewById<TextView>(R.id.tv_away_con)
        _temp = String.format("近几年该队%s时，比赛不胜的概率为%s。(%d/%d)",
                getStronge(false),
                getRate(awaySum, awayLose),
                awayLose,
                awaySum)
        _vhJqfxAwayItem.text = _temp

        //主队
        val _vh4 = mBinding.pbHomeCirecle
        // getType always returns a TeamTier, so this block runs every time.
        var jqfx = getType(homeLose, homeSum)
        if (jqfx != null) {
            val _vhJqfxHomeType = findViewById<TextView>(R.id.tv_home_state)
            _vhJqfxHomeType.setCompoundDrawablesWithIntrinsicBounds(jqfx!!.drawable, 0, 0, 0)
            _vhJqfxHomeType.text = jqfx!!.name
            _vhJqfxHomeType.setTextColor(jqfx!!.color)
            // The progress view receives a negative angle from getProgress and the same percentage
            // label as the description text.
            _vh4.setProgress(getProgress(homeLose, homeSum), getRate(homeSum, homeLose))
        }

        //客队
        val _vh5 = mBinding.pbAwayCirecle
        jqfx = getType(awayLose, awaySum)
        if (jqfx != null) {
            val _vhJqfxAwayType = findViewById<TextView>(R.id.tv_away_state)
            _vhJqfxAwayType.setCompoundDrawablesWithIntrinsicBounds(jqfx!!.drawable, 0, 0, 0)
            _vhJqfxAwayType.text = jqfx!!.name
            _vhJqfxAwayType.setTextColor(jqfx!!.color)
            _vh5.setProgress(getProgress(awayLose, awaySum), getRate(awaySum, awayLose))
        }
    }

    // 强弱
    private fun getStronge(b: Boolean): String? {
        // With b true the result describes the home side, and with b false the away side. Each
        // gets 强打弱 only when strong names it (1 for home, 0 for away).
        var _result = ""
        if (b) {
            _result = if (historicalFenbeNoBean!!.strong == 1) "强打弱" else "弱打强"
        } else {
            _result = if (historicalFenbeNoBean!!.strong == 0) "强打弱" else "弱打强"
        }
        return _result
    }

    // 判断
    private fun getType(lose: Int, total: Int): TeamTier? {
        // A total of 0 leaves percent at 0, which selects the first tier.
        var percent = 0f
        if (0 != total) {
            percent = lose.toFloat() / total
        }
        val teamTier = TeamTier()
        // Bands: below 0.2, from 0.2 to under 0.3, from 0.3 to under 0.5, and 0.5 or more.
        // Example: 4/10 = 0.4 selects 神经球队 with #f88a1e.
        if (percent < 0.2) {
            teamTier.name = "良心球队"
            teamTier.color = this.resources.getColor(R.color.lan)
            teamTier.drawable = R.drawable.ic_lxdw_f
        } else if (percent >= 0.2 && percent < 0.3) {
            teamTier.name = "正常球队"
            teamTier.color = Color.parseColor("#3185f2")
            teamTier.drawable = R.drawable.ic_lxdw_d
        } else if (percent >= 0.3 && percent < 0.5) {
            teamTier.name = "神经球队"
            teamTier.color = Color.parseColor("#f88a1e")
            teamTier.drawable = R.drawable.ic_lxdw_c
        } else {
            teamTier.name = "涉假球队"
            teamTier.color = Color.parseColor("#f13b29")
            teamTier.drawable = R.drawable.ic_lxdw_b
        }
        return teamTier
    }

    /**
     * The angle is the lose share of 360 degrees with a negative sign: 4/10 gives -144, and 10/10
     * gives -360.
     */
    private fun getProgress(lose: Int, total: Int): Float {
        if (total == 0) {
            return 0f
        }
        val ratio = lose.toFloat() / total
        val angle = (-ratio * 360).toFloat()
        return angle
    }

    /**
     * The total comes first; callers pass (sum, count). A total of 0 returns "0%" and total == win
     * returns "100%" without formatting. Otherwise a default-locale percent format with no
     * fraction digits is used, so 1/3 gives "33%".
     */
    private fun getRate(total: Int, win: Int): String {
        if (total == 0) {
            return "0%"
        }
        if (total == win) {
            return "100%"
        }

        val percentFormat = NumberFormat.getPercentInstance()
        percentFormat.setMaximumFractionDigits(0)
        val percent = percentFormat.format(win.toDouble() / total.toDouble())
        return percent
    }

    /**
     * Holds the label text, ARGB colour int and left-drawable resource id that updateView applies
     * to the team state TextView.
     */
    inner class TeamTier {
        var name: String? = null
        var color: Int = 0
        var drawable: Int = 0
    }
}
