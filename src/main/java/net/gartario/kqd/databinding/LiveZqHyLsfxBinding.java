/*
 * Exposes five views of an inflated layout as final fields: two LinearLayout containers, two
 * TextViews and a RecyclerView. The Impl subclass fills them through the constructor, so callers
 * read them without looking them up.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of live_zq_hy_lsfx that the code reads.
 */
public abstract class LiveZqHyLsfxBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final LinearLayout accuracyContainer;
    @NonNull
    public final TextView accuracyText;
    @NonNull
    public final RecyclerView recyclerView;

    public LiveZqHyLsfxBinding(Object _bindingComponent, View _root, LinearLayout resultContainer,
            TextView resultText, LinearLayout accuracyContainer, TextView accuracyText,
            RecyclerView recyclerView) {
        // Zero observed local fields: the parent tracks no observable data for this binding.
        super(_bindingComponent, _root, 0);
        this.resultContainer = resultContainer;
        this.resultText = resultText;
        this.accuracyContainer = accuracyContainer;
        this.accuracyText = accuracyText;
        this.recyclerView = recyclerView;
    }
}
