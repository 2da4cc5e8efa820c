/*
 * Binds a screen with a title bar, two date views and an included swipe-refresh list whose binding
 * is registered as contained. The constructor maps five slots and then calls invalidateAll, which
 * marks both this binding and commonRecycleView dirty. executeBindings clears the own flag and
 * runs the child's pending work, and pending checks and the lifecycle owner are passed on to the
 * child too.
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
import androidx.lifecycle.LifecycleOwner;
import com.evbevia.lib_base.widgets.TitleLayout;
import net.gartario.kqd.R;

public class ActivityUserPointBindingImpl extends ActivityUserPointBinding {

    /**
     * Five slots: root 0, the three id views in slots 1 to 3, and the include in slot 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The include sits directly under the root in slot 0, and its binding is stored in slot 4,
        // so slot 4 does not appear in the id table.
        sIncludes.setIncludes(0, new String[] {"include_swiperefresh_recyclerview"}, new int[] {4}, new int[] {R.layout.include_swiperefresh_recyclerview});
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.start_date, 2);
        sViewsWithIds.put(R.id.end_date, 3);
    }

    public ActivityUserPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (IncludeSwiperefreshRecyclerviewBinding) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TitleLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the included binding so its rebind requests go through this one.
        setContainedBinding(this.commonRecycleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marking the child dirty before requestRebind makes the scheduled pass update the
        // included layout too.
        commonRecycleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the result is true if either this binding or the child still
        // has work.
        if (commonRecycleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonRecycleView.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(commonRecycleView);
    }
}
