/*
 * Locates twelve views of a layout with a LinearLayout root and hands ten of them to its
 * superclass. It observes nothing and binds no data; it only tracks a full-refresh bit, which each
 * pass clears.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbevia.lib_base.widgets.TrendView1;

public class FragmentRaceChartBindingImpl extends FragmentRaceChartBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These eleven view ids fill slots 1–11; slot 0 is the root, reached without an id.
        sViewsWithIds.put(2131232731, 1);
        sViewsWithIds.put(2131232732, 2);
        sViewsWithIds.put(2131232730, 3);
        sViewsWithIds.put(2131231550, 4);
        sViewsWithIds.put(2131231478, 5);
        sViewsWithIds.put(2131231471, 6);
        sViewsWithIds.put(2131231553, 7);
        sViewsWithIds.put(2131232034, 8);
        sViewsWithIds.put(2131231749, 9);
        sViewsWithIds.put(2131231906, 10);
        sViewsWithIds.put(2131232180, 11);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public FragmentRaceChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates twelve slots, and the includes argument is null because there are none.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentRaceChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots are passed out of numeric order (6, 5, 4, 7, 9, 10, 8, 11, 3, 2), so moving an
        // argument changes which view a superclass field holds.
        super(bindingComponent, root, (LinearLayout) bindings[6]
, (LinearLayout) bindings[5]
, (LinearLayout) bindings[4]
, (LinearLayout) bindings[7]
, (NestedScrollView) bindings[9]
, (RecyclerView) bindings[10]
, (SwipeRefreshLayout) bindings[8]
, (TrendView1) bindings[11]
, (TextView) bindings[3]
, (TextView) bindings[2]
);
        // Slot 1 is the one TextView not passed to the superclass; it is only cast into this
        // local.
        TextView textView1 = (TextView) bindings[1];

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, so every change notice is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the pending bit.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
