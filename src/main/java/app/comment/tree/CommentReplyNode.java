/*
 * Expandable tree node holding one reply's CommentItemBean and the child nodes passed in at
 * construction; unlike CommentWithFooterNode, it never supplies a footer node.
 */
package app.comment.tree;

import androidx.annotation.Nullable;

import java.util.List;

import app.comment.bean.CommentItemBean;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public final class CommentReplyNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private CommentItemBean commentItemBean;

    /**
     * The list reference is stored as given and not copied, so later changes by the caller show
     * through getChildNode; null is kept and returned as is.
     */
    public CommentReplyNode(List<BaseNode> childNode, CommentItemBean commentItemBean) {
        this.childNode = childNode;
        this.commentItemBean = commentItemBean;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public CommentItemBean getCommentItemBean() {
        return commentItemBean;
    }
}
