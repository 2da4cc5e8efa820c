/*
 * Builds the binding from a view tree whose root is a LinearLayout. The static table gives each of
 * eleven view ids a slot, and mapBindings fills a 12-slot array with the root at 0. The private
 * constructor reorders the slots into the superclass's a-to-k parameter order. One dirty flag
 * starts set and is cleared by executeBindings, which has nothing else to do.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.CircleProgressBar;
import com.flyco.tablayout.SegmentTabLayout;
import net.gartario.kqd.R;

public class FenxiLqCjdbBindingImpl extends FenxiLqCjdbBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.e, 2);
        sViewsWithIds.put(R.id.a, 3);
        sViewsWithIds.put(R.id.g, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.b, 6);
        sViewsWithIds.put(R.id.i, 7);
        sViewsWithIds.put(R.id.h, 8);
        sViewsWithIds.put(R.id.c, 9);
        sViewsWithIds.put(R.id.k, 10);
        sViewsWithIds.put(R.id.j, 11);
    }

    public FenxiLqCjdbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus eleven ids, the highest being slot 11, R.id.j.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FenxiLqCjdbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view found at that slot, or creating the binding fails with
        // ClassCastException.
        super(bindingComponent, root,
                (CircleProgressBar) bindings[3],
                (CircleProgressBar) bindings[6],
                (CircleProgressBar) bindings[9],
                (SegmentTabLayout) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[11],
                (TextView) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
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
