/*
 * Shows a match's opening and live average odds and their discrete values, with the smallest
 * discrete value in each row drawn in red, plus two links that open DiscreteChgActivity.
 * onDataSetChanged parses objectParame as MatchOdds JSON, stores matchId and companyId, then fills
 * the grid; the links read those two fields when tapped. renderView attaches the links except
 * inside MemberExamplesActivity. The companion exposes the same two launches as static functions.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import sports.odds.MatchOdds
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LiveZqHyLsfxLszsBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity

class DiscreteExponent : RBasePage<LiveZqHyLsfxLszsBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_lsfx_lszs
    }

    override fun createObserve() {}
    override fun initData() {}

    /**
     * Both fields are set by onDataSetChanged and read by the launch methods. Before data arrives,
     * matchId is 0 and companyId is null, so a tap does nothing.
     */
    private var matchId = 0
    private var companyId: String? = null

    private fun initListen() {
        val avgOddsChg = mBinding.tvAvgOddsChg
        avgOddsChg.setOnClickListener { v: View? ->
            launchAvgOddsChg(v)
        }
        // This link is looked up by id, not through the binding like the first one.
        val discrete_chg: TextView = findViewById(R.id.tv_DiscreteChg)
        discrete_chg.setOnClickListener { v: View? ->
            launchDiscreteChg(v)
        }
    }

    override fun onDataSetChanged() {
        if (objectParame != null) {
            // objectParame must be the JSON text of a MatchOdds, since any other type fails the
            // cast.
            val result = objectParame as String
            val matchOdds: MatchOdds =
                JsonUtils.fromJson(
                    result,
                    MatchOdds::class.java
                )
            val matchId = matchOdds.matchId
            // A missing matchId is stored as 0.
            this.matchId =
                if (matchId != null) matchId.toInt() else 0
            // Inside MatchDetailActivity the company value is the JSON of
            // DiscreteModelFragment.companyList; anywhere else it is the payload's own companyId.
            companyId = if (context is MatchDetailActivity) JsonUtils.toJson(
                DiscreteModelFragment.companyList
            ) else matchOdds.companyId
            updateHeadView(matchOdds)
        }
    }


    /**
     * Opens DiscreteChgActivity in mode 0 for the stored match, and does nothing while companyId
     * is null.
     */
    private fun launchAvgOddsChg(view: View?) {
        val companyId = companyId
        if (companyId != null) {
            DiscreteChgActivity.launch(
                context,
                0,
                matchId,
                companyId
            )
        }
    }

    /**
     * The same as launchAvgOddsChg, but with mode 1.
     */
    private fun launchDiscreteChg(view: View?) {
        val companyId = companyId
        if (companyId != null) {
            DiscreteChgActivity.launch(
                context,
                1,
                matchId,
                companyId
            )
        }
    }

    /**
     * Rows one and two show the opening and live averages unchanged. Rows three and four show the
     * opening and live discrete values. In those rows, each cell whose text equals the smallest
     * value, as chosen by getDifferenceType, turns red and the rest turn gray3.
     */
    private fun updateHeadView(matchOdds: MatchOdds) {
        val firstStartHomeWin: TextView = findViewById(R.id.utv_1_1)
        val firstStartDraw: TextView = findViewById(R.id.utv_1_2)
        val firstStartAwayWin: TextView = findViewById(R.id.utv_1_3)
        firstStartHomeWin.text = matchOdds.firstAvgHomeWin
        firstStartDraw.text = matchOdds.firstAvgDraw
        firstStartAwayWin.text = matchOdds.firstAvgAwayWin
        val liveHomeWin: TextView = findViewById(R.id.utv_2_1)
        val liveDraw: TextView = findViewById(R.id.utv_2_2)
        val liveAwayWin: TextView = findViewById(R.id.utv_2_3)
        liveHomeWin.text = matchOdds.avgHomeWin
        liveDraw.text = matchOdds.avgDraw
        liveAwayWin.text = matchOdds.avgAwayWin
        val firstHomeWinDiscrete = getDifferenceType(
            matchOdds.firstHomeWinDiscrete, matchOdds.firstDrawDiscrete,
            matchOdds.firsAwayWinDiscrete
        )
        val firstHomeWinTV: TextView = findViewById(R.id.utv_3_1)
        val firstDrawTV: TextView = findViewById(R.id.utv_3_2)
        val firstAwayWinTV: TextView = findViewById(R.id.utv_3_3)
        firstHomeWinTV.text = matchOdds.firstHomeWinDiscrete
        // Each cell is compared with the chosen text separately, so a tie can turn more than one
        // cell in a row red.
        if (firstHomeWinDiscrete == matchOdds.firstHomeWinDiscrete) {
            firstHomeWinTV.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            firstHomeWinTV.setTextColor(ContextCompat.getColor(context, R.color.gray3))
        }
        firstDrawTV.text = matchOdds.firstDrawDiscrete
        if (firstHomeWinDiscrete == matchOdds.firstDrawDiscrete) {
            firstDrawTV.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            firstDrawTV.setTextColor(ContextCompat.getColor(context, R.color.gray3))
        }
        firstAwayWinTV.text = matchOdds.firsAwayWinDiscrete
        if (firstHomeWinDiscrete == matchOdds.firsAwayWinDiscrete) {
            firstAwayWinTV.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            firstAwayWinTV.setTextColor(ContextCompat.getColor(context, R.color.gray3))
        }
        val homeWinDiscrete = getDifferenceType(
            matchOdds.homeWinDiscrete, matchOdds.drawDiscrete,
            matchOdds.awayWinDiscrete
        )
        val homeWinTV: TextView = findViewById(R.id.utv_4_1)
        val drawTV: TextView = findViewById(R.id.utv_4_2)
        val awayWinTV: TextView = findViewById(R.id.utv_4_3)
        homeWinTV.text = matchOdds.homeWinDiscrete
        if (homeWinDiscrete == matchOdds.homeWinDiscrete) {
            homeWinTV.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            homeWinTV.setTextColor(ContextCompat.getColor(context, R.color.gray3))
        }
        drawTV.text = matchOdds.drawDiscrete
        if (homeWinDiscrete == matchOdds.drawDiscrete) {
            drawTV.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            drawTV.setTextColor(ContextCompat.getColor(context, R.color.gray3))
        }
        awayWinTV.text = matchOdds.awayWinDiscrete
        if (homeWinDiscrete == matchOdds.awayWinDiscrete) {
            awayWinTV.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            awayWinTV.setTextColor(ContextCompat.getColor(context, R.color.gray3))
        }
    }

    private fun getColor(colorType: Int): Int {
        var colorType = colorType
        colorType = when (colorType) {
            1 -> R.color.red
            3 -> R.color.green
            else -> R.color.black
        }
        return ContextCompat.getColor(context, colorType)
    }

    fun registerMessageReceiver() {}
    fun unRegisterMessageReceiver() {}
    /**
     * Returns the text of the smallest of three numbers, or no text when any value is missing or
     * "-". Ties go to a later argument: 1.2, 1.2, 3.0 fails the strict a1 test and returns data2,
     * so updateHeadView turns both 1.2 cells red. Text that is neither a number nor "-" makes
     * toFloat throw NumberFormatException.
     */
    private fun getDifferenceType(data1: String?, data2: String?, data3: String?): String {
        if (TextUtils.isEmpty(data1) || TextUtils.isEmpty(data2) || TextUtils.isEmpty(data3)
            || data1 == "-" || data2 == "-" || data3 == "-"
        ) {
            return ""
        }
        val a1 = data1!!.toFloat()
        val a2 = data2!!.toFloat()
        val a3 = data3!!.toFloat()
        if (a1 < a2 && a1 < a3) {
            return data1
        } else if (a2 < a3) {
            return data2
        }
        return data3
    }

    /**
     * Inside MemberExamplesActivity no listeners are attached, so the two links do nothing when
     * tapped there.
     */
    override fun renderView() {
        if (context !is MemberExamplesActivity) {
            initListen()
        }
    }

    /**
     * Static entry points that run the same launches as the click listeners, including the same
     * companyId check.
     */
    companion object {
        /** The average odds change link. */
        @JvmStatic
        fun onViewClick(page: DiscreteExponent, view: View) = page.launchAvgOddsChg(view)

        /** The discrete change link. */
        @JvmStatic
        fun onDiscreteChgClick(page: DiscreteExponent, view: View) = page.launchDiscreteChg(view)
    }
}
