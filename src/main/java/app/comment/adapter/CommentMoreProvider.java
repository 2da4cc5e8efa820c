/*
 * Binds the footer row that sits under a comment's replies in a node-tree adapter, registered as
 * view type 3. convert casts the node to CommentMoreFooterNode and passes its CommentMoreBean to
 * two helpers. setLoadingState switches between a label and a progress bar using isLoading.
 * setTipsText sets the label text and end icon. When isZheDie() is false, setTipsText also moves
 * the bean's addList into subList and raises the reply count, so each bind can change the data
 * that later binds see.
 */
package app.comment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evbevia.lib_base.BaseApp;

import bean.CommentMoreBean;
import app.comment.tree.CommentMoreFooterNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

/**
 * 加更多提示
 */

public final class CommentMoreProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return 2131427536;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The adapter must send only CommentMoreFooterNode items to view type 3, or this cast
        // throws ClassCastException.
        CommentMoreFooterNode footerNode = (CommentMoreFooterNode) data;
        int simpleRules = 2131232197;
        TextView commentLoadMoreTv = helper.getView(simpleRules);
        View view = helper.getView(2131232738);
        TextView showContentTv1 = (TextView) view;

        int loadMoreTv = 2131231584;
        view = helper.getView(loadMoreTv);

        ProgressBar commentLoadMoreProgressbar = (ProgressBar) view;
        this.setLoadingState(commentLoadMoreTv, commentLoadMoreProgressbar, footerNode.getCommentMoreBean());
        this.setTipsText(showContentTv1, commentLoadMoreTv, footerNode.getCommentMoreBean());
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        int simpleRules = 2131232197;
        // Only a click on the label view shows the toast with the row position; clicks on any
        // other child view do nothing.
        if (view.getId() == simpleRules) {
            Context context = BaseApp.Companion.getContext();
            Toast.makeText(context.getApplicationContext(),"Footer Node Click : " + position, Toast.LENGTH_SHORT).show();
        }

    }

    private void setLoadingState(TextView loadMoreTv, ProgressBar loadMoreProgressBar, CommentMoreBean commentMoreBean) {
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the label and the spinner is
        // shown at a time.
        if (commentMoreBean.isLoading) {
            loadMoreTv.setVisibility(8);
            loadMoreProgressBar.setVisibility(0);
        } else {
            loadMoreTv.setVisibility(0);
            loadMoreProgressBar.setVisibility(8);
        }

    }

    private void setTipsText(TextView showContentTv, TextView lookMoreTv, CommentMoreBean commentMoreBean) {
        int initLoadNum = 0;

        // Folded case. For example, with 3 items in subList, isLoaded() false and replyCount 10,
        // the label shows 7 remaining. If isLoaded() is true, the label shows the subList size and
        // the tips view is hidden.
        if (commentMoreBean.isZheDie()) {
            initLoadNum = commentMoreBean.getSubList().size();
            if (!commentMoreBean.isLoaded()) {
                int remaining = commentMoreBean.getMainCommendBean().getReplyCount() - initLoadNum;
                // 4 is View.INVISIBLE, so the tips view keeps its layout space. It stays hidden
                // while no replies are loaded; in that case the count shown is the full reply
                // count.
                int visibility = initLoadNum == 0 ? 4 : 0;
                showContentTv.setVisibility(visibility);
                initLoadNum = remaining;
            } else {
                showContentTv.setVisibility(4);
            }

            lookMoreTv.setText("展开剩余" + initLoadNum + "条评论");
            lookMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165275, 0);
        } else {
            lookMoreTv.setText("收起");
            // initLoadNum is still 0 here, so added replies go to the front of subList. Clearing
            // addList afterwards means a later bind with no new additions inserts nothing and
            // leaves the count unchanged.
            commentMoreBean.getSubList().addAll(initLoadNum, commentMoreBean.getAddList());
            int replyCount = commentMoreBean.getMainCommendBean().getReplyCount();
            commentMoreBean.getMainCommendBean().setReplyCount(replyCount + commentMoreBean.getAddList().size());
            commentMoreBean.getAddList().clear();
            lookMoreTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131165274, 0);
            showContentTv.setVisibility(4);
        }

    }
}
