/*
 * Builds the binding from an inflated root. A static table maps view ids to slots, mapBindings
 * fills an array with the root and those views, and the private constructor hands the casts to the
 * abstract parent. After that only a dirty flag is kept: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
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

import com.evbevia.lib_base.widgets.CircleProgressBar;

import net.gartario.kqd.R;

/**
 * Finds the views of live_zq_hy_jqyj_lsjqfx by id and binds no data.
 */
public class LiveZqHyJqyjLsjqfxBindingImpl extends LiveZqHyJqyjLsjqfxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array that mapBindings returns; slot 0 is the root, so
        // the nine ids take slots 1 to 9 and the array length passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.iv_home_team_icon, 2);
        sViewsWithIds.put(R.id.tv_home_name, 3);
        sViewsWithIds.put(R.id.pb_home_cirecle, 4);
        sViewsWithIds.put(R.id.iv_away_team_icon, 5);
        sViewsWithIds.put(R.id.tv_away_name, 6);
        sViewsWithIds.put(R.id.pb_away_cirecle, 7);
        sViewsWithIds.put(R.id.tv_home_con, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LiveZqHyJqyjLsjqfxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiveZqHyJqyjLsjqfxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; if a view changes type, this throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (CircleProgressBar) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (CircleProgressBar) bindings[7]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set: any id is accepted, nothing is stored and no rebind
        // follows.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no reported change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so finishing a rebind only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
