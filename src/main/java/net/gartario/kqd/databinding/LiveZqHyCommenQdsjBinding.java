/*
 * Exposes the rv_node RecyclerView of live_zq_hy_commen_qdsj.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of live_zq_hy_commen_qdsj that the code reads.
 */
public abstract class LiveZqHyCommenQdsjBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped views.
     */
    @NonNull
    public final RecyclerView rvNode;

    public LiveZqHyCommenQdsjBinding(Object _bindingComponent, View _root, RecyclerView rvNode) {
        // No local fields are observed, so the base class tracks none for this layout.
        super(_bindingComponent, _root, 0);
        this.rvNode = rvNode;
    }
}
