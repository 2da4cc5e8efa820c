/*
 * Turns a MatchOdds JSON payload into a list of prediction rows, with a win/draw/loss verdict and
 * an accuracy line above the list. renderView must run first, because it creates the one
 * TeamValueAdapter that setList later refills; without it no rows appear. onDataSetChanged parses
 * objectParame and hands its predict part to setList, which names, describes and colors up to six
 * TeamDataBean rows. Tapping a row's help icon goes through the companion's handleItemChildClick
 * to showPopupBubble, which shows the name and content that setList stored on that row.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.RelativePos
import sports.odds.MatchOdds
import sports.odds.Predict
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LiveZqHyLsfxBinding
import net.gartario.kqd.ui.main.match.detail.member.value.TeamValueAdapter
import matchvalue.TeamDataBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Page that shows a discrete-model prediction; objectParame is expected to be the JSON text of a
 * MatchOdds.
 */
class DiscreteAnalysis : RBasePage<LiveZqHyLsfxBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.live_zq_hy_lsfx
    }

    override fun initData() {
    }

    /**
     * 取最大值
     */
    private fun getMaxValue(data: Int, data2: Int, data3: Int): Int {
        // Returns the largest of the three values, and ties need no special case: 4, 9, 9 gives 9.
        var max = 0
        max = if (data > data2) data else data2
        max = if (max > data3) max else data3
        return max
    }

    /**
     * Marks every value that equals the maximum, so ties highlight several cells: win 5, draw 7,
     * loss 7 marks both draw and loss. When all three are equal, none is highlighted and all keep
     * the default gray.
     */
    private fun setColorRes(teamDataBean: TeamDataBean) {
        val maxValue: Int =
            getMaxValue(teamDataBean.win, teamDataBean.draw, teamDataBean.loss)
        var color1: Int = Color.parseColor("#333333")
        var color2: Int = Color.parseColor("#333333")
        var color3: Int = Color.parseColor("#333333")
        if (teamDataBean.win == teamDataBean.draw && teamDataBean.draw == teamDataBean.loss) {
            //正常
        } else {
            if (maxValue == teamDataBean.win) {
                color1 = Color.parseColor("#F34B4A")
            }
            if (maxValue == teamDataBean.draw) {
                color2 = Color.parseColor("#F34B4A")
            }
            if (maxValue == teamDataBean.loss) {
                color3 = Color.parseColor("#F34B4A")
            }
        }
        // The colors are written onto the bean itself rather than returned, so the bean must be
        // the one later added to the list.
        teamDataBean.winColor = (color1)
        teamDataBean.drawColor = (color2)
        teamDataBean.lossColor = (color3)
    }

    /**
     * A null predict leaves the screen unchanged. A non-null is_right shows the result and
     * accuracy containers; otherwise both are hidden.
     */
    private fun setList(predict: Predict?) {
        if (predict != null) {
            if (predict.is_right != null) {
                mBinding.resultContainer.visibility = VISIBLE
                mBinding.accuracyContainer.visibility = VISIBLE
                mBinding.resultText.text = Html.fromHtml(updateResult(predict))
                mBinding.accuracyText.text =
                    String.format("模型准确率：%s", predict.is_right)
            } else {
                mBinding.accuracyContainer.visibility = GONE
                mBinding.resultContainer.visibility = GONE
            }
            // Rows are rebuilt only once renderView has created the adapter. Its current data list
            // is reused and cleared first, so a new payload replaces the old rows instead of
            // appending to them.
            val teamValueAdapter = nodeAdapter
            if (teamValueAdapter != null) {
                var list: MutableList<LiveBattleSectionEntity>? = teamValueAdapter.data
                if (list == null)
                    list = mutableListOf()
                list.clear()
                // Each of the six optional Predict fields becomes one row, in this fixed order,
                // and a null field is skipped. Each row gets a title, the explanation that the
                // help bubble shows, a help icon and its highlight colors.
                val first_discrete_count = predict.first_discrete_count
                if (first_discrete_count != null) {
                    first_discrete_count.name = "变幅分析"
                    first_discrete_count.content =
                        "赛易达数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的变动幅度无限趋近的概率分布"
                    first_discrete_count.helpRes = (R.drawable.ic_bfz)
                    setColorRes(first_discrete_count)
                    list.add(LiveBattleSectionEntity(false, first_discrete_count))
                }

                val discretecount = predict.discrete_count
                if (discretecount != null) {
                    discretecount.name = "均值分析"
                    discretecount.content =
                        "赛易达数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的平均差值无限趋近的概率分布。"
                    discretecount.helpRes = (R.drawable.ic_jzz)
                    setColorRes(discretecount)
                    list.add(LiveBattleSectionEntity(false, discretecount))
                }
                val chg_discrete_count = predict.amplitude_count
                if (chg_discrete_count != null) {
                    chg_discrete_count.name = "变量分析"
                    chg_discrete_count.content =
                        "赛易达数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的绝对变量无限趋近的概率分布。"
                    chg_discrete_count.helpRes = (R.drawable.ic_bl)
                    setColorRes(chg_discrete_count)
                    list.add(LiveBattleSectionEntity(false, chg_discrete_count))
                }
                val amplitude_count = predict.mean_count
                if (amplitude_count != null) {
                    amplitude_count.name = "初离分析"
                    amplitude_count.content =
                        "赛易达数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的初始数值无限趋近的概率分布。"
                    amplitude_count.helpRes = R.drawable.ic_cl
                    setColorRes(amplitude_count)
                    list.add(LiveBattleSectionEntity(false, amplitude_count))
                }
                val mean_count = predict.variable_count
                if (mean_count != null) {
                    mean_count.name = "即离分析"
                    mean_count.content =
                        "赛易达数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的即时数值无限趋近的胜平负概率分布"
                    mean_count.helpRes = (R.drawable.ic_jl)
                    setColorRes(mean_count)
                    list.add(LiveBattleSectionEntity(false, mean_count))
                }
                val variable_count = predict.assoc_count
                if (variable_count != null) {
                    variable_count.name = "聚合分析"
                    variable_count.content =
                        "赛易达数据团队独家开发，通过对20年来近百万场赛事提炼出与本场距离开赛相同时差内离散的多维聚合无限趋近的概率分布"
                    variable_count.helpRes = (R.drawable.ic_jhfx)
                    setColorRes(variable_count)
                    // Only this last row is flagged isBottom, so when assoc_count is null no row
                    // carries the flag.
                    variable_count.isBottom = true
                    list.add(LiveBattleSectionEntity(false, variable_count))
                }
                teamValueAdapter.setList(list)
            }
        }
    }

    /**
     * Created once in renderView and kept across data updates; it stays null until then, and
     * setList skips the rows while it does.
     */
    private var nodeAdapter: TeamValueAdapter? = null

    /**
     * The layout manager is set on every call, but the adapter and its click wiring are created
     * only the first time.
     */
    override fun renderView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        if (nodeAdapter == null) {
            nodeAdapter = TeamValueAdapter(R.layout.live_zq_hy_lsfx_section)
            // Both the title and the help icon are registered as clickable children, but
            // handleItemChildClick acts only on the help icon.
            nodeAdapter!!.addChildClickViewIds(R.id.tvTitle, R.id.ivHelp)
            nodeAdapter!!.setOnItemChildClickListener { adapter, view, i -> handleItemChildClick(this, adapter, view, i) }
            mBinding.recyclerView.adapter = nodeAdapter
        }
    }

    override fun createObserve() {}

    /**
     * Builds a new popup on each call from popup_bubble_layout, inflated without a parent. It
     * converts 15 dp of padding to pixels with the screen density and points the arrow at the
     * tapped view using a default RelativePos.
     */
    private fun showPopupBubble(view: View, title: String, content: String) {
        val view_bubble: View = LayoutInflater.from(context).inflate(R.layout.popup_bubble_layout, null)
        val bubbleLinearLayout = view_bubble.findViewById<BubbleLinearLayout>(R.id.bubble)
        val tvTitle = view_bubble.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        val popContent = view_bubble.findViewById<TextView>(R.id.bubble_tx)
        popContent.text = content
        val popupWindow = BubblePopupWindow(view_bubble, bubbleLinearLayout)
        popupWindow.padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f,
            context.resources.displayMetrics
        ).toInt()
        val options = RelativePos()
        popupWindow.showArrowTo(view, options)
    }

    /**
     * objectParame must be a String here, since the cast fails for any other type; when it is null
     * nothing happens.
     */
    override fun onDataSetChanged() {
        if (objectParame != null) {
            setList(
                JsonUtils.fromJson(
                    objectParame as String,
                    MatchOdds::class.java
                ).predict
            )
        }
    }

    /**
     * Builds HTML for Html.fromHtml. The first outcome goes in a font tag colored by getColor; if
     * second is non-empty, four non-breaking spaces follow, then second colored the same way. For
     * example, a first of 胜 with an empty second gives a single tag with color #E65353. No text is
     * produced when is_right is null, which matches setList hiding the container in that case.
     */
    private fun updateResult(predict: Predict): String {
        val ssb = StringBuffer()
        if (predict.is_right == null) {
            return ssb.toString()
        }
        val completeResult = predict.first
        var colorStr = getColor(completeResult)
        var result = String.format(
            "<font color=\"%s\">%s</font>",
            colorStr,
            completeResult
        )
        ssb.append(result)
        val scoreResult = predict.second
        if (!TextUtils.isEmpty(scoreResult)) {
            ssb.append("&nbsp;&nbsp;&nbsp;&nbsp;")
            colorStr = getColor(scoreResult)
            result = String.format(
                "<font color=\"%s\">%s</font>",
                colorStr,
                scoreResult
            )
            ssb.append(result)
        }
        return ssb.toString()
    }

    /**
     * Maps the three outcome words to fixed colors; null or any other text falls back to #000000.
     */
    private fun getColor(result: String?): String {
        if (result != null) {
            when (result) {
                "胜" -> return "#E65353"
                "负" -> return "#6FC382"
                "平" -> return "#007AFF"
            }
        }
        return "#000000"
    }


    companion object {
        /** The help icon of a row: shows the row's explanation in a bubble. */
        @JvmStatic
        fun handleItemChildClick(page: DiscreteAnalysis, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Only the help icon reacts, and header entries are ignored. The non-null assertions
            // rely on setList having set name and content on every row it adds.
            if (view.id != R.id.ivHelp) return
            val any = adapter.getItem(position) as LiveBattleSectionEntity
            if (any.isHeader) return
            val bean = any.`object` as TeamDataBean
            page.showPopupBubble(view, bean.name!!, bean.content!!)
        }
    }
}
