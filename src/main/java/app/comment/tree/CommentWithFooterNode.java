package app.comment.tree;

import androidx.annotation.Nullable;

import java.util.List;

import bean.CommentItemBean;
import bean.CommentMoreBean;
import app.tree.BaseCommentNode;
import app.tree.CommentNode;
import app.tree.FooterNodeHolder;

/**
 * Top-level comment node that can supply a footer for viewing more replies.
 */
public final class CommentWithFooterNode extends BaseCommentNode implements FooterNodeHolder {
    private List<CommentNode> childNode;
    private CommentItemBean commentItemBean;
    private CommentMoreFooterNode moreFooterNode = null;

    public CommentWithFooterNode(List<CommentNode> childNode, CommentItemBean commentItemBean) {
        this.childNode = childNode;
        this.commentItemBean = commentItemBean;
    }

    @Nullable
    @Override
    public CommentNode getFooterNode() {
        // The footer is built once and cached. It stays null while the bean is absent or the reply
        // count is not positive, and is created on a later call once the count turns positive.
        if(moreFooterNode == null && commentItemBean != null && commentItemBean.getReplyCount() > 0){
            CommentMoreBean commentMoreBean = new CommentMoreBean();
            commentMoreBean.setMainCommendBean(commentItemBean);
            moreFooterNode = new CommentMoreFooterNode(commentMoreBean);
        }
        return moreFooterNode;
    }

    @Nullable
    @Override
    public List<CommentNode> getChildNode() {
        return childNode;
    }

    public CommentItemBean getCommentItemBean() {
        return commentItemBean;
    }
}
