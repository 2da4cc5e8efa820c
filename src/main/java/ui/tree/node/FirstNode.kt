package ui.tree.node

import app.tree.BaseCommentNode
import app.tree.CommentNode

class FirstNode(override val childNode: MutableList<CommentNode>?, val title: String) : BaseCommentNode() {

    init {
        // Starts expanded so its children show on first display.
        isExpanded = true
    }
}
