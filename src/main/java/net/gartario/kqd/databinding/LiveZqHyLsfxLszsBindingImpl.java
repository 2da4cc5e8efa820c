/*
 * Builds the binding from an inflated root. A one-entry id table lets mapBindings put the root in
 * slot 0 and tv_avg_odds_chg in slot 1, and the constructor passes slot 1 to the parent. The
 * binding then registers itself on the root and tracks only a dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.gartario.kqd.R;

/**
 * Finds the views of live_zq_hy_lsfx_lszs by id and binds no data.
 */
public class LiveZqHyLsfxLszsBindingImpl extends LiveZqHyLsfxLszsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the TextView with id tv_avg_odds_chg; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_avg_odds_chg, 1);
    }

    private long mDirtyFlags = -1L;

    public LiveZqHyLsfxLszsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LiveZqHyLsfxLszsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root must be a LinearLayout and slot 1 a TextView; other types make these casts
        // throw ClassCastException as the binding is built.
        super(bindingComponent, root
            , (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing it or touching the dirty flag.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
