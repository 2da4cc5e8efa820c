/*
 * Shows how often the home and away teams of a match failed to win in past fixtures, using a
 * WarningBean JSON string passed in as the page parameter. renderView wires both radio groups and
 * the list, then parseData stores the bean and its history and calls resolveDate. resolveDate
 * filters each side's history with getList and has countMatchInfo build a rate summary, which also
 * writes the lose and total counters. It hands one side's section to the adapter and ends with
 * updateView, which reads those counters for the header. Every radio change reruns resolveDate on
 * the stored data.
 */
package net.gartario.kqd.ui.main.warning.histroy

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import bean.WarningBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.NumberFormat
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.databinding.LiveZqHyJqyjLsjqfxBinding
import net.gartario.kqd.ui.main.match.detail.member.fenbeno.HistoricalFenbeNoAdapter
import net.gartario.kqd.utils.DataCache

/**
 * 历史假球
 */
class HistoricalView : RBasePage<LiveZqHyJqyjLsjqfxBinding>,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Picks which side's section the adapter shows: true for the home list, false for the away
     * list. initData resets it to true.
     */
    private var bHome = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, v: Any?) : super(context, v) {}
    constructor(
        context: Context,
        v: Any?,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner
    ) : super(
        context,
        v,
        fragmentManager,
        lifecycleOwner
    ) {
    }

    private var nodeAdapter: HistoricalFenbeNoAdapter? = null
    private var homeList: MutableList<LiveBattleSectionEntity>? = null
    private var awayList: MutableList<LiveBattleSectionEntity>? = null
    private var historicalFenbeNoBean: WarningBean.HistoryBean? = null
    /**
     * 0 keeps every history entry; 1 makes getList drop entries whose is_same is "0".
     */
    private var selectType = 0
    private var warningBean: WarningBean?=null
    /**
     * Resets the filters to all entries and the home side. The lists are created only once and
     * then kept across calls.
     */
    override fun initData() {
        selectType = 0
        bHome = true
        if (homeList == null) homeList = ArrayList<LiveBattleSectionEntity>()
        if (awayList == null) awayList = ArrayList<LiveBattleSectionEntity>()
    }

    override fun renderView() {
        val radioGroup = findViewById<RadioGroup>(R.id.rbtnl_compare)
        radioGroup.setOnCheckedChangeListener(this)
        val timeRg = findViewById<RadioGroup>(R.id.rbtnl_league)
        timeRg.setOnCheckedChangeListener(this)
        val mLinprivate = mBinding.recyclerView
        mLinprivate.isFocusable = false
        mLinprivate.layoutManager = LinearLayoutManager(mLinprivate.context)
        nodeAdapter = HistoricalFenbeNoAdapter(R.layout.live_zq_hy_jqyj_lsjqfx_header,R.layout.live_zq_hy_jqyj_lsjqfx_item)
        mLinprivate.adapter = nodeAdapter

        // The parameter is cast to String, so it must be the WarningBean JSON. With no parameter
        // nothing is parsed, and the list stays empty.
        val v = getObjectParame()
        if(v!=null){
            parseData(v as String)
        }
        mBinding.layoutContent.setVisibility(View.VISIBLE)
        mBinding.recyclerView.setVisibility(View.VISIBLE)
    }

    /**
     * Both radio groups share this listener. The first when sets the entry filter and the second
     * sets the shown side. An id that neither branch matches leaves its value unchanged, and the
     * page is then rebuilt.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_jqyj_lsjqfx_all -> {
                selectType = 0
            }
            R.id.rb_jqyj_lsjqfx_home -> {
                selectType = 1
            }
        }

        when (checkedId) {
            R.id.rb_jqyj_lsjqfx_away2 -> {
                bHome = false
            }
            R.id.rb_jqyj_lsjqfx_home2 -> {
                bHome = true
            }
        }
        resolveDate()
    }

    override fun createObserve() {
    }

    private fun resolveDate() {
        // Stops radio changes that arrive before parseData has run, since everything below depends
        // on the parsed history.
        if (historicalFenbeNoBean == null) {
            return
        }
        homeList!!.clear()
        awayList!!.clear()
        // Teams are looked up in DataCache by id. A side whose team is not cached gets no section,
        // and updateView is skipped unless both teams are found.
        var homeBean = warningBean?.home_id?.let { DataCache.instance.getTeamById(it)  }
        if (homeBean != null) {
            val list = getList(historicalFenbeNoBean!!.home) as List<WarningBean.HistoryBean.HistoryBaseBean>
            val data: MutableList<Any> = ArrayList()
            homeBean.name_nomal?.let { data.add(it) }
            // This must run before updateView. Besides building the summary text, it fills
            // homeLose and homeSum, which the header reads.
            data.add(countMatchInfo(list, true,warningBean!!.home_id))
            data.add(homeBean.getLogo())
            data.add(if (historicalFenbeNoBean!!.getStrong() != null && historicalFenbeNoBean!!.getStrong() == 1) "1" else "0") //1: 强打弱  0:  弱打强
            // The data list is positional: team name, summary string, logo, then the strength
            // flag. A null name is simply left out.
            val liveBattle = LiveBattleSectionEntity(true, data)
            homeList!!.add(liveBattle)
        }
        // The away history is filtered even when the away team is not cached, but the away
        // counters are updated only when it is.
        val list = getList(historicalFenbeNoBean!!.away) as List<WarningBean.HistoryBean.HistoryBaseBean>
        val data: MutableList<Any> = ArrayList()
        val awayBean = warningBean?.away_id?.let { DataCache.instance.getTeamById(it) }
        if (awayBean != null) {
            awayBean.name_nomal?.let { data.add(it) }
            data.add(countMatchInfo(list, false,warningBean?.away_id))
            awayBean.logo?.let { data.add(it) }
            data.add(if (historicalFenbeNoBean!!.getStrong() != null && historicalFenbeNoBean!!.getStrong() == 0) "1" else "0") //1: 强打弱  0:  弱打强
            val liveBattle = LiveBattleSectionEntity(true, data)
            awayList!!.add(liveBattle)
        }
        // Only the chosen side's list goes to the adapter. The other list is rebuilt but not
        // shown.
        if (bHome) {
            nodeAdapter!!.setList(homeList)
        } else {
            nodeAdapter!!.setList(awayList)
        }
        //填下
        if(homeBean!=null && awayBean!= null){
            updateView(homeBean,awayBean)
        }
    }

    /**
     * Fills the header with each team's logo and name, and a sentence giving its non-win rate and
     * counts. It also sets a state label and a ring, both derived from the counters that
     * countMatchInfo set.
     */
    private fun updateView(homeBean:TeamBean,awayBean:TeamBean){
        val opt =
            RequestOptions()
                .placeholder(
                    R.drawable.team_icon
                )
                .fallback(R.drawable.team_icon)
                .error(R.drawable.team_icon)
        val homeTeamIcon = mBinding.ivHomeTeamIcon
        val homeTeamName = mBinding.tvHomeName
        // If loading or setting the name throws, an empty path is loaded with the same options, so
        // a team_icon drawable stands in for the logo.
        try {
            Glide.with(context).load(homeBean.logo).apply(opt).into(homeTeamIcon!!)
            homeTeamName.text = homeBean.name_nomal
        }catch (e:Exception){
            Glide.with(context).load("").apply(opt).into(homeTeamIcon!!)
        }

        val awayTeamIcon = mBinding.ivAwayTeamIcon
        val awayTeamName = mBinding.tvAwayName
        try {
            Glide.with(context).load(awayBean.logo).apply(opt).into(awayTeamIcon!!)
            awayTeamName.text = awayBean.name_nomal
        } catch (e:Exception){
            Glide.with(context).load("").apply(opt).into(awayTeamIcon!!)
        }

        val homeTeamHint = mBinding.tvHomeCon
        // With homeLose 4 and homeSum 10, the sentence carries the phrase from getStronge, then
        // 40%, then (4/10).
        val strObj = String.format("近几年该队%s时，比赛不胜的概率为%s。(%d/%d)", getStronge(true), getRate(homeSum,homeLose), homeLose, homeSum)
        homeTeamHint.text = strObj
        val awayTeamHint = findViewById<TextView>(R.id.tv_away_con)
        val strObj2 = String.format("近几年该队%s时，比赛不胜的概率为%s。(%d/%d)", getStronge(false), getRate(awaySum,awayLose), awayLose, awaySum)
        awayTeamHint.text = strObj2


        val homeStrong = mBinding.pbHomeCirecle
        // getType always returns a TeamState, so the label and ring are set for both sides.
        val teamType = getType(homeLose, homeSum)
        if(teamType!=null){
            val homeTeamType = findViewById<TextView>(R.id.tv_home_state)
            homeTeamType.setCompoundDrawablesWithIntrinsicBounds(teamType.drawable, 0, 0, 0)
            homeTeamType.text = teamType.name
            homeTeamType.setTextColor(teamType.color)
            homeStrong.setProgress(getProgress(homeLose,homeSum),getRate(homeSum,homeLose))
        }

        val awayStrong = mBinding.pbAwayCirecle
        val awayType = getType(awayLose, awaySum)
        if(awayType!=null){
            val awayTeamType = findViewById<TextView>(R.id.tv_away_state)
            awayTeamType.setCompoundDrawablesWithIntrinsicBounds(awayType.drawable, 0, 0, 0)
            awayTeamType.text = awayType.name
            awayTeamType.setTextColor(awayType.color)
            awayStrong.setProgress(getProgress(awayLose,awaySum),getRate(awaySum,awayLose))
        }
    }

    /**
     * countMatchInfo writes these during resolveDate and updateView reads them. Each side's pair
     * describes its most recently filtered history.
     */
    private var homeLose = 0//主场输的数量
    private var homeSum = 0//主场总数
    private var awayLose = 0//客场输的数量
    private var awaySum = 0//客场总数
    /**
     * Buckets the non-win fraction into four bands: below 0.2, 0.2 to under 0.3, 0.3 to under 0.5,
     * and 0.5 or more. Each band has its own name, color and drawable. 4 of 10 gives 0.4, the
     * third band, and a zero total counts as 0, the first band.
     */
    private fun getType(count: Int, sum: Int): TeamState? {
        val lose = if (sum != 0) count.toFloat() / sum.toFloat() else 0f
        val teamState = TeamState()
        if (lose < 0.2) {
            teamState.name = "良心球队"
            teamState.color = resources.getColor(R.color.c_459367)
            teamState.drawable = R.drawable.icon_left_wlxt1
        } else if (lose >= 0.2 && lose < 0.3) {
            teamState.name = "正常球队"
            teamState.color = Color.parseColor("#3185f2")
            teamState.drawable = R.drawable.icon_left_word
        } else if (lose >= 0.3 && lose < 0.5) {
            teamState.name = "神经球队"
            teamState.color = Color.parseColor("#f88a1e")
            teamState.drawable = R.drawable.icon_left_sjzt
        } else {
            teamState.name = "涉假球队"
            teamState.color = Color.parseColor("#f13b29")
            teamState.drawable = R.drawable.icon_left_sjqd
        }
        return teamState
    }

    inner class TeamState {
        var name: String? = null
        var color = 0
        var drawable = 0
    }

    /**
     * Tallies the entries by type and returns one line of five percentages with font tags.
     * Example: 10 entries typed 1,1,1,1,2,2,5,4,4,3 give 40%, 20%, 10%, 20% and 10%, with a lose
     * count of 4.
     */
    private fun countMatchInfo(
        list: List<WarningBean.HistoryBean.HistoryBaseBean>,
        isHome: Boolean,
        teamId:String?
    ): String {
        val strong = historicalFenbeNoBean!!.getStrong()
        var count_sumg = 0
        var count_sumd = 0
        var count_sump = 0
        var count_fingg = 0
        var count_fingd = 0
        val sum = list.size
        for (bean in list) {
            // Types "1" and "2" are the two win kinds. "5", "4" and any other value all count
            // toward the lose total.
            when (bean.type) {
                "1" -> count_sumg++
                "2" -> count_sump++
                "4" -> count_sumd++
                "5" -> count_fingd++
                else -> count_fingg++
            }
        }
        if (isHome) {
            homeLose = count_fingd+count_sumd+count_fingg
            homeSum = sum
        } else {
            awayLose = count_fingd+count_sumd+count_fingg
            awaySum = sum
        }
        return String.format("大胜 %s   小胜 %s   <font color=\"#007AFF\">大冷 %s</font>   <font color=\"#6FC382\">中冷 %s</font>   小冷 %s",
            getRate(sum, count_sumg),
            getRate(sum, count_sump),
            getRate(sum, count_fingd),
            getRate(sum, count_sumd),
            getRate(sum,count_fingg))
    }

    /**
     * Returns has over all as a whole-number percentage. A zero total gives "0%" and equal values
     * give "100%". 1 of 3 gives 33%, formatted in the default locale's percent style.
     */
    private fun getRate(all: Int, has: Int): String {
        if (all == 0) return "0%"
        if (all == has) return "100%"
        val percent = NumberFormat.getPercentInstance()
        percent.maximumFractionDigits = 0;
        return percent.format(has / all.toDouble())
    }

    /**
     * Copies the list, skipping entries whose is_same is "0" when selectType is 1. A null input
     * gives an empty list. The untyped return is why callers cast.
     */
    private fun getList(historyBeanList: List<WarningBean.HistoryBean.HistoryBaseBean>?): MutableList<*> {
        val list: MutableList<WarningBean.HistoryBean.HistoryBaseBean> = ArrayList()
        if (historyBeanList == null) return list
        for (bean in historyBeanList) {
            if (selectType == 1 && "0" == bean.is_same) { continue }
            list.add(bean)
        }
        return list
    }

    /**
     * A strength of 1 gives the home side the strong-versus-weak phrase, and 0 gives it to the
     * away side. Any other value, including null, gives both sides the other phrase.
     */
    private fun getStronge(isHome: Boolean): String {
        if (isHome) {
            if (historicalFenbeNoBean!!.getStrong() != null && historicalFenbeNoBean!!.getStrong() == 1) {
                return "强打弱"
            }
        } else {
            if (historicalFenbeNoBean!!.getStrong() != null && historicalFenbeNoBean!!.getStrong() == 0) {
                return "强打弱"
            }
        }
        return "弱打强"
    }

    /**
     * Returns the non-win fraction as negative degrees; for example, 4 of 10 gives -144. A zero
     * total gives 0.
     */
    private fun getProgress(count: Int, sum: Int): Float {
        val lose = count.toFloat() / sum.toFloat()
        if(sum == 0) return 0F
        return -lose * 360f
    }

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jqyj_lsjqfx
    }

    /**
     * Replaces the stored bean and history, then rebuilds at once with the current filters. The
     * parse result is dereferenced with !!, so the string must parse to a bean.
     */
    private fun parseData(strMessage: String){
        warningBean = JsonUtils.fromJson<WarningBean>(strMessage, WarningBean::class.java)
        historicalFenbeNoBean = warningBean!!.history
        resolveDate()
    }
}
