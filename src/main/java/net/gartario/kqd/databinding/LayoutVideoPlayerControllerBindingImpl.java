/*
 * Creates the controller binding by walking the view tree once and picking ten views out by id,
 * with a RelativeLayout as root. mapBindings fills an eleven-slot array using sViewsWithIds, the
 * private constructor casts each slot to the type the superclass expects, and invalidateAll queues
 * a rebind. No variables exist, so executeBindings only clears the dirty flag and setVariable
 * accepts anything.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.gartario.kqd.R;

public class LayoutVideoPlayerControllerBindingImpl extends LayoutVideoPlayerControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a fixed slot and slot 0 is the root, so the array size of 11 passed to
        // mapBindings must stay one more than the highest slot here (10).
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.layout_top_time, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.cb_play, 7);
        sViewsWithIds.put(R.id.tv_switch_clarity, 8);
        sViewsWithIds.put(R.id.iv_full_screen, 9);
        sViewsWithIds.put(R.id.layout_clarity, 10);
    }

    private long mDirtyFlags = -1L;

    public LayoutVideoPlayerControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutVideoPlayerControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: for example slot 7
        // (cb_play) comes first and slot 1 (layout_top) seventh.
        super(bindingComponent, root,
                (CheckBox) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[9],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[8]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the root view can later be mapped back to it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
