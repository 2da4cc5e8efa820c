/*
 * Renders a SecondNode whose value is a JSON array of match events. Each element is decoded into a
 * MatchEvent, corner entries (kind "20") are numbered in order, and the list goes into a nested
 * RecyclerView driven by LiveMatchEventAdapter. Tapping the row asks the parent tree adapter to
 * expand or collapse that position, using the shared payload. A helper can also place an event
 * icon along a layout, offset in proportion to the event's minute.
 */
package net.gartario.kqd.ui.main.match.detail.live.tree.provider

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.match.MatchEvent
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.all.FootballScheduleEventBean
import net.gartario.kqd.ui.main.match.detail.live.adapter.LiveMatchEventAdapter
import net.gartario.kqd.ui.main.match.detail.live.tree.LiveTreeAdapter.Companion.EXPAND_COLLAPSE_PAYLOAD
import org.json.JSONArray
import org.json.JSONException
import ui.tree.node.SecondNode
import json.JsonUtils
import kotlin.math.roundToInt

class LiveMilestoneProvider : BaseNodeProvider() {
    /**
     * This value must stay 3 to match the type that LiveTreeAdapter gives SecondNode.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_search_team

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val node = data as SecondNode
        val eventBeanList: MutableList<MatchEvent> = ArrayList()
        try {
            var number = 0
            // Malformed JSON throws JSONException, which is caught below. The nested list is then
            // left untouched by this bind.
            val jsonEventList = JSONArray(node.value)
            for (i in 0 until jsonEventList.length()) {
                val jsonEvent = jsonEventList.getJSONObject(i)
                val event: MatchEvent =
                    JsonUtils.decode(jsonEvent.toString(), MatchEvent::class.java)
                // corner kicks are numbered in order of appearance
                if ("20" == event.kind) {
                    // The counter restarts for each node. Kinds 20, 1, 20 give the two corners
                    // cornerNum 1 and 2, and the kind 1 event gets no number.
                    number++
                    event.cornerNum = number
                }
                eventBeanList.add(event)
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
            // A fresh LinearLayoutManager is set on every bind, replacing whatever the recycled
            // view had before.
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Each row's nested list keeps its own event adapter, and each bind replaces that list.
            val eventAdapter = recyclerView.adapter as? LiveMatchEventAdapter ?: LiveMatchEventAdapter()
            recyclerView.adapter = eventAdapter
            eventAdapter.setList(eventBeanList)
        } catch (e: JSONException) {
            // On a parse error, only the stack trace is printed and nothing is shown to the user.
            e.printStackTrace()
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // When no adapter is attached, the safe call skips the toggle. Otherwise the node at the
        // clicked position is flipped, with the shared payload attached.
        getAdapter().let {
            it?.expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD)
        }
    }

    private fun addEventImage(progressBar: ProgressBar, relativeLayout: RelativeLayout, fsb: FootballScheduleEventBean) {
        // The fraction is the minute divided by the bar's max. A happen_time of 45 on a max of 90
        // gives 0.5, and a 600px-wide layout then gives a margin of 300.
        val progress = fsb.happen_time * 1f / progressBar.max
        val width = relativeLayout.measuredWidth
        val margin = (width * progress).roundToInt()
        val image = ImageView(relativeLayout.context)
        val layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The margin is moved back by 9dp, converted to pixels with the display metrics, so the
        // icon sits around the computed point instead of starting at it.
        layoutParams.marginStart = margin - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 9f,
            relativeLayout.context.resources.displayMetrics
        )
            .toInt()
        image.layoutParams = layoutParams
        image.setImageResource(getImageName(fsb.kind))
        relativeLayout.addView(image)
    }

    /**
     * Here kind 11 maps to its own icon, unlike the event adapter's pair of icons. Kinds not
     * listed give 0.
     */
    private fun getImageName(evenetType: Int): Int {
        when (evenetType) {
            1 -> return R.drawable.ic_football_goal
            2 -> return R.drawable.ic_corner_kick
            3 -> return R.drawable.ic_free_kick
            7 -> return R.drawable.ic_live_penalty_kick
            8 -> return R.drawable.ic_sent_off
            9 -> return R.drawable.ic_off_sides
            11 -> return R.drawable.ic_penalty_shoot_out_scored
            13 -> return R.drawable.ic_red_card
            20 -> return R.drawable.ic_yellow_card
        }
        return 0
    }
}
