/*
 * Exposes four text views of the share popup as final fields, assigned once in the order sharewx,
 * sharewxcircle, sharescreen, shareNegative. The subclass must pass them in that same order: all
 * four share one type, so a swap would still compile.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of popup_share_layout that the code reads.
 */
public abstract class PopupShareLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView sharewx;
    @NonNull
    public final TextView sharewxcircle;
    @NonNull
    public final TextView sharescreen;
    @NonNull
    public final TextView shareNegative;

    public PopupShareLayoutBinding(Object _bindingComponent, View _root, TextView sharewx,
            TextView sharewxcircle, TextView sharescreen, TextView shareNegative) {
        super(_bindingComponent, _root, 0);
        this.sharewx = sharewx;
        this.sharewxcircle = sharewxcircle;
        this.sharescreen = sharescreen;
        this.shareNegative = shareNegative;
    }
}
