/*
 * Binds a layout with a LinearLayout root and exposes its tab strip and ViewPager2 through the
 * parent type. mapBindings fills a 5-slot array. The private constructor then casts the slots,
 * clears the root's tag and attaches the binding to the root. invalidateAll ends construction by
 * scheduling a rebind. There are no variables or observed fields, so a rebind only clears
 * mDirtyFlags.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabExPageLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

public class ActivityMemberExamplesBindingImpl extends ActivityMemberExamplesBinding  {

    /**
     * Keys are view ids and values are slots 1 to 4; slot 0 is the root, so the array length is 4
     * + 1 = 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231409, 1);
        sViewsWithIds.put(2131232088, 2);
        sViewsWithIds.put(2131232945, 3);
        sViewsWithIds.put(2131231596, 4);
    }

    public ActivityMemberExamplesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityMemberExamplesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab layout comes from slot 2 and the pager from slot 3, in the parent constructor's
        // order. A cast to the wrong type throws ClassCastException here.
        super(bindingComponent, root
            , (SlidingTabExPageLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        // views that the binding does not expose
        TitleLayout boundView1 = (TitleLayout) bindings[1];
        FrameLayout boundView4 = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Turns the initial all-ones flag into 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only one dirty bit is ever used, because the binding has no variables; requestRebind is
     * called after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while mDirtyFlags is nonzero, which holds from construction until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so field changes never cause a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a rebind only resets the flags to 0 under the instance lock.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
