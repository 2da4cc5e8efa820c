/*
 * Shows the football analysis page: the base facts for each team, three model predictions,
 * win/draw/loss chances as bars, average European odds and a hit-rate badge. initData,
 * createObserve and renderView do nothing, so all the work starts in onDataSetChanged. It parses
 * the page's JSON string parameter into MatchAnalysis and passes the result to updateView.
 * updateView fills each section through helpers that build HTML snippets for Html.fromHtml. Team
 * and league names come from the shared MatchInfo instance, not from the parsed JSON, so it must
 * already hold the current match.
 */
package net.gartario.kqd.ui.main.match.detail.member.staticpredict

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.evbevia.lib_base.widgets.SlantedTextView

import football.analysis.MatchAnalysis

import match.MatchInfo

import json.JsonUtils

import od.PredictInfo

import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LiveZqHyJtycJbmsjBinding

/**
 * 功能: 足球-分析-基本面，模型预测
 */

class StaticPredictPage : RBasePage<LiveZqHyJtycJbmsjBinding> {
    /**
     * Holds the last parsed analysis. It is replaced each time onDataSetChanged runs with a
     * non-null parameter.
     */
    private var staticPredictBean: MatchAnalysis? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, objectParam: Any?) : super(context, objectParam)
    constructor(context: Context, objectParam: Any?, manager: FragmentManager?) : super(
        context,
        objectParam,
        manager
    )

    constructor(
        context: Context,
        objectParam: Any?,
        manager: FragmentManager?,
        viewLifecycleOwner: LifecycleOwner?
    ) : super(context, objectParam, manager, viewLifecycleOwner)

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_jtyc_jbmsj
    }

    override fun onDataSetChanged() {
        // A null parameter leaves the views as they are. Otherwise the parameter must be a JSON
        // string, because of the cast.
        objectParame?.let {
            staticPredictBean = JsonUtils.fromJson(it as String, MatchAnalysis::class.java)
            updateView(staticPredictBean!!)
        }
    }

    override fun initData() {

    }

    override fun createObserve() {

    }

    override fun renderView() {

    }


    /**
     * Each section is handled on its own. A null baseInfo hides the whole base-info block. A null
     * prediction clears its two texts. A null predict leaves the bars as they were. Null odds
     * leave the odds line as two spaces.
     */
    private fun updateView(staticPredictBean: MatchAnalysis) {
        //基本面信息
        if (staticPredictBean.baseInfo != null) {
            //主队
            findViewById<TextView>(R.id.tv_home_subtitle).text =
                Html.fromHtml(getSubHtmlStr(true))
            findViewById<TextView>(R.id.tv_home_rank).text =
                Html.fromHtml(getRankHtmlStr(staticPredictBean.baseInfo.home))
            findViewById<TextView>(R.id.tv_home_text).text =
                staticPredictBean.baseInfo.home.content

            //客队
            findViewById<TextView>(R.id.tv_away_subtitle).text =
                Html.fromHtml(getSubHtmlStr(false))
            findViewById<TextView>(R.id.tv_away_rank).text =
                Html.fromHtml(getRankHtmlStr(staticPredictBean.baseInfo.away))
            findViewById<TextView>(R.id.tv_away_text).text =
                staticPredictBean.baseInfo.away.content
        } else {
            findViewById<LinearLayout>(R.id.ll_base_info).visibility =
                View.GONE
        }

        //三大盘模型预测
        setEloPredict(staticPredictBean.eloPredict, R.id.tv_top_predict, R.id.tv_top_content)
        setEloPredict(
            staticPredictBean.goalPerPredict,
            R.id.tv_cm_predict,
            R.id.tv_cm_content
        )
        setEloPredict(
            staticPredictBean.sixPredict,
            R.id.tv_sixcm_predict,
            R.id.tv_sixcm_content
        )

        //三个等级概率
        if (staticPredictBean.predict != null) {

            // Bars are scaled against the largest of the three percentages, so the top outcome
            // fills the full height.
            var maxPer = getMaxValue(
                staticPredictBean.predict.win,
                staticPredictBean.predict.draw,
                staticPredictBean.predict.loss
            )
            // getMaxValue returns 0 when an outcome is missing or its text does not parse. A scale
            // of 100 then treats the values as plain percentages and avoids dividing by zero.
            if (maxPer == 0f) {
                maxPer = 100f
            }

            setPredict(
                staticPredictBean.predict.win,
                R.id.tv_w_value,
                R.id.rl_w_bg,
                R.id.tv_w_name,
                maxPer
            )
            setPredict(
                staticPredictBean.predict.draw,
                R.id.tv_d_value,
                R.id.rl_d_bg,
                R.id.tv_d_name,
                maxPer
            )
            setPredict(
                staticPredictBean.predict.loss,
                R.id.tv_l_value,
                R.id.rl_l_bg,
                R.id.tv_l_name,
                maxPer
            )
        }

        //平均欧盘指数   主胜平均指数、和局平均指数、客胜平均指数
        val euroTv = findViewById<TextView>(R.id.tv_europe_odds)
        val aveWinString: String
        val aveDrawString: String
        val aveLoseString: String
        // With odds "2.10", "3.20" and "3.50", the line reads "2.10 3.20 3.50". With no odds, it
        // shows only the two separating spaces.
        if (staticPredictBean.europeOdds != null) {
            aveWinString = staticPredictBean.europeOdds.win
            aveDrawString = staticPredictBean.europeOdds.draw
            aveLoseString = staticPredictBean.europeOdds.loss
        } else {
            aveWinString = ""
            aveDrawString = ""
            aveLoseString = ""
        }
        euroTv.text = String.format("%s %s %s", aveWinString, aveDrawString, aveLoseString)

        // A rightPer of "65" shows as "65%" on the slanted badge.
        findViewById<SlantedTextView>(R.id.st_zhe).setText(staticPredictBean.rightPer + "%")
    }


    /**
     * 初始化三个模型预测
     */
    private fun setEloPredict(
        analysisPredict: MatchAnalysis.AnalysisPredict?,
        topPredict: Int,
        contentId: Int
    ) {

        val topTv = findViewById<TextView>(topPredict)
        val contentTv = findViewById<TextView>(contentId)

        var topString = ""
        var contentString = ""

        // With no prediction, both texts are set to empty, which also clears any text left from an
        // earlier bind.
        if (analysisPredict != null) {
            topString = updateResult(analysisPredict.predict)
            contentString = analysisPredict.content
        }
        topTv.text = Html.fromHtml(topString)
        contentTv.text = contentString

    }


    /**
     * 初始化赔率及概率信息
     *
     * @param value        百分比文本控件id
     */
    private fun setPredict(
        outcomeBean: PredictInfo.PredictOutcomeBean?,
        value: Int,
        imgId: Int,
        rankId: Int,
        maxValue: Float
    ) {

        val valueTv = findViewById<TextView>(value)
        val imgRl = findViewById<RelativeLayout>(imgId)
        val rankTv = findViewById<TextView>(rankId)
        var percentString = "0%"
        var currentValue = 0f
        var currentRank = ""
        var rankColor = 0
        // A missing outcome shows "0%", an empty rank, a background colour of 0 (fully
        // transparent) and a bar of height 0.
        if (outcomeBean != null) {
            percentString = outcomeBean.per
            currentRank = outcomeBean.rank
            rankColor = getRankTextColor(outcomeBean.rank)
            //将50%转换为浮点数50.0
            val index = outcomeBean.per.indexOf("%")

            // Only the part before the first "%" is parsed, so "50%" and "50" both give 50.0.
            currentValue = if (index == -1) {
                outcomeBean.per.toFloat()
            } else {
                outcomeBean.per.substring(0, index).toFloat()
            }

        }
        //最高度占比100,其余占比按照最大值
        valueTv.text = if (percentString.endsWith("%")) percentString else "$percentString%"
        rankTv.text = currentRank
        rankTv.setBackgroundColor(rankColor)
        val layoutParams = imgRl.layoutParams as LinearLayout.LayoutParams
        // The 50dp maximum is converted to whole pixels first and then scaled by currentValue /
        // maxValue. For example, at density 2 the maximum is 100 px. With a maximum of 60, a draw
        // of 25 gives 100 * 25 / 60 = 41.67, which is cut to 41 px.
        layoutParams.height =
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50.0f,
                context.resources.displayMetrics
            ).toInt() * currentValue / maxValue).toInt()
        imgRl.layoutParams = layoutParams

    }

    /**
     * The team name is wrapped in a colour tag, #D46B08 for the host and #531DAB for the guest.
     * The league name is added in brackets after it, but only when the league name is non-empty.
     */
    private fun getSubHtmlStr(isHost: Boolean): String {
        val leagueName = MatchInfo.newInstance().league_Name
        MatchInfo.newInstance().league_color
        val title: String
        if (isHost) {
            val name = MatchInfo.newInstance().homeName
            title = if (TextUtils.isEmpty(leagueName)) {
                String.format(
                    "<font color=\"#D46B08\">%s</font>",
                    name
                )
            } else {
                String.format(
                    "<font color=\"#D46B08\">%s</font> [%s]",
                    name,
                    leagueName
                )
            }
        } else {
            val name = MatchInfo.newInstance().awayName
            title = if (TextUtils.isEmpty(leagueName)) {
                String.format(
                    "<font color=\"#531DAB\">%s</font>",
                    name
                )
            } else {
                String.format(
                    "<font color=\"#531DAB\">%s</font> [%s]",
                    name,
                    leagueName
                )
            }
        }
        return title
    }

    /**
     * The rank labels 首选 and 首推 get #F34B4A and 不推荐 gets #898989. Every other label, including an
     * empty one, gets #FDAC3F.
     */
    private fun getRankTextColor(content: String): Int {
        return if ("首选" == (content) || "首推" == (content)) {
            Color.parseColor("#F34B4A")
        } else if ("不推荐" == (content)) {
            Color.parseColor("#898989")
        } else {
            Color.parseColor("#FDAC3F")
        }
    }


    /**
     * The result is above 0 only when all three outcomes are present and parse. For example,
     * "45%", "30%" and "25%" give 45.
     */
    private fun getMaxValue(
        winBean: PredictInfo.PredictOutcomeBean?,
        drawBean: PredictInfo.PredictOutcomeBean?,
        loseBean: PredictInfo.PredictOutcomeBean?
    ): Float {
        var max = 0f
        if (winBean != null && drawBean != null && loseBean != null) {
            var playWin = 0.0
            var playDraw = 0.0
            var playLoss = 0.0
            // A trailing "%" is dropped first. Other non-numeric text throws here. The method then
            // returns 0 and the caller uses its fallback scale.
            try {
                playWin = winBean.per.removeSuffix("%").toDouble()
                playDraw = drawBean.per.removeSuffix("%").toDouble()
                playLoss = loseBean.per.removeSuffix("%").toDouble()
            } catch (e: NumberFormatException) {
                return max
            }

            //先找两个中最大值
            var maxV = playWin
            // On a tie between win and draw, draw is kept, which gives the same value. The loss
            // value is then compared in the next step.
            if (playWin <= playDraw) {
                maxV = playDraw
            }
            max = maxV.coerceAtLeast(playLoss).toFloat()
        }
        return max
    }

    /**
     * The first pick is coloured by its result, and a non-empty second pick follows after two HTML
     * non-breaking spaces. A null detail gives an empty string.
     */
    private fun updateResult(predict: MatchAnalysis.AnalysisPredict.PredictDetail?): String {
        val result = StringBuffer()
        predict?.let {
            val firstPredict = it.first
            result.append(
                String.format(
                    "<font color=\"%s\">%s</font>",
                    getResultColor(firstPredict),
                    firstPredict
                )
            )
            //是否有次推信息
            val secondPredict = it.second

            if (!TextUtils.isEmpty(secondPredict)) {
                result.append("&nbsp;&nbsp;")
                result.append(
                    String.format(
                        "<font color=\"%s\">%s</font>",
                        getResultColor(secondPredict),
                        secondPredict
                    )
                )
            }
        }
        return result.toString()
    }

    /**
     * Returns a font colour for the result labels 胜, 平 and 负. Any other text gets #000000.
     */
    private fun getResultColor(predictResult: String): String {
        return if ("胜" == predictResult) {
            "#E65353"
        } else if ("平" == predictResult) {
            "#007AFF"
        } else if ("负" == predictResult) {
            "#6FC382"
        } else {
            "#000000"
        }
    }

    /**
     * The score part and the rank part are joined with no separator, and each is skipped when
     * empty. If both are empty, the result is an empty string.
     */
    private fun getRankHtmlStr(teamStat: MatchAnalysis.BaseInfo.TeamStat): String {
        val htmlBuffer = StringBuffer()
        if (!TextUtils.isEmpty(teamStat.score)) {
            htmlBuffer.append(
                String.format(
                    "积分<b><font color=\"#F34B4A\">%s</font></b>",
                    teamStat.score
                )
            )
        }
        if (!TextUtils.isEmpty(teamStat.rank)) {
            htmlBuffer.append(
                String.format(
                    "排行<b><font color=\"#F34B4A\">%s</font></b>",
                    teamStat.rank
                )
            )
        }
        return htmlBuffer.toString()
    }
}
