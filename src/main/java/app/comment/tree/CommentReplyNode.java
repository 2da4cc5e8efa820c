package app.comment.tree;

import androidx.annotation.Nullable;

import java.util.List;

import bean.CommentItemBean;
import app.tree.BaseCommentNode;
import app.tree.CommentNode;

/**
 * Reply-level node that keeps the list and bean as given. It implements no footer holder, so no
 * "more" node follows it.
 */
public final class CommentReplyNode extends BaseCommentNode {
    private List<CommentNode> childNode;
    private CommentItemBean commentItemBean;

    public CommentReplyNode(List<CommentNode> childNode, CommentItemBean commentItemBean) {
        this.childNode = childNode;
        this.commentItemBean = commentItemBean;
    }

    /**
     * Returns the constructor's list itself, so this is null if null was passed.
     */
    @Nullable
    @Override
    public List<CommentNode> getChildNode() {
        return childNode;
    }

    public CommentItemBean getCommentItemBean() {
        return commentItemBean;
    }
}
