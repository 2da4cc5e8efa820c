/*
 * Shows a match prediction panel with a list of rebound rows, three win/draw/loss bars, a European
 * odds line and a slanted percentage label. When the page's parameter changes, onDataSetChanged
 * parses it as JSON into an ExtremeReboundBean, and updateView pushes that bean into the adapter
 * and views. updateView dereferences the adapter that renderView creates, so renderView has to run
 * before any data arrives. The bar heights are scaled so that the largest of the three percentages
 * fills 50dp.
 */
package net.gartario.kqd.ui.main.match.detail.member.extremerebound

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbevia.lib_base.widgets.SlantedTextView
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LiveZqHyJxftJxzjBinding
import od.PredictInfo.PredictOutcomeBean
import json.JsonUtils
import sd.ExtremeReboundBean
import sd.ResultPairBean
import sd.ScoreRankBean

/**
 *  极端反弹面板
 */
class ExtremeReboundPage : RBasePage<LiveZqHyJxftJxzjBinding> {
    /**
     * Set only in renderView. updateView uses it with !!, so it must be set before then.
     */
    private var nodeAdapter: ExtremeReboundAdapter? = null
    /**
     * Holds the most recently parsed bean and is replaced on every onDataSetChanged call that has
     * a non-null parameter.
     */
    private var extremeReboundBean: ExtremeReboundBean? = null
    private val headerView: View? = null
    override fun loadViewLayout() = R.layout.live_zq_hy_jxft_jxzj

    constructor(context1: Context) : super(context1)
    constructor(context1: Context, obj: Any?) : super(context1, obj)

    constructor(
        context1: Context,
        obj: Any?,
        mFragmentManager: FragmentManager?
    ) : super(context1, obj, mFragmentManager)

    constructor(
        context1: Context,
        obj: Any?,
        mFragmentManager: FragmentManager?,
        mViewLifecycleOwner: LifecycleOwner?
    ) : super(context1, obj, mFragmentManager, mViewLifecycleOwner)

    fun registerMessageReceiver() {}
    override fun initData() {}
    override fun onDataSetChanged() {
        if (objectParame != null) {
            // The parameter is cast to String and treated as JSON text. A null parameter leaves
            // the previous data on screen.
            extremeReboundBean = JsonUtils.fromJson(objectParame as String, ExtremeReboundBean::class.java)
            updateView(extremeReboundBean)
        }
    }


    override fun renderView() {
        with(findViewById<View>(R.id.rv_list) as RecyclerView) {
            isFocusable = false
            layoutManager = LinearLayoutManager(this@ExtremeReboundPage.context)
            nodeAdapter = ExtremeReboundAdapter(R.layout.item_extreme_rebound)
            this.adapter = nodeAdapter
        }
    }

    fun unRegisterMessageReceiver() {}
    override fun createObserve() {}

    /**
     * 获取赛事排名字符串
     */
    private fun getRankHtmlStr(scoreRank: ScoreRankBean): String {
        // Builds HTML markup with the score and rank in two bold red spans. For example, score 12
        // and rank 3 give "积分<b>…12…</b>排行<b>…3…</b>".
        val format = "积分<b><font color=\"#F34B4A\">%s</font></b>排行<b><font color=\"#F34B4A\">%s</font></b>"
        return format.format(scoreRank.score, scoreRank.rank)
    }

    /**
     * 根据首选的结果 设置字体颜色
     */
    private fun getRankTextColor(predictResult: String?): Int {
        // "首选" and "首推" share the same red. "不推荐" is grey. Any other label, including null, falls
        // through to orange.
        return when (predictResult) {
            "首选" -> {
                Color.parseColor("#F34B4A")
            }
            "首推" -> {
                Color.parseColor("#F34B4A")
            }
            "不推荐" -> {
                Color.parseColor("#898989")
            }
            else -> {
                Color.parseColor("#FDAC3F")
            }
        }
    }

