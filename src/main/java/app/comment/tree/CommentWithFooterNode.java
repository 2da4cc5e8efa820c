/*
 * Expandable node for a comment that, besides its child nodes, offers a footer through
 * FooterNodeHolder. The footer is a CommentMoreFooterNode whose CommentMoreBean points back at
 * this node's comment, and it is built lazily the first time it is asked for.
 */
package app.comment.tree;

import androidx.annotation.Nullable;

import java.util.List;

import app.comment.bean.CommentItemBean;
import bean.CommentMoreBean;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import app.tree.FooterNodeHolder;

public final class CommentWithFooterNode extends BaseExpandNode implements FooterNodeHolder {
    private List<BaseNode> childNode;
    private CommentItemBean commentItemBean;
    /**
     * Cached footer; it stays null until getFooterNode sees a non-null comment with a positive
     * reply count.
     */
    private CommentMoreFooterNode moreFooterNode = null;

    public CommentWithFooterNode(List<BaseNode> childNode, CommentItemBean commentItemBean) {
        this.childNode = childNode;
        this.commentItemBean = commentItemBean;
    }

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        // The footer is built at most once and the same instance is returned afterwards, even if
        // the reply count later changes. With a null bean or a reply count of 0, null is returned
        // and the check runs again on the next call.
        if(moreFooterNode == null && commentItemBean != null && commentItemBean.getReplyCount() > 0){
            CommentMoreBean commentMoreBean = new CommentMoreBean();
            commentMoreBean.setMainCommendBean(commentItemBean);
            moreFooterNode = new CommentMoreFooterNode(commentMoreBean);
        }
        return moreFooterNode;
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
