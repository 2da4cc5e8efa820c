/*
 * Shows a per-period score table built from a team's recent match history. renderView sets up the
 * list with two headers. The first holds two toggles that choose the get or lose history and a
 * radio group that chooses recent5 or recent10; the second shows both teams' logos and colored
 * names from MatchInfo. onDataSetChanged parses the parameter into a MatchHistory, and resolveDate
 * builds the rows from the current choices. Each toggle click or radio change reruns resolveDate
 * on the stored data, which uses getCheck and the adapter with !!, so renderView must run before
 * data arrives.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import match.MatchInfo
import match.stats.MatchHistory
import match.stats.RoundData
import match.stats.TeamStatsRecord
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter.AvgBasketBallScoreAdapter
import json.JsonUtils

class AvgBasketBallScorePage : RBasePage<LayoutLiveBaseviewSpaceBinding>,
    View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private var nodeAdapter: AvgBasketBallScoreAdapter? = null
    private var teamHeader: View? = null

    /**
     * Last parsed history, kept so that toggle and radio changes can redraw without parsing again.
     */
    private var avgBasketBallScoreBean: MatchHistory? = null

    /**
     * The two toggles work as a pair. After initialization exactly one is checked and every click
     * flips both, so getCheck.isChecked alone decides between get and lose.
     */
    private var getCheck: CheckedTextView? = null
    private var loseCheck: CheckedTextView? = null
    /**
     * 0 selects recent5 and 1 selects recent10. onCheckedChanged sets it from the radio group.
     */
    private var selectType = 0

    constructor (context: Context) : super(context)
    constructor (context: Context, o: Any?) : super(context, o)
    constructor (context: Context, o: Any?, manager: FragmentManager?) : super(context, o, manager)
    constructor (context: Context, o: Any?, manager: FragmentManager?, lifecycleOwner: LifecycleOwner?) : super(
        context, o, manager, lifecycleOwner
    )

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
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
        objectParame?.let { this.parseData(it as String) }
    }

    override fun renderView() {
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        nodeAdapter = AvgBasketBallScoreAdapter()
        mBinding.recyclerView.adapter = nodeAdapter

        // This header holds the toggles and the radio group that are wired up at the end of
        // renderView.
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.layout_tab_btn_group, mBinding.recyclerView, false)
        nodeAdapter!!.addHeaderView(headerView, -1)


        teamHeader = LayoutInflater.from(context)
            .inflate(R.layout.layout_the_list_team, mBinding.recyclerView, false)
        nodeAdapter!!.addHeaderView(teamHeader!!)


        // The team header is filled only here, from MatchInfo.newInstance(). Later data changes
        // through resolveDate do not refresh it.
        val aLogo: ImageView = teamHeader!!.findViewById<View>(R.id.iv_tablelist_teama_logo) as ImageView
        Glide.with(context)
            .load(MatchInfo.newInstance().homeLogo)
            .into(aLogo)

        // Each name is wrapped in a font tag and parsed with Html.fromHtml, so each team's name
        // gets its own color.
        val aName: View = teamHeader!!.findViewById(R.id.tv_home_name)
        (aName as TextView).text = Html.fromHtml(
            String.format(
                "<font color=\"#D46B08\">%s</font>",
                MatchInfo.newInstance().homeName
            )
        )

        val bLogo = teamHeader!!.findViewById<View>(R.id.iv_tablelist_teamb_logo) as ImageView
        Glide.with(context)
            .load(MatchInfo.newInstance().awayLogo)
            .into(bLogo)

        val bName: View = teamHeader!!.findViewById(R.id.tv_away_name)
        (bName as TextView).text = Html.fromHtml(
            String.format(
                "<font color=\"#531DAB\">%s</font>",
                MatchInfo.newInstance().awayName
            )
        )



        initCheckBtnGroup(headerView)
        initRadioGroup(headerView)
    }

    /**
     * The null checks stop a second call from rewiring the toggles. On the first call the get
     * toggle starts checked and the lose toggle unchecked, which matches the pairing rule.
     */
    private fun initCheckBtnGroup(view: View) {
        if (getCheck == null) {
            getCheck = view.findViewById(R.id.button1)
            getCheck!!.text = "得分"
            getCheck!!.visibility = View.VISIBLE
            getCheck!!.isChecked = true
            getCheck!!.setOnClickListener(this)
        }
        if (loseCheck == null) {
            loseCheck = view.findViewById<View>(R.id.button2) as CheckedTextView
            loseCheck!!.text = "失分"
            loseCheck!!.visibility = View.VISIBLE
            loseCheck!!.isChecked = false
            loseCheck!!.setOnClickListener(this)
        }
    }

    /**
     * rbtn_1 is checked before the listener is attached, so this initial check does not call
     * resolveDate. The starting selectType of 0 already matches it.
     */
    private fun initRadioGroup(view: View) {
        val firstButton = view.findViewById<View>(R.id.rbtn_1) as RadioButton
        firstButton.text = "5场"
        firstButton.visibility = View.VISIBLE
        val secondButton = view.findViewById<View>(R.id.rbtn_3) as RadioButton
        secondButton.text = "10场"
        secondButton.visibility = View.VISIBLE
        val group: RadioGroup = view.findViewById<View>(R.id.rbtnl_compare) as RadioGroup

        group.check(R.id.rbtn_1)
        group.setOnCheckedChangeListener(this)
    }


    /**
     * Replaces the stored history and redraws it with the current toggle and radio choices.
     */
    private fun parseData(objectParame: String) {

        avgBasketBallScoreBean =
            JsonUtils.fromJson(objectParame, MatchHistory::class.java)
        resolveDate()
    }

    /**
     * Returns without touching the list if the history, the chosen side or the chosen recent block
     * is null, so the previous rows stay on screen. Otherwise the rows are a title row, round1 to
     * round4, round5 only when it is non-null, and then round6.
     */
    private fun resolveDate() {

        if (avgBasketBallScoreBean == null) return
        val roundHistory = if (getCheck!!.isChecked) {
            avgBasketBallScoreBean!!.get
        } else {
            avgBasketBallScoreBean!!.lose
        }

        if (roundHistory == null) return

        val recentPeriods = if (selectType == 0) {
            roundHistory.recent5
        } else {
            roundHistory.recent10
        }

        if (recentPeriods == null) return

        val dataList: MutableList<RoundData> = java.util.ArrayList()
        // The title row reuses RoundData, with header labels in its score fields and an empty
        // roundName, so the adapter renders it like any other row.
        val titleRound = RoundData()
        val titleHome = RoundData.RoundScore()
        titleHome.score_home = "主"
        titleHome.score_away = "客"
        titleHome.score_full = "总"
        titleRound.home = titleHome

        val titleAway = RoundData.RoundScore()
        titleAway.score_home = "主"
        titleAway.score_away = "客"
        titleAway.score_full = "总"

        titleRound.away = titleAway
        titleRound.roundName = ""
        dataList.add(titleRound)

        // roundName is set on the parsed objects themselves, so the stored MatchHistory keeps
        // these labels for later redraws.
        val roundOne = recentPeriods.round1
        roundOne.roundName = "第一节"
        dataList.add(roundOne)

        val roundSecond = recentPeriods.round2
        roundSecond.roundName = "第二节"
        dataList.add(roundSecond)

        val roundThird = recentPeriods.round3
        roundThird.roundName = "第三节"
        dataList.add(roundThird)

        val roundFour = recentPeriods.round4
        roundFour.roundName = "第四节"
        dataList.add(roundFour)

        val roundOvertime = recentPeriods.round5
        if (roundOvertime != null) {
            roundOvertime.roundName = "加时"
            dataList.add(roundOvertime)
        }

        val rounTotal = recentPeriods.round6
        rounTotal.roundName = "全场"
        dataList.add(rounTotal)
        nodeAdapter!!.setList(dataList)

    }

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

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // rbtn_1 gives 0, and any other checked id gives 1, which selects recent10.
        selectType = if (checkedId == R.id.rbtn_1) 0 else 1
        resolveDate()
    }

    /**
     * A click on either toggle flips both, even when the clicked one was already checked. So
     * clicking the checked toggle switches to the other side.
     */
    override fun onClick(v: View) {
        if (v == getCheck) {
            getCheck!!.isChecked = !getCheck!!.isChecked
            loseCheck!!.isChecked = !loseCheck!!.isChecked
            resolveDate()
        }
        if (v == loseCheck) {
            loseCheck!!.isChecked = !loseCheck!!.isChecked
            getCheck!!.isChecked = !getCheck!!.isChecked
            resolveDate()
        }
    }
}
