/*
 * Shows a tree of comments: main comments, their replies and "more" footers. getItemType turns
 * each node's class into one of three view-type constants. The three providers added in init then
 * draw the rows for those types, and LoadMoreModule adds paging at the end of the list.
 */
package net.gartario.kqd.ui.community.detail.comment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import app.comment.tree.CommentMoreFooterNode
import app.comment.tree.CommentReplyNode
import app.comment.tree.CommentWithFooterNode
import app.comment.adapter.CommentMoreProvider
import app.comment.adapter.CommentTopProvider
import app.comment.adapter.CommentWithReplyProvider

class CommentMsgAdapter: BaseNodeFixAdapter(),LoadMoreModule {
    /**
     * These values are the view types that getItemType returns. In BaseQuickAdapter's node
     * adapters, a row is drawn by the provider whose itemType equals this value.
     */
    companion object {
        const val MAIN_COMMEND = 1
        const val CHILD_COMMEND = 2
        const val MORE_COMMEND = 3
    }

    init {
        addNodeProvider(CommentTopProvider())
        addNodeProvider(CommentWithReplyProvider())
        addNodeProvider(CommentMoreProvider())
    }
    /**
     * Node classes are tested in the order shown, and the first match wins. Any other node gets
     * -1, which none of these constants uses.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is CommentWithFooterNode -> {
                MAIN_COMMEND
            }
            is CommentMoreFooterNode -> {
                MORE_COMMEND
            }
            is CommentReplyNode -> {
                CHILD_COMMEND
            }
            else -> -1
        }
    }

    /**
     * This only calls the base implementation and adds no behaviour of its own.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {

        return super.addLoadMoreModule(baseQuickAdapter)
    }
}
