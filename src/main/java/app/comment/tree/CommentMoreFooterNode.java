/*
 * Leaf node for the node-tree adapter that carries a CommentMoreBean; CommentWithFooterNode
 * creates one as the footer of a comment that has replies.
 */
package app.comment.tree;

import java.util.List;

import bean.CommentMoreBean;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 查看全部的节点
 */
public final class CommentMoreFooterNode extends BaseNode {
    private CommentMoreBean commentMainBean;

    public CommentMoreFooterNode(CommentMoreBean commentMainBean) {
        this.commentMainBean = commentMainBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A null child list gives this footer no children to expand.
        return null;
    }

    public CommentMoreBean getCommentMoreBean() {
        return commentMainBean;
    }
}
