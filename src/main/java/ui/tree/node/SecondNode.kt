/*
 * Expandable tree node holding a string value and optional child nodes, created in the expanded
 * state.
 */
package ui.tree.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode as BaseCommentNode
import com.chad.library.adapter.base.entity.node.BaseNode as CommentNode

class SecondNode(override val childNode: MutableList<CommentNode>?, val value: String) : BaseCommentNode() {

    init {
        isExpanded = true
    }
}
