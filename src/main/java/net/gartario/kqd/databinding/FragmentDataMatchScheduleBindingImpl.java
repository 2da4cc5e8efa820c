/*
 * Fills FragmentDataMatchScheduleBinding from a 7-slot array built by mapBindings. The root
 * SwipeRefreshLayout sits at slot 0, and ids are mapped to slots 1 to 6. Every slot becomes a
 * field, so no view is cast only for a type check. mDirtyFlags is set by invalidateAll, which also
 * requests a rebind, and is cleared by executeBindings.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kproduce.roundcorners.RoundTextView;

public class FragmentDataMatchScheduleBindingImpl extends FragmentDataMatchScheduleBinding  {

    /**
     * Six ids fill slots 1 to 6. Adding an entry with a higher slot means raising the size passed
     * to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232963, 1);
        sViewsWithIds.put(2131232694, 2);
        sViewsWithIds.put(2131232834, 3);
        sViewsWithIds.put(2131232540, 4);
        sViewsWithIds.put(2131232826, 5);
        sViewsWithIds.put(2131232081, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentDataMatchScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentDataMatchScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in the superclass's parameter order. For example, slot 6 (the RecyclerView)
        // is second and slot 1 (the RelativeLayout) is last.
        super(bindingComponent, root
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (RoundTextView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (RoundTextView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        // Clears the root's layout tag before setRootTag puts this binding there.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any id is accepted with true and the value is discarded.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flags; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
