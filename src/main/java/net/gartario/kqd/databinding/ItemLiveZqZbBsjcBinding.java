/*
 * Abstract holder for the one included head binding that the generated subclass supplies; the
 * super call reserves one observed local field, index 0, for that child.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of item_live_zq_zb_bsjc that the code reads.
 */
public abstract class ItemLiveZqZbBsjcBinding extends ViewDataBinding {
    @NonNull
    public final LiveZqZbBssjHeadBinding flSchedule;

    public ItemLiveZqZbBsjcBinding(Object _bindingComponent, View _root,
            LiveZqZbBssjHeadBinding flSchedule) {
        super(_bindingComponent, _root, 1);
        this.flSchedule = flSchedule;
    }
}
