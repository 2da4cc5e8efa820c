/*
 * A tree list adapter that registers three node providers. It maps FirstNode, ThirdNode and
 * SecondNode to view types 1, 2 and 3, so each node's type must match the itemViewType of its
 * provider. The companion object holds the payload that the milestone provider passes when it
 * expands or collapses a node.
 */
package net.gartario.kqd.ui.main.match.detail.live.tree

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import ui.tree.adapter.FirstNodeProvider
import ui.tree.adapter.ThirdNodeProvider
import ui.tree.node.FirstNode
import ui.tree.node.SecondNode
import ui.tree.node.ThirdNode
import net.gartario.kqd.ui.main.match.detail.live.tree.provider.LiveMilestoneProvider

class LiveTreeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(FirstNodeProvider())
        addNodeProvider(ThirdNodeProvider())
        addNodeProvider(LiveMilestoneProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        when (node) {
            is FirstNode -> {
                return 1
            }
            is ThirdNode -> {
                return 2
            }
            is SecondNode -> {
                return 3
            }
        }
        // Any node that is none of the three checked classes gets -1.
        return -1
    }

    companion object {
        /**
         * LiveMilestoneProvider passes this value as the payload to expandOrCollapse.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}
