/*
 * The constructor has mapBindings fill a 54-slot array with the root, the included
 * layout_user_member binding and every id-mapped view, casts each slot to its superclass field and
 * registers the include as a child. Invalidation, pending checks, the lifecycle owner and
 * execution are each passed on to that child a, so the panel and the included layout rebind
 * together. mDirtyFlags uses bit 0 for a change reported by a and bit 1 for invalidate-all.
 * executeBindings sets no view of its own; it clears the flags and runs a's pending bindings.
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
import androidx.lifecycle.LifecycleOwner;

import net.gartario.kqd.R;

/**
 * Finds the views of layout_custome_user_member by id and binds its included layouts; no data is
 * bound.
 */
public class LayoutCustomeUserMemberBindingImpl extends LayoutCustomeUserMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 54 slots: the root at 0, the included layout_user_member at 3 and 52 id-mapped views at
        // 1, 2 and 4 to 53.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Include group 0 belongs to the root; its one child binding goes to slot 3, which is why
        // the id map skips 3.
        sIncludes.setIncludes(0,
            new String[] {"layout_user_member"},
            new int[] {3},
            new int[] {R.layout.layout_user_member});
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids in this layout and each value is a slot; slot order matches the
        // superclass constructor's parameter order, so R.id.G in slot 1 becomes G, R.id.o in slot
        // 4 becomes o and R.id.H in slot 53 becomes H.
        sViewsWithIds.put(R.id.G, 1);
        sViewsWithIds.put(R.id.w, 2);
        sViewsWithIds.put(R.id.o, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.b, 7);
        sViewsWithIds.put(R.id.x, 8);
        sViewsWithIds.put(R.id.N, 9);
        sViewsWithIds.put(R.id.I, 10);
        sViewsWithIds.put(R.id.Z, 11);
        sViewsWithIds.put(R.id.k, 12);
        sViewsWithIds.put(R.id.d0, 13);
        sViewsWithIds.put(R.id.B, 14);
        sViewsWithIds.put(R.id.s, 15);
        sViewsWithIds.put(R.id.V, 16);
        sViewsWithIds.put(R.id.h, 17);
        sViewsWithIds.put(R.id.c, 18);
        sViewsWithIds.put(R.id.y, 19);
        sViewsWithIds.put(R.id.O, 20);
        sViewsWithIds.put(R.id.J, 21);
        sViewsWithIds.put(R.id.a0, 22);
        sViewsWithIds.put(R.id.l, 23);
        sViewsWithIds.put(R.id.C, 24);
        sViewsWithIds.put(R.id.t, 25);
        sViewsWithIds.put(R.id.W, 26);
        sViewsWithIds.put(R.id.i, 27);
        sViewsWithIds.put(R.id.d, 28);
        sViewsWithIds.put(R.id.z, 29);
        sViewsWithIds.put(R.id.P, 30);
        sViewsWithIds.put(R.id.K, 31);
        sViewsWithIds.put(R.id.b0, 32);
        sViewsWithIds.put(R.id.m, 33);
        sViewsWithIds.put(R.id.D, 34);
        sViewsWithIds.put(R.id.u, 35);
        sViewsWithIds.put(R.id.X, 36);
        sViewsWithIds.put(R.id.j, 37);
        sViewsWithIds.put(R.id.e, 38);
        sViewsWithIds.put(R.id.A, 39);
        sViewsWithIds.put(R.id.T, 40);
        sViewsWithIds.put(R.id.L, 41);
        sViewsWithIds.put(R.id.c0, 42);
        sViewsWithIds.put(R.id.n, 43);
        sViewsWithIds.put(R.id.e0, 44);
        sViewsWithIds.put(R.id.E, 45);
        sViewsWithIds.put(R.id.v, 46);
        sViewsWithIds.put(R.id.Y, 47);
        sViewsWithIds.put(R.id.r, 48);
        sViewsWithIds.put(R.id.p, 49);
        sViewsWithIds.put(R.id.U, 50);
        sViewsWithIds.put(R.id.M, 51);
        sViewsWithIds.put(R.id.F, 52);
        sViewsWithIds.put(R.id.H, 53);
    }

    private long mDirtyFlags = -1L;

    public LayoutCustomeUserMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private LayoutCustomeUserMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, and a view whose type differs from its cast throws
        // ClassCastException here; the plain View casts (slots 7, 12, 18, 23, 28, 33, 38, 43)
        // accept any view type.
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LayoutUserMemberBinding) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[17]
            , (View) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (View) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (ImageView) bindings[26]
            , (RelativeLayout) bindings[27]
            , (View) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (View) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (ImageView) bindings[36]
            , (RelativeLayout) bindings[37]
            , (View) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (View) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (ImageView) bindings[47]
            , (LinearLayout) bindings[48]
            , (CheckBox) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]);
        // Registers a as a child, so its rebind requests go through this binding's requestRebind.
        setContainedBinding(this.a);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes after setContainedBinding, so when invalidateAll invalidates a, the child's
        // request is already routed through this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the invalidate-all bit here; bit 0 is kept for changes reported by a.
            mDirtyFlags = 0x2L;
        }
        a.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while a is pending, even when its own flags are zero.
        if (a.hasPendingBindings()) {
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
        // The owner is passed down, so a follows the same lifecycle as this panel.
        a.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field i is included binding i; field id 0 means the whole binding changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            // Only localFieldId 0 exists: a change of a with field id 0 sets bit 0x1 and returns
            // true, while any other field id returns false and leaves the flags unchanged.
            synchronized (this) {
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
        // Runs after the flags are cleared, so a's pending bindings run within the same pass as
        // this one.
        executeBindingsOn(a);
    }
}
