/*
 * Exposes the binding of an included layout as warningPrediction. The 1 passed to the superclass
 * reserves one observed field, which the Impl uses for that included binding.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout_warning_predicton that the code reads.
 */
public abstract class LayoutWarningPredictonBinding extends ViewDataBinding {
    @NonNull
    public final LiveZqHyJcrdRdfxBinding warningPrediction;

    public LayoutWarningPredictonBinding(Object _bindingComponent, View _root,
            LiveZqHyJcrdRdfxBinding warningPrediction) {
        super(_bindingComponent, _root, 1);
        this.warningPrediction = warningPrediction;
    }
}
