/*
 * Renders ThirdNode rows, view type 2, whose value is a JSON array of match events drawn as icons
 * along home and away rows over a progress bar. convert parses each element into a
 * FootballScheduleEventBean and then posts one placement per event to its row. addEventImage
 * places the icon horizontally in proportion to happen_time over the bar's max, and getImageName
 * picks the drawable from the event kind. Clicking toggles the node with payload 110, as at the
 * first level.
 */
package ui.tree.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.chad.library.adapter.base.provider.BaseNodeProvider as BaseTreeNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode as CommentNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.all.FootballScheduleEventBean
import org.json.JSONArray
import org.json.JSONException
import ui.tree.node.ThirdNode
import json.JsonUtils
import util.math.NumberUtils

class ThirdNodeProvider : BaseTreeNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_progress_scorestory

    override fun convert(helper: BaseViewHolder, data: CommentNode) {
        val entity = data as ThirdNode
        val list = ArrayList<FootballScheduleEventBean>()
        // Both rows are cleared before parsing, so a recycled holder never keeps the previous
        // node's icons, even when parsing fails.
        helper.getView<RelativeLayout>(R.id.homeLayout).removeAllViews()
        helper.getView<RelativeLayout>(R.id.awayLayout).removeAllViews()
        try {
            // Malformed JSON or a non-object element throws JSONException, caught below; no icons
            // are drawn then, since placement starts only after every element is parsed.
            val jsonArray = JSONArray(entity.value);
            val length = jsonArray.length()
            for (i in 0 until length) {
                val jsonObject = jsonArray.getJSONObject(i);
                val bean = JsonUtils.fromJson(jsonObject.toString(), FootballScheduleEventBean::class.java)
                list.add(bean)
            }
            if (list.size > 0) {
                val progressBar = helper.getView<ProgressBar>(R.id.progressbar)
                val homeLayout = helper.getView<RelativeLayout>(R.id.homeLayout)
                homeLayout.removeAllViews()
                val awayLayout = helper.getView<RelativeLayout>(R.id.awayLayout)
                awayLayout.removeAllViews()
                for (bean in list) {
                    val type = bean.if_home
                    // if_home equal to 1 puts the icon on the home row and any other value on the
                    // away row.
                    val layout = if (type == 1) homeLayout else awayLayout
                    // 等布局测量完成后再按宽度摆放图标
                    layout.post {
                        addEventImage(progressBar, layout, bean)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            val progressBar = helper.getView<ProgressBar>(R.id.progressbar)
        }
    }

    private fun addEventImage(progressBar: ProgressBar, layout: RelativeLayout, bean: FootballScheduleEventBean) {
        //本条目在进度条中占的比例
        val percent = bean.happen_time * 1f / progressBar.max

        //在父控件中的开始位置
        val start = percent * layout.measuredWidth

        //图标向左偏移9dp
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // With happen_time 45, max 90 and a 600 px row, start is 300 px; at density 3 the 9 dp
        // shift is 27 px, giving a margin of 273.
        params.marginStart = NumberUtils.roundToInt(start) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, layout.context.resources.displayMetrics).toInt()

        val imageView = ImageView(layout.context)
        imageView.layoutParams = params
        // A kind missing from the table gives 0, which leaves the ImageView without a drawable.
        imageView.setImageResource(getImageName(bean.kind))
        layout.addView(imageView)
    }

    /**
     * Maps each known event kind to a drawable resource ID.
     */
    private fun getImageName(kind: Int): Int {
        return when (kind) {
            1 -> 2131165487
            2 -> 2131165473
            3 -> 2131165472
            7 -> 2131165488
            8 -> 2131165490
            9 -> 2131165474
            11 -> 2131165475
            13 -> 2131165489
            20 -> 2131165471
            else -> 0
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CommentNode, position: Int) {
        // Uses the same toggle and payload as the first level.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }
}
