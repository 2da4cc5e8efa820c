/*
 * Exposes the tvAvgOddsChg TextView of an inflated layout as a final field set once by the Impl
 * subclass; the parent watches no observable fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of live_zq_hy_lsfx_lszs that the code reads.
 */
public abstract class LiveZqHyLsfxLszsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAvgOddsChg;

    public LiveZqHyLsfxLszsBinding(Object _bindingComponent, View _root, TextView tvAvgOddsChg) {
        super(_bindingComponent, _root, 0);
        this.tvAvgOddsChg = tvAvgOddsChg;
    }
}
