/*
 * Maps the view tree into a 10-slot array and hands six of those slots to
 * FragmentDataLeagueScoreBinding's fields. The root SwipeRefreshLayout itself takes slot 0. The
 * four RadioButtons in slots 4 to 7 are only type-checked and are not kept. The only state is
 * mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentDataLeagueScoreBindingImpl extends FragmentDataLeagueScoreBinding  {

    /**
     * Nine ids fill slots 1 to 9. Slots 4 to 7 are the radio buttons, which are read only for
     * their type check.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231493, 1);
        sViewsWithIds.put(2131232516, 2);
        sViewsWithIds.put(2131231896, 3);
        sViewsWithIds.put(2131231890, 4);
        sViewsWithIds.put(2131231891, 5);
        sViewsWithIds.put(2131231892, 6);
        sViewsWithIds.put(2131231893, 7);
        sViewsWithIds.put(2131231596, 8);
        sViewsWithIds.put(2131231902, 9);
    }

    public long mDirtyFlags = -1L;

    public FragmentDataLeagueScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers slots 0 to 9, the highest being the RecyclerView in slot 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentDataLeagueScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (SwipeRefreshLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[8]
                , (RadioGroup) bindings[3]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[2]
        );
        // views with ids that are not bound to fields are still checked for their type
        RadioButton radioButton = (RadioButton) bindings[4];
        RadioButton radioButton2 = (RadioButton) bindings[5];
        RadioButton radioButton3 = (RadioButton) bindings[6];
        RadioButton radioButton4 = (RadioButton) bindings[7];
        // The root is the swipeRefresh field itself, so its layout tag is cleared through that
        // field before setRootTag stores this binding on the same view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // With no variables, 0x1 is the only flag used and stands for the whole layout.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock that executeBindings also takes, so it never sees a
            // half-written value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so the value is dropped and true is returned for every id.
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
        // Clears the flags without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
