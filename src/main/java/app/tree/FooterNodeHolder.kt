package app.tree

// 页脚节点持有者
interface FooterNodeHolder {
    /**
     * May be null, so callers must handle a holder without a footer.
     */
    val footerNode: CommentNode?
}
