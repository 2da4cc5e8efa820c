/*
 * Gives callers the layoutExtremeBottomDesc LinearLayout of an inflated layout, passed in by the
 * Impl subclass and stored once; zero observed local fields are passed to the parent.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of live_zq_hy_jxft_jxzj that the code reads.
 */
public abstract class LiveZqHyJxftJxzjBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutExtremeBottomDesc;

    public LiveZqHyJxftJxzjBinding(Object _bindingComponent, View _root,
            LinearLayout layoutExtremeBottomDesc) {
        super(_bindingComponent, _root, 0);
        this.layoutExtremeBottomDesc = layoutExtremeBottomDesc;
    }
}
