/*
 * Shows a member prediction card for a match. onDataSetChanged parses the page's JSON String
 * parameter into PredictionInfo, keeps it in predictAllBean and passes it to updateView.
 * updateView first computes one shared scale with getMaxValue. It then fills the win, draw and
 * loss columns (label, rank tag and bar) through setPredict and the three odds rows through
 * setOddsView.
 */
package net.gartario.kqd.ui.main.match.detail.member.common

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.evbevia.lib_base.widgets.SlantedTextView
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutMemberCommonPredictonBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import od.EuropeOddsBean
import od.PredictInfo.PredictOutcomeBean
import od.PredictionInfo
import json.JsonUtils

class MemberCommonPrediction : RBasePage<LayoutMemberCommonPredictonBinding>  {

    /**
     * Holds the parsed prediction from the latest onDataSetChanged. It stays null until a
     * parameter arrives, and the example button's click handler reads it.
     */
    private var predictAllBean: PredictionInfo? = null

    constructor(context : Context) : super(context)
    constructor(
        context : Context, parame : Any?
    ) : super(context, parame)

    constructor(
        context : Context, parame : Any?,
        fragmentManager : FragmentManager,
        lifecycleOwner : LifecycleOwner
    ) : super(context, parame, fragmentManager, lifecycleOwner)

    override fun loadViewLayout() : Int {
        return R.layout.layout_member_common_predicton
    }

    override fun createObserve() {
    }

    override fun initData() {
    }

    /**
     * Strips a trailing "%" from each value and returns the largest one, so "45%", "30%" and "25%"
     * give 45.0. Returns 0.0 when any bean is null or any value fails to parse.
     */
    private fun getMaxValue(winBean : PredictOutcomeBean?, drawBean : PredictOutcomeBean?, lossBean : PredictOutcomeBean?) : Double {
        var maxValue = 0.0
        if (winBean == null || drawBean == null || lossBean == null) {
            return maxValue
        }
        try {
            var max = winBean.per.removeSuffix("%").toDouble()
            if (max > drawBean.per.removeSuffix("%").toDouble()) {
            } else {
                max = drawBean.per.removeSuffix("%").toDouble()
            }
            maxValue = if (max > lossBean.per.removeSuffix("%").toDouble()) {
                max
            } else {
                lossBean.per.removeSuffix("%").toDouble()
            }
        } catch (e : NumberFormatException) {
            return maxValue
        }
        return maxValue
    }

    /**
     * Gives 首选 and 首推 one tag color and 不推荐 another. Every other rank, including an empty one,
     * gets a third color.
     */
    private fun getRankTextColor(rank : String) : Int {
        return if ("首选" == rank || "首推" == rank) {
            Color.parseColor("#F34B4A")
        } else if ("不推荐" == rank) {
            Color.parseColor("#898989")
        } else {
            Color.parseColor("#FDAC3F")
        }
    }

    /**
     * Joins the three odds with spaces and shows the container only when odds exist. With null
     * odds the container is hidden and the text is just two spaces.
     */
    private fun setOddsView(odds : EuropeOddsBean?, lyContainer : Int, oddsTv : Int) {
        val oddsTv = findViewById<TextView>(oddsTv)
        val lyContainer = findViewById<TextView>(lyContainer)
        var win = ""
        var draw = ""
        var loss = ""
        if (odds != null) {
            win = odds.win
            draw = odds.draw
            loss = odds.loss
            lyContainer.visibility = View.VISIBLE
        } else {
            lyContainer.visibility = View.GONE
        }
        oddsTv.text = String.format("%s %s %s", win, draw, loss)
    }

