/*
 * Holds the four text views of one live-score row and the LiveScoreBean shown in them; the
 * implementation fills the texts from item when it rebinds.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import net.gartario.kqd.webscoket.bean.LiveScoreBean;

/**
 * Binding of layout_livescore_item: one scoring event of a pushed live score: its kind, minute, player and side (variable item).
 */
public abstract class LayoutLivescoreItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLiveKind;

    @NonNull
    public final TextView tvLiveTime;

    @NonNull
    public final TextView tvLivePlayer;

    @NonNull
    public final TextView tvLiveSide;

    /**
     * Set only through setVariable with BR.item; while it is null, a rebind leaves the four texts
     * as they were.
     */
    @Bindable
    protected LiveScoreBean item;

    public LayoutLivescoreItemBinding(Object _bindingComponent, View _root, TextView tvLiveKind, TextView tvLiveTime, TextView tvLivePlayer, TextView tvLiveSide) {
        super(_bindingComponent, _root, 0);
        this.tvLiveKind = tvLiveKind;
        this.tvLiveTime = tvLiveTime;
        this.tvLivePlayer = tvLivePlayer;
        this.tvLiveSide = tvLiveSide;
    }
}
