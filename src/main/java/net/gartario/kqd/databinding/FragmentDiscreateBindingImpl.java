/*
 * Fills FragmentDiscreateBinding's eight fields from a 10-slot array built by mapBindings over the
 * root LinearLayout in slot 0. A RoundLinearLayout in slot 3 is only type-checked. No variables or
 * observed fields exist. mDirtyFlags is set by invalidateAll, which requests a rebind, and is
 * cleared by executeBindings.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public class FragmentDiscreateBindingImpl extends FragmentDiscreateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 1 to 9. The root needs no entry because it always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232088, 1);
        sViewsWithIds.put(2131231370, 2);
        sViewsWithIds.put(2131231465, 3);
        sViewsWithIds.put(2131232299, 4);
        sViewsWithIds.put(2131232522, 5);
        sViewsWithIds.put(2131232414, 6);
        sViewsWithIds.put(2131231317, 7);
        sViewsWithIds.put(2131232080, 8);
        sViewsWithIds.put(2131231904, 9);
    }

    public long mDirtyFlags = -1L;

    public FragmentDiscreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentDiscreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order. For example, slot 7 becomes the first
        // ImageView, slot 1 the TabLayout, and slots 4, 6 and 5 the text views in that order.
        super(bindingComponent, root
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[9]
                , (SwipeRefreshLayout) bindings[8]
                , (TabLayout) bindings[1]
                , (TextView) bindings[4]
                , (RoundTextView) bindings[6]
                , (TextView) bindings[5]
                );
        // a view with an id that is not bound to a field is still checked for its type
        RoundLinearLayout roundLinearLayout = (RoundLinearLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag after the layout tag has been cleared.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // All flag access happens under this lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while the flag set by invalidateAll has not yet been cleared by a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is answered with true and nothing is stored.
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
        // Clears the flags and binds nothing, since no view takes a value from an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
