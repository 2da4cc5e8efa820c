/*
 * Builds the binding from an inflated root. A seven-entry id table lets mapBindings fill an
 * eight-slot array, and the constructor casts slots 1 to 7 into the parent's CheckBox, TextView,
 * LinearLayout and LineChart fields. It then registers the binding on the root and schedules a
 * rebind; afterwards the dirty flag is the only state that changes.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import net.gartario.kqd.R;

/**
 * Finds the views of live_zq_hy_lsfx_qsdx by id and binds no data.
 */
public class LiveZqHyLsfxQsdxBindingImpl extends LiveZqHyLsfxQsdxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot order must match the parent constructor's parameters: cb_win 1, cb_draw 2,
        // cb_lose 3, tv_clear 4, tv_filter_company 5, ll_chart 6, linechart 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_win, 1);
        sViewsWithIds.put(R.id.cb_draw, 2);
        sViewsWithIds.put(R.id.cb_lose, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.tv_filter_company, 5);
        sViewsWithIds.put(R.id.ll_chart, 6);
        sViewsWithIds.put(R.id.linechart, 7);
    }

    private long mDirtyFlags = -1L;

    public LiveZqHyLsfxQsdxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveZqHyLsfxQsdxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has another type in the layout makes its cast throw ClassCastException
        // while the binding is built.
        super(bindingComponent, root
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LineChart) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the initial all-bits flag to 0x1 and asks for a rebind that will clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change report is always declined and sets no dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view gets data from this binding.
            mDirtyFlags = 0L;
        }
    }
}