    private fun setPredict(predictBean: PredictOutcomeBean?, perText : Int, predictValView : Int, rankText : Int, maxValue : Double) {
        val perText = findViewById<TextView>(perText)
        val predictValView = findViewById<RelativeLayout>(predictValView)
        val rankText = findViewById<TextView>(rankText)
        var perNum = 0.0f
        var rank : String? = ""
        var per = "0%"
        var bColor = 0
        // With a null bean the label shows "0%", the rank is empty, the tag color is 0 (fully
        // transparent) and the bar height ends up 0.
        if (predictBean != null) {
            per = predictBean.per
            rank = predictBean.rank
            bColor = getRankTextColor(predictBean.rank)
            // The number is everything before the first "%", or the whole string when it has none,
            // so "30%" and "30" both give 30.
            val i = predictBean.per.indexOf("%")
            perNum = if (i == -1) {
                predictBean.per.toFloat()
            } else {
                predictBean.per.substring(0, i).toFloat()
            }
        }
        perText.text = if (per.endsWith("%")) per else "$per%"
        rankText.text = rank
        rankText.setBackgroundColor(bColor)
        val layoutParams = predictValView.layoutParams as LinearLayout.LayoutParams
        // The full height is 50dp converted to whole pixels and then scaled by perNum / maxValue.
        // At density 3, 50dp is 150px, so with maxValue 45 a "30%" outcome gets 150 * 30 / 45 =
        // 100px.
        layoutParams.height = ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f,
            context.getResources().displayMetrics).toInt() * perNum / maxValue).toInt())
        predictValView.layoutParams = layoutParams
    }
    private fun updateView(bean: PredictionInfo?) {
        if (bean == null || bean.predict == null) {
            return
        }
        var maxValue = getMaxValue(bean.predict.win, bean.predict.draw, bean.predict.loss)
        // A zero scale, from a missing or unparsable value, falls back to 100. Bars then read as
        // plain percentages, so "40%" fills 40% of the height, and setPredict never divides by
        // zero.
        if (maxValue == 0.0) {
            maxValue = 100.0
        }
        setPredict(bean.predict.win, R.id.A_prediction_result, R.id.barWin,
            R.id.tvWinRank, maxValue)
        setPredict(bean.predict.draw, R.id.E_prediction_result, R.id.barDraw,
            R.id.tvDrawRank, maxValue)
        setPredict(bean.predict.loss, R.id.B_prediction_result, R.id.barLoss,
            R.id.tvLossRank, maxValue)
        setOddsView(bean.handicapOdds, R.id.asiaCompanyOddsLyContainer,
            R.id.asiaCompanyOddsTv)
        setOddsView(bean.europeOdds, R.id.europeCompanyOddsLyContainer,
            R.id.europeCompanyOddsTv)
        setOddsView(bean.overOdds, R.id.sizeCompanyOddsLyContainer,
            R.id.sizeCompanyOddsTv)
        val rightPer = findViewById<SlantedTextView>(R.id.right_per)
        rightPer.setText(bean.rightPer.toString() + "%")
        val title_str = findViewById<TextView>(R.id.title_str)
        // The title is replaced only when non-empty, so an empty titleStr keeps the text already
        // in the view.
        if (!TextUtils.isEmpty(bean.titleStr)) {
            title_str.text = bean.titleStr
        }
    }

    override fun onDataSetChanged() {
        // objectParame must be a JSON String here. When it is null, nothing changes and the view
        // keeps its previous content.
        if (objectParame != null) {
            predictAllBean = JsonUtils.parseObject(objectParame as String,
                PredictionInfo::class.java)
            updateView(predictAllBean)
        }
    }

    override fun renderView() {
        val buyExample = findViewById<TextView>(R.id.buy_example)
        // The example button is hidden when this page sits inside either of these two activities.
        if (context is UserMemberHitRateActivity || context is MemberExamplesActivity) {
            buyExample.visibility = View.GONE
        }
        buyExample.setOnClickListener {
            if (predictAllBean != null) {
                val winNotRecommended = "不推荐" == predictAllBean!!.predict?.win?.rank
                val drawNotRecommended = "不推荐" == predictAllBean!!.predict?.draw?.rank
                val lossNotRecommended = "不推荐" == predictAllBean!!.predict?.loss?.rank
            }
        }
    }


    companion object {
        /** The example button: it has no action of its own (see renderView). */
        @JvmStatic
        fun onRenderViewClick(page: MemberCommonPrediction, view: View) {}
    }
}
