/*
 * Binds a reply row, view type 2, from the CommentItemBean of a CommentReplyNode. It sets the
 * avatar, text, time, like state, the author's nick and a second nick for the replied-to user, and
 * each nick can carry its own VIP icon. Each nick view stores its pending Glide target as a tag
 * keyed by its own id. At the start of every bind, both targets are cancelled and both end
 * drawables are cleared. New loads then start only for the VIP flags equal to 1. Clicking the row
 * toggles expansion of its child nodes.
 */
package app.comment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evbevia.lib_base.BaseApp;

import app.comment.bean.CommentItemBean;
import app.comment.tree.CommentReplyNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 二级items
 */

public final class CommentWithReplyProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return 2131427502;
    }

    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode item) {
        CommentItemBean commentItemBean = ((CommentReplyNode) item).getCommentItemBean();
        ImageView headView = (ImageView) helper.getView(2131231283);
        // One drawable is used as placeholder, error image and fallback for a null avatar URL.
        RequestOptions postRequestOption4 = new RequestOptions().placeholder(2131165354).error(2131165354)
                .fallback(2131165354);
        Glide.with(this.getContext()).load(commentItemBean.getUserHeadImg()).apply(postRequestOption4).into(headView);
        helper.setText(2131232561, commentItemBean.getUserNick());
        helper.setText(2131232290, commentItemBean.getCommentContents());
        helper.setText(2131232759, commentItemBean.getOpTime());
        helper.setText(2131232291, commentItemBean.getReplyUserNick());
        // TextUtils.isEmpty is true for both null and "", so this view is hidden whenever
        // getReplyUserNick() has no text.
        helper.setGone(2131231460, TextUtils.isEmpty(commentItemBean.getReplyUserNick()));
        // The like count is set as text, and the checkbox below is checked only when
        // getIsSelfLike() is exactly 1.
        helper.setText(2131232521, commentItemBean.getLikeCount());
        ((CheckBox) helper.getView(2131231332)).setChecked(commentItemBean.getIsSelfLike() == 1);
        ((TextView) helper.getView(2131232561)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        ((TextView) helper.getView(2131232291)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);

        try {
            TextView nickView = helper.getView(2131232561);
            // This tag holds the author nick's target from the previous bind of this recycled
            // view, if one was set.
            Object previousVipTarget = nickView.getTag(2131232561);
            if (previousVipTarget instanceof SimpleTarget) {
                // Clearing the old request keeps a late image from the previous item off this row.
                Glide.with(BaseApp.Companion.getContext()).clear((SimpleTarget<?>) previousVipTarget);
                nickView.setTag(2131232561, null);
            }
            TextView replyNickView = helper.getView(2131232291);
            // The reply nick uses a separate tag key, so the two pending targets never overwrite
            // each other.
            Object previousReplyVipTarget = replyNickView.getTag(2131232291);
            if (previousReplyVipTarget instanceof SimpleTarget) {
                Glide.with(BaseApp.Companion.getContext()).clear((SimpleTarget<?>) previousReplyVipTarget);
                replyNickView.setTag(2131232291, null);
            }
            // The author icon loads only when getIsVip() is 1; any other value leaves the nick
            // without a drawable, since it was cleared above.
            if (commentItemBean.getIsVip() == 1) {

                SimpleTarget<Drawable> vipTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The nick view is looked up when the image is ready, not captured when
                        // the target is created.
                        TextView userNick = helper.getView(2131232561);
                        if (userNick != null) {
                            userNick.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, resource, (Drawable) null);
                        }

                    }
                };

                Context context = BaseApp.Companion.getContext();
                // Both dimensions are 14 dp converted to pixels (unit 1 is dip); for example,
                // density 2.0 gives a 28 px square.
                RequestBuilder request=  (RequestBuilder)Glide.with(context).load(commentItemBean.getVipIcon()).override((int) TypedValue.applyDimension(1, 14.0F,
                        BaseApp.Companion.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14.0F,
                        BaseApp.Companion.getContext().getResources().getDisplayMetrics()));

                // The tag is stored before into() so that a quick rebind can cancel this load.
                nickView.setTag(2131232561, vipTarget);
                request.into(vipTarget);
            }

            // This check does not depend on getIsVip(), so neither, either or both nicks can show
            // an icon.
            if (commentItemBean.getReplyIsVip() == 1) {

                SimpleTarget<Drawable> replyVipTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable>
                            transition) {
                        TextView userNick = helper.getView(2131232291);
                        if (userNick != null) {
                            userNick.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, resource, (Drawable) null);
                        }

                    }
                };
                Context context = BaseApp.Companion.getContext();
                // The replied-to user's icon uses the same 14 dp square size as the author icon.
                RequestBuilder request=  (RequestBuilder)Glide.with(context).load(commentItemBean.getReplyVipIcon()).override(
                        (int) TypedValue.applyDimension(1, 14.0F,
                        BaseApp.Companion.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 14.0F,
                        BaseApp.Companion.getContext().getResources().getDisplayMetrics()));

                // This target goes under the reply nick's own tag key so the next bind can clear
                // it.
                replyNickView.setTag(2131232291, replyVipTarget);
                request.into(replyVipTarget);
            }
        } catch (Exception ex3) {
        }

    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // Expands or collapses the children of the node at the clicked position.
        this.getAdapter().expandOrCollapse(position);
    }

}
