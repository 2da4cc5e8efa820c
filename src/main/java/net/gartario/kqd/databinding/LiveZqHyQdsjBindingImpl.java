/*
 * Builds the binding from an inflated root whose tree includes another layout. The static tables
 * put the included layout in slot 1 and eight ids in slots 2 to 9, mapBindings fills a ten-slot
 * array, and the constructor hands the casts to the parent. Invalidation, pending checks, the
 * lifecycle owner and executing bindings are each passed on to the included binding after this
 * binding's own flags are handled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

import net.gartario.kqd.R;

/**
 * Finds the views of live_zq_hy_qdsj by id and binds its included layouts; no data is bound.
 */
public class LiveZqHyQdsjBindingImpl extends LiveZqHyQdsjBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the binding count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Under slot 0, the root, the include of layout_user_member_profile is bound into slot 1,
        // so bindings[1] holds a LayoutUserMemberProfileBinding rather than a view.
        sIncludes.setIncludes(0,
            new String[] {"layout_user_member_profile"},
            new int[] {1},
            new int[] {R.layout.layout_user_member_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.win_rate_layout, 4);
        sViewsWithIds.put(R.id.tv_win_rate, 5);
        sViewsWithIds.put(R.id.tv_right_per, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    private long mDirtyFlags = -1L;

    public LiveZqHyQdsjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiveZqHyQdsjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutUserMemberProfileBinding) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (SegmentTabLayout) bindings[8]
            , (ViewPager2) bindings[9]);
        // Makes emptyLayout a contained binding of this one before invalidateAll, below, calls
        // into it.
        setContainedBinding(this.emptyLayout);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) is this binding's own invalidate-all bit; bit 0 is left for a change in
            // the included binding, which onFieldChange sets.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both rebind together.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true while either
        // binding still has to execute.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding, so it observes on the same lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field i is included binding i; field id 0 means the whole binding changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Only localFieldId 0 passes the check, so this sets bit 0; with the initial 0x2
                // still set, the flags become 0x3.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared, in
        // the same pass.
        executeBindingsOn(emptyLayout);
    }
}
