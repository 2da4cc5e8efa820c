/*
 * Shows a match value group as a list: one header entry, then one entry for each non-null analysis
 * in the fixed order diff, sum, ratio, union. Each entry gets a fixed title, a description and
 * win/draw/loss text colors. Both setting baseValueBean and calling initView rebuild the list.
 * setList returns until both the bean and the adapter exist, so these two calls may come in either
 * order. Tapping an entry's tips icon opens a bubble popup with that entry's title and
 * description.
 */
package net.gartario.kqd.ui.main.match.detail.member.value.common

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.RelativePos
import bean.MatchValueBean
import matchvalue.TeamDataBean
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LiveZqHyCommenQdsjBinding
import net.gartario.kqd.ui.main.match.detail.member.value.TeamValueAdapter

class TeamCommonFragment : BaseFragment<TeamCommonModel, LiveZqHyCommenQdsjBinding>(R.layout.live_zq_hy_commen_qdsj) {

    /**
     * Stays null until initView runs, so any earlier setList call returns without doing anything.
     */
    private var nodeAdapter: TeamValueAdapter? = null
    /**
     * Every assignment rebuilds the list at once, even when the same group is set again.
     */
    var baseValueBean: MatchValueBean.PlayerValueGroup? = null
        set(value) {
            field = value
            setList()
        }

    /**
     * Writes the colors into the bean itself. The largest of win, draw and loss gets the highlight
     * color and the rest stay dark gray. For example, 50/30/20 highlights only win. A tie at the
     * top, such as 40/40/20, highlights both win and draw.
     */
    private fun setColorRes(bean: TeamDataBean) {
        var maxValue = getMaxValue(bean.win, bean.draw, bean.loss)
        var leftColor = Color.parseColor("#333333")
        var centerColor = Color.parseColor("#333333")
        var rightColor = Color.parseColor("#333333")
        // When all three values are equal, every value would match the maximum, so none is
        // highlighted.
        if (!(bean.win == bean.draw && bean.draw == bean.loss)) {
            if (maxValue == bean.win)
                leftColor = Color.parseColor("#F34B4A")

            if (maxValue == bean.draw)
                centerColor = Color.parseColor("#F34B4A")

            if (maxValue == bean.loss)
                rightColor = Color.parseColor("#F34B4A")

        }
        bean.winColor = leftColor
        bean.drawColor = centerColor
        bean.lossColor = rightColor
    }

    override fun initView() {
        mBinding.rvNode.layoutManager = LinearLayoutManager(requireContext())
        // The adapter and its click listeners are created only once, even if initView runs again;
        // a rebuilt view gets the adapter attached again.
        if (nodeAdapter == null) {
            nodeAdapter = TeamValueAdapter(R.layout.live_zq_hy_item_battle_node)
            nodeAdapter?.apply {
                this@apply.addChildClickViewIds(
                    R.id.tv_title,
                    R.id.iv_value_tips
                )
                this@apply.setOnItemChildClickListener { adapter, view, position ->
                    OnItemChildClick(adapter, view, position)
                }
            }
        }
        mBinding.rvNode.adapter = nodeAdapter
        setList()
    }

    private fun setList() {
        if (baseValueBean == null || nodeAdapter == null) return
        val adapter = nodeAdapter ?: return
        val param = baseValueBean ?: return
        // The adapter's own list is reused and refilled
        val list = (adapter.data ?: ArrayList()).apply {
            clear()
            add(LiveBattleSectionEntity(true))
        }
        // Each analysis bean is changed in place: its title, description and colors are
        // overwritten before it is wrapped in an entry.
        if (param.diff != null) {
            val diff = param.diff!!
            diff.let {
                it.name = "强弱分析"
                it.content = "星图数据团队独家出品，根据两只球队的交锋战绩及主力阵容进行强弱定位，通过AI大数据对于双方的强弱差距做出模拟胜率分析。"
            }
            setColorRes(diff)
            list.add(LiveBattleSectionEntity(false, diff))
        }
        if (param.sum != null) {
            val sum = param.sum!!
            sum.let {
                it.name = "和值分析"
                it.content = "星图数据团队独家出品，根据两只球队的历史战绩和全队身价进行全面对标，通过AI大数据对于双方的综合实力做出模拟胜率分析"
            }
            setColorRes(sum)
            list.add(LiveBattleSectionEntity(false, sum))
        }
        if (param.ratio != null) {
            val ratio = param.ratio!!
            ratio.let {
                it.name = "商比分析"
                it.content = "星图数据团队独家出品，根据两只球队的战术打法和攻防数据进行球商评测，通过AI大数据对于双方的临场发挥做出模拟胜率分析。"
            }
            setColorRes(ratio)
            list.add(LiveBattleSectionEntity(false, ratio))
        }
        if (param.union != null) {
            val union = param.union!!
            union.let {
                it.name = "联合分析"
                it.content = "星图数据团队独家出品，根据两只球队的机构指数和三大模型进行联合计算，通过AI大数据对于双方的多维对抗做出模拟胜率分析。"
            }
            setColorRes(union)
            // Union is always added last, so only the final entry is marked as the bottom one.
            union.bottom = true
            list.add(LiveBattleSectionEntity(false, union))
        }
        adapter.setList(list)
    }


    private fun OnItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        when (view.id) {
            R.id.iv_value_tips -> {
                // Header entries have no data bean, so the handler returns before the cast.
                val bean = adapter.getItem(position) as LiveBattleSectionEntity
                if (bean.isHeader)
                    return
                val item = bean.`object` as TeamDataBean
                // setList gives every non-header entry a name and content, and the non-null
                // assertions depend on that.
                showPopupBubble(view, item.name!!, item.content!!)
            }
        }
    }

    /**
     * 获取最大值
     */
    private fun getMaxValue(first: Int, second: Int, third: Int): Int {
        // Example: for (3, 7, 5), the first step keeps 7 and the second step compares 7 with 5 and
        // keeps 7.
        var max = if (first > second) first else second
        max = if (max > third) max else third
        return max
    }

    private fun showPopupBubble(view: View, name: String, content: String) {
        val mPopup = RelativePos()
        val bubbleView =
            LayoutInflater.from(requireContext()).inflate(R.layout.popup_bubble_layout, null)
        val textTitle = bubbleView.findViewById<TextView>(R.id.tv_title)
        val textContent = bubbleView.findViewById<TextView>(R.id.bubble_tx)
        val bubble = bubbleView.findViewById<BubbleLinearLayout>(R.id.bubble)
        textTitle.text = name
        textContent.text = content
        val bubbleWindow = BubblePopupWindow(bubbleView, bubble)
        // Converts 15 dp to pixels for the popup padding. At a density of 2.0 this gives 30 px.
        val bubbleWidth: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15f,
            requireContext().getResources().getDisplayMetrics()
        ).toInt()
        bubbleWindow.padding = bubbleWidth
        // The arrow points at the tapped icon and uses a default RelativePos for placement.
        bubbleWindow.showArrowTo(view, mPopup)
    }

    companion object {
        @JvmStatic
        fun handleItemChildClick(fragment: TeamCommonFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.OnItemChildClick(adapter, view, position)
    }
}