    /**
     * 获取主队或客队名称字符串
     */
    private fun getSubHtmlStr(strName: Boolean): String {
        val format: String
        // Reads the league name and color from a fresh MatchInfo.newInstance() call each time.
        // leagueColor is read but not used in the markup.
        val leagueName: String = MatchInfo.newInstance().league_Name
        val leagueColor: String = MatchInfo.newInstance().league_color
        if (strName) {
            val homeName: String = MatchInfo.newInstance().homeName
            // The home and away names use different colors. The league name is appended in square
            // brackets only when it is non-empty.
            format = if (TextUtils.isEmpty(leagueName)) {
                "<font color=\"#D46B08\">%s</font>".format(homeName)
            } else {
                "<font color=\"#D46B08\">%s</font> [%s]".format(
                    homeName,
                    leagueName
                )
            }
        } else {
            val awayName: String = MatchInfo.newInstance().awayName
            format = if (TextUtils.isEmpty(leagueName)) {
                "<font color=\"#531DAB\">%s</font>".format(awayName)
            } else {
                "<font color=\"#531DAB\">%s</font> [%s]".format(
                    awayName,
                    leagueName
                )
            }
        }
        return format
    }

    /**
     * 设置 预测概率根据不同的结果
     * 设置不同的高度
     */
    private fun setPredict(
        predictOutcomeBean: PredictOutcomeBean?,
        percentageId: Int,
        marginId: Int,
        layoutId: Int,
        maxValue: Float
    ) {
        val percentageTV: TextView = findViewById<View>(percentageId) as TextView
        val layout: RelativeLayout = findViewById<View>(marginId) as RelativeLayout
        val predictResult = findViewById<View>(layoutId) as TextView
        // These defaults apply when the outcome is null: the text shows "0%", the rank label is
        // empty, the background color is 0 and the bar height is 0.
        var resultStr: String = "0%"
        var resultRank: String = ""
        var textColor = 0
        var resultValue = 0f
        if (predictOutcomeBean != null) {
            resultStr = predictOutcomeBean.per
            resultRank = predictOutcomeBean.rank
            textColor = getRankTextColor(predictOutcomeBean.rank)
            // Parses only the text before the first "%". For example, "45.5%" gives 45.5 and "45"
            // parses as 45. Text that is not a number throws NumberFormatException here.
            val charIndex = predictOutcomeBean.per.indexOf("%", 0, false)
            resultValue = if (charIndex == -1) {
                predictOutcomeBean.per.toFloat()
            } else {
                predictOutcomeBean.per.substring(0, charIndex).toFloat()
            }
        }
        // Appends "%" only when it is missing, so "45" and "45%" both display as "45%".
        percentageTV.text = if (resultStr.endsWith("%")) resultStr else "$resultStr%"
        predictResult.text = resultRank
        predictResult.setBackgroundColor(textColor)
        val linearParams = layout.layoutParams as LinearLayout.LayoutParams
        // The 50dp is converted to whole pixels before it is scaled. At density 3 that is 150px,
        // so resultValue 40 with maxValue 80 gives 150 * 40 / 80 = 75px.
        linearParams.height = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context.resources.displayMetrics
        ).toInt() * resultValue / maxValue).toInt()
        layout.layoutParams = linearParams
    }



    private fun getMaxValue(
        winOutcome: PredictOutcomeBean?,
        drawOutcome: PredictOutcomeBean?,
        lossOutcome: PredictOutcomeBean?
    ): Float {
        // If any outcome is missing, this returns 0, and updateView then switches to a 100 scale.
        if (winOutcome == null || drawOutcome == null || lossOutcome == null)
            return 0f
        val maxWin: Double
        val maxDraw: Double
        val maxLoss: Double
        // These parse per without a trailing "%". A per that still fails here returns 0, so the
        // bars fall back to a 100 scale.
        try {
            maxWin = winOutcome.per.removeSuffix("%").toDouble()
            maxDraw = drawOutcome.per.removeSuffix("%").toDouble()
            maxLoss = lossOutcome.per.removeSuffix("%").toDouble()
        } catch (e: NumberFormatException) {
            return 0f
        }
        // Takes the largest of the three values. For example, 45, 30 and 25 give 45, so the win
        // bar is the full 50dp and the draw bar is 50 * 30 / 45 ≈ 33dp.
        val maxValue = if (maxWin > maxDraw) maxWin else maxDraw
        return (if (maxValue > maxLoss) maxValue else maxLoss).toFloat()
    }

    /**
     * 更新 极端反弹格式
     * 如果 result.second 有值的话 以&nbsp;&nbsp; 分割 前后两值
     */
    private fun updateResult(result: ResultPairBean?): String {
        // A null pair gives an empty string, not null.
        val strBuffer = StringBuffer()
        if (result == null) {
            return strBuffer.toString()
        }
        val first: String = result.first
        val firstResultHtml = String.format(
            "<font color=\"%s\">%s</font>", getResultColor(first), first
        )
        strBuffer.append(firstResultHtml)
        val second = result.second
        // The second result is added only when it is non-empty, separated from the first by two
        // non-breaking spaces. Each part is colored by getResultColor.
        if (!TextUtils.isEmpty(second)) {
            strBuffer.append("&nbsp;&nbsp;")
            val secondResultHtml = "<font color=\"%s\">%s</font>".format(
                getResultColor(second),
                second
            )
            strBuffer.append(secondResultHtml)
        }
        return strBuffer.toString()
    }
    /**
     * 更新 极端反弹界面
     * 1.最底部文字描述
     * 2.中间 极端反弹界面
     * 3.根据界面高度设置 预测概率
     */
    private fun updateView(extremeReboundBean: ExtremeReboundBean?) {
        if (extremeReboundBean == null) {
            return
        }
        // The list is passed to the adapter before it is checked. The bottom description is hidden
        // when the list is null or empty.
        nodeAdapter!!.setList(extremeReboundBean!!.reboundList)
        if (extremeReboundBean!!.reboundList == null || extremeReboundBean!!.reboundList.size == 0) {
            mBinding.layoutExtremeBottomDesc.visibility = View.GONE
        } else {
            mBinding.layoutExtremeBottomDesc.visibility = View.VISIBLE
        }
        // Without a predict block, the bars, odds and slanted label keep whatever values they
        // showed before.
        if (extremeReboundBean!!.predict == null) {
            return
        }
        var maxValue = getMaxValue(
            extremeReboundBean!!.predict.predict.win,
            extremeReboundBean!!.predict.predict.draw,
            extremeReboundBean!!.predict.predict.loss
        )
        // On the fallback scale the percentages map directly, so 40 becomes 50 * 40 / 100 = 20dp.
        if (maxValue == 0f) {
            maxValue = 100f
        }
        // The three calls share the same maxValue, so the bar heights stay proportional to each
        // other.
        setPredict(
            extremeReboundBean!!.predict.predict.win,
            R.id.percentage_win,
            R.id.layout_predict_win,
            R.id.predict_result_win,
            maxValue
        )
        setPredict(
            extremeReboundBean!!.predict.predict.draw,
            R.id.percentage_draw,
            R.id.layout_predict_draw,
            R.id.predict_result_draw,
            maxValue
        )
        setPredict(
            extremeReboundBean!!.predict.predict.loss,
            R.id.percentage_loss,
            R.id.layout_predict_loss,
            R.id.predict_result_loss,
            maxValue
        )
        val textView = findViewById<View>(R.id.tv_europe_odds) as TextView
        var winValue = ""
        var drawValue = ""
        var lossValue = ""
        // When odds are missing, all three values stay empty and the text becomes just two spaces.
        if (extremeReboundBean!!.predict.europeOdds != null) {
            winValue = extremeReboundBean!!.predict.europeOdds.win
            drawValue = extremeReboundBean!!.predict.europeOdds.draw
            lossValue = extremeReboundBean!!.predict.europeOdds.loss
        }
        val value = "%s %s %s".format(winValue, drawValue, lossValue)
        textView.text = value
        val slantedTextView = findViewById<View>(R.id.st_zhe) as SlantedTextView
        // rightPer is converted to text with "%" appended. No check is made that it already ends
        // in a percent sign.
        slantedTextView.setText(extremeReboundBean!!.predict.rightPer.toString() + "%")
    }

    private fun getResultColor(result: String): String {
        // Only the three exact result labels get their own colors. Any other text, including an
        // empty string, stays black.
        var color = "#000000"
        when (result) {
            "胜" -> {
                color = "#E65353"
            }
            "平" -> {
                color = "#007AFF"
            }
            "负" -> {
                color = "#6FC382"
            }
        }
        return color
    }


}
