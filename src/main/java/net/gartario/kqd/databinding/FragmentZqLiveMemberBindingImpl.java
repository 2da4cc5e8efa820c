/*
 * Builds the fragment_zq_live_member binding around a RelativeLayout root. mapBindings fills ten
 * slots: views found by id in slots 1 to 3 and 7 to 9, and three included layouts in slots 4 to 6,
 * which become fields b, c and d. Invalidation, pending checks, lifecycle owner and binding
 * execution are each passed on to all three includes. In the dirty flags, onFieldChange sets bits
 * 0 to 2, and invalidateAll sets bit 3 (0x8).
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

import net.gartario.kqd.R;
import net.gartario.kqd.ui.rulelayout.CommonRuleLayout;

/**
 * Finds the views of fragment_zq_live_member by id and binds its included layouts; no data is
 * bound.
 */
public class FragmentZqLiveMemberBindingImpl extends FragmentZqLiveMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All three includes sit directly under the root (index 0); slots 4, 5 and 6 must follow
        // the cast order in the private constructor, or fields b, c and d get the wrong bindings.
        sIncludes.setIncludes(0,
            new String[] {"layout_custome_user_member", "layout_user_decision_profile", "layout_user_member_profile"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_custome_user_member, R.layout.layout_user_decision_profile, R.layout.layout_user_member_profile});
        // The id-mapped views skip slots 4 to 6, which are taken by the includes above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i, 1);
        sViewsWithIds.put(R.id.h, 2);
        sViewsWithIds.put(R.id.j, 3);
        sViewsWithIds.put(R.id.f, 7);
        sViewsWithIds.put(R.id.g, 8);
        sViewsWithIds.put(R.id.e, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentZqLiveMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three includes and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentZqLiveMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (SegmentTabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            , (LayoutCustomeUserMemberBinding) bindings[4]
            , (LayoutUserDecisionProfileBinding) bindings[5]
            , (LayoutUserMemberProfileBinding) bindings[6]
            , (LinearLayout) bindings[7]
            , (CommonRuleLayout) bindings[8]
            , (TextView) bindings[9]);
        setContainedBinding(this.b);
        setContainedBinding(this.c);
        setContainedBinding(this.d);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3, just above the three bits onFieldChange can set, so a full
            // invalidation never collides with a change flagged for one include.
            mDirtyFlags = 0x8L;
        }
        b.invalidateAll();
        c.invalidateAll();
        d.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding report pending too, checked in the
        // order b, c, d.
        if (b.hasPendingBindings()) {
            return true;
        }
        if (c.hasPendingBindings()) {
            return true;
        }
        if (d.hasPendingBindings()) {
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
        b.setLifecycleOwner(lifecycleOwner);
        c.setLifecycleOwner(lifecycleOwner);
        d.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field i is included binding i; field id 0 means the whole binding changed
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 2 with fieldId 0 ORs in 0x4; localFieldId 3 fails the
                // bound and returns false.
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
        // The includes run after the outer flags are cleared, in the order b, c, d.
        executeBindingsOn(b);
        executeBindingsOn(c);
        executeBindingsOn(d);
    }
}
