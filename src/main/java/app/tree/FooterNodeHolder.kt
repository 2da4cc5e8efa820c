/*
 * Redeclares the library node-footer interface's nullable footerNode under the CommentNode import
 * alias.
 */
package app.tree

import com.chad.library.adapter.base.entity.node.BaseNode as CommentNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

// 页脚节点持有者
interface FooterNodeHolder : NodeFooterImp {
    override val footerNode: CommentNode?
}
