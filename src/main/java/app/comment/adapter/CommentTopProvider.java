/*
 * Binds a top-level comment row, view type 1, from the CommentItemBean held by a
 * CommentWithFooterNode. It sets the avatar through Glide, the nick, text, time, like count and
 * own-like state, and an optional VIP icon that loads asynchronously at the end of the nick. Rows
 * are recycled, so the pending icon target is stored as a tag on the nick view and is cancelled at
 * the next bind before a new load starts. Clicking the row expands or collapses its child nodes
 * through the adapter.
 */
package app.comment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import app.comment.tree.CommentWithFooterNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 置顶消息
 */

public final class CommentTopProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return 2131427535;
    }

    @Override
    public void convert(BaseViewHolder helper, @Nullable BaseNode item) {
        CommentItemBean commentItemBean = ((CommentWithFooterNode) item).getCommentItemBean();
        ImageView headView = (ImageView) helper.getView(2131231283);
        // The same drawable serves as placeholder, error image and fallback; Glide uses the
        // fallback when the avatar URL is null.
        RequestOptions  postRequestOption4 = new RequestOptions().placeholder(2131165354).error(2131165354)
                .fallback(2131165354);
        Glide.with(this.getContext()).load(commentItemBean.getUserHeadImg()).apply(postRequestOption4).into(headView);
        helper.setText(2131232561, commentItemBean.getUserNick());
        helper.setText(2131232290, commentItemBean.getCommentContents());
        helper.setText(2131232759, commentItemBean.getOpTime());
        // Only the exact string "0" hides this view; null or any other value leaves it visible.
        boolean notTop = "0".equals(commentItemBean.getIsTop());
        helper.setGone(2131232775, notTop);
        helper.setText(2131232521, commentItemBean.getLikeCount());
        ((CheckBox) helper.getView(2131231332)).setChecked(commentItemBean.getIsSelfLike() == 1);
        try {
            TextView nickView = helper.getView(2131232561);
            // The tag is keyed by the nick view's own id and holds the target from the previous
            // bind of this recycled view.
            Object previousVipTarget = nickView.getTag(2131232561);
            if (previousVipTarget instanceof SimpleTarget) {
                // Cancelling the old load stops its callback from putting another item's icon on
                // this row.
                Glide.with(BaseApp.Companion.getContext()).clear((SimpleTarget<?>) previousVipTarget);
                nickView.setTag(2131232561, null);
            }
            // The drawables are cleared before the VIP check, so rows whose getIsVip() is not 1
            // show no icon.
            nickView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            if (commentItemBean.getIsVip() == 1) {
                SimpleTarget<Drawable> vipTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The view is looked up again when the image arrives, and the null check
                        // guards that lookup.
                        TextView triangleAnchor = helper.getView(2131232561);
                        if (triangleAnchor != null) {
                            triangleAnchor.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, resource, (Drawable) null);
                        }

                    }
                };
                Context context = BaseApp.Companion.getContext();
                // The icon is sized to 14 dp in pixels, since unit 1 is
                // TypedValue.COMPLEX_UNIT_DIP; at density 3.0 that gives 42 px square.
                RequestBuilder request=  (RequestBuilder)Glide.with(context).load(commentItemBean.getVipIcon()).override(
                        (int) TypedValue.applyDimension(1, 14.0F, BaseApp.Companion.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(1, 14.0F, BaseApp.Companion.getContext().getResources().getDisplayMetrics()));

                // The tag is stored before the load starts, so a rebind that happens before the
                // image arrives can still find and clear it.
                nickView.setTag(2131232561, vipTarget);
                request.into(vipTarget);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // Toggles whether the child nodes under the clicked position are shown.
        this.getAdapter().expandOrCollapse(position);
    }

}
