/*
 * Gives callers final references to nine views of the item_community_vlog_list layout, including a
 * nested RecyclerView and a CheckBox, so they can fill an item without looking views up by id. All
 * are assigned once in the constructor.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of item_community_vlog_list that the code reads.
 */
public abstract class ItemCommunityVlogListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContentTip;
    @NonNull
    public final RecyclerView rvVlogPicList;
    /**
     * A CheckBox, so the view keeps a checked state that callers can read or set.
     */
    @NonNull
    public final CheckBox cbFocus;
    @NonNull
    public final TextView tvComment;

    public ItemCommunityVlogListBinding(Object _bindingComponent, View _root, ImageView ivAvatar,
            TextView tvNickname, TextView tvTime, TextView tvStatus, TextView tvTitle,
            TextView tvContentTip, RecyclerView rvVlogPicList, CheckBox cbFocus, TextView tvComment) {
        // Zero local field ids: the item binding observes no data, so callers set the views
        // directly.
        super(_bindingComponent, _root, 0);
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvContentTip = tvContentTip;
        this.rvVlogPicList = rvVlogPicList;
        this.cbFocus = cbFocus;
        this.tvComment = tvComment;
    }
}
