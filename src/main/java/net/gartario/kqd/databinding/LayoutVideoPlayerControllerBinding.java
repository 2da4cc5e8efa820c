/*
 * Holds typed references to ten views of the video player controller, each filled once by the
 * constructor and final afterwards, so callers reach the controls without looking them up.
 * LayoutVideoPlayerControllerBindingImpl supplies them from its id lookup. The 0 passed to the
 * superclass means nothing here listens for data changes.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_video_player_controller: the top bar (back, title, time), the bottom bar (play,
 * line switch, full screen) and the list of stream lines.
 */
public abstract class LayoutVideoPlayerControllerBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbPlay;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFullScreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutClarity;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout layoutTopTime;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvSwitchClarity;

    /**
     * Parameter order must match the order in which LayoutVideoPlayerControllerBindingImpl passes
     * its casts. Two ImageViews, five LinearLayouts and two TextViews share types, so a swap would
     * still compile but bind the wrong view.
     */
    public LayoutVideoPlayerControllerBinding(Object _bindingComponent, View _root,
            CheckBox cbPlay, ImageView ivBack, ImageView ivFullScreen, LinearLayout layoutBottom,
            LinearLayout layoutClarity, LinearLayout layoutTitle, LinearLayout layoutTop,
            LinearLayout layoutTopTime, TextView tvBack, TextView tvSwitchClarity) {
        super(_bindingComponent, _root, 0);
        this.cbPlay = cbPlay;
        this.ivBack = ivBack;
        this.ivFullScreen = ivFullScreen;
        this.layoutBottom = layoutBottom;
        this.layoutClarity = layoutClarity;
        this.layoutTitle = layoutTitle;
        this.layoutTop = layoutTop;
        this.layoutTopTime = layoutTopTime;
        this.tvBack = tvBack;
        this.tvSwitchClarity = tvSwitchClarity;
    }
}
