/*
 * Renders top-level FirstNode rows, view type 1, as a title with an arrow that points up when
 * expanded and down when collapsed. Clicking a row toggles it through the adapter with payload
 * 110. That payload brings the change back into the three-argument convert, which redraws only the
 * arrow instead of rebinding the whole row.
 */
package ui.tree.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseNodeProvider as BaseTreeNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode as CommentNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import ui.tree.node.FirstNode

class FirstNodeProvider : BaseTreeNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_rv_tree_0

    /**
     * Reads the node's isExpanded flag and sets the matching arrow as the end drawable of tvTree0.
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: CommentNode, isChanged: Boolean) {
        val entity = data as FirstNode
        val textView = helper.getView<TextView>(R.id.tvTree0)
        if (entity.isExpanded) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_top, 0)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_below, 0)
        }
    }

    override fun convert(helper: BaseViewHolder, data: CommentNode) {
        val entity = data as FirstNode
        helper.setText(R.id.tvTitle, entity.title)
        helper.getView<TextView>(R.id.tvTree0).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_top, 0)
        setArrowSpin(helper, data, false)
    }

    override fun convert(helper: BaseViewHolder, data: CommentNode, payloads: List<Any>) {
        for (payload in payloads) {
            // 110 must match the payload passed in onClick; other payloads are ignored, so an
            // unrelated partial update leaves the arrow as it was.
            if (payload is Int && payload == 110) {
                setArrowSpin(helper, data, true)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CommentNode, position: Int) {
        // Toggles with animation and notification, passing 110 as the payload for this parent
        // row's update.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }
}
