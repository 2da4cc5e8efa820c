/*
 * Concrete binding for that screen. A static id-to-slot table lets mapBindings put each named view
 * at a fixed index of the bindings array, and the private constructor casts those slots to the
 * typed fields. There are no expressions, so rebinding only sets and clears a dirty flag.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;
import net.gartario.kqd.R;

public class ActivitySameChgBindingImpl extends ActivitySameChgBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 hold the views with these ids; slot 0 is left for the root, which
        // mapBindings fills on its own.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivitySameChgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three entries from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySameChgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by table index, not in sequence. recycler_view sits in slot 3 and becomes
        // the second argument, recyclerView, while smart_refresh in slot 2 goes third. The root in
        // slot 0 is cast to RelativeLayout and only has its tag cleared.
        super(bindingComponent, root,
                (TitleLayout) bindings[1],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
