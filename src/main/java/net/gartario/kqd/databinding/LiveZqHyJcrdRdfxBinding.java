/*
 * Holds the layoutBg LinearLayout and the rgModel RadioGroup found in live_zq_hy_jcrd_rdfx.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of live_zq_hy_jcrd_rdfx that the code reads.
 */
public abstract class LiveZqHyJcrdRdfxBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBg;
    @NonNull
    public final RadioGroup rgModel;

    public LiveZqHyJcrdRdfxBinding(Object _bindingComponent, View _root, LinearLayout layoutBg,
            RadioGroup rgModel) {
        // Passes 0 as the count of observed local fields, so no field of this layout is watched.
        super(_bindingComponent, _root, 0);
        this.layoutBg = layoutBg;
        this.rgModel = rgModel;
    }
}
