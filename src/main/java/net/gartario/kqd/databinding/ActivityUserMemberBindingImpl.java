/*
 * Maps a 54-slot layout into typed view references for the base class and registers `a` as a
 * contained binding. The constructor fills the slot array once through ViewDataBinding.mapBindings
 * and then calls invalidateAll, which marks this binding and `a` dirty and schedules a rebind.
 * executeBindings updates no views of its own: it clears the flag and runs `a`'s pending work.
 * Pending checks and the lifecycle owner are passed on to `a` in the same way. There are no
 * variables or observed fields, so after construction nothing but invalidateAll makes the flag
 * nonzero.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import net.gartario.kqd.R;

public class ActivityUserMemberBindingImpl extends ActivityUserMemberBinding {

    /**
     * Slot plan for the single include, sized 54 to match the count passed to mapBindings, so
     * valid slot indices run from 0 to 53.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(54);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit mask of pending work. It starts at -1 with every bit set, invalidateAll narrows it to 1,
     * and executeBindings resets it to 0, the value hasPendingBindings tests for.
     */
    public long mDirtyFlags = -1L;

    static {
        // The view in slot 1 holds the layout_user_member include, and that include's binding goes
        // into slot 50, which is why slot 50 is missing from the id table below.
        sIncludes.setIncludes(1, new String[] {"layout_user_member"}, new int[] {50}, new int[] {R.layout.layout_user_member});
        // Each id takes its own slot from 2 upward. Slots 2 to 49 hold 48 ids and slots 51 to 53
        // hold three more, so with root 0, include parent 1 and include 50, all 54 slots are used.
        sViewsWithIds.put(R.id.p, 2);
        sViewsWithIds.put(R.id.D, 3);
        sViewsWithIds.put(R.id.E, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.b, 7);
        sViewsWithIds.put(R.id.y, 8);
        sViewsWithIds.put(R.id.u, 9);
        sViewsWithIds.put(R.id.L, 10);
        sViewsWithIds.put(R.id.G, 11);
        sViewsWithIds.put(R.id.X, 12);
        sViewsWithIds.put(R.id.k, 13);
        sViewsWithIds.put(R.id.b0, 14);
        sViewsWithIds.put(R.id.T, 15);
        sViewsWithIds.put(R.id.q, 16);
        sViewsWithIds.put(R.id.h, 17);
        sViewsWithIds.put(R.id.c, 18);
        sViewsWithIds.put(R.id.z, 19);
        sViewsWithIds.put(R.id.v, 20);
        sViewsWithIds.put(R.id.M, 21);
        sViewsWithIds.put(R.id.H, 22);
        sViewsWithIds.put(R.id.Y, 23);
        sViewsWithIds.put(R.id.l, 24);
        sViewsWithIds.put(R.id.U, 25);
        sViewsWithIds.put(R.id.r, 26);
        sViewsWithIds.put(R.id.i, 27);
        sViewsWithIds.put(R.id.d, 28);
        sViewsWithIds.put(R.id.A, 29);
        sViewsWithIds.put(R.id.w, 30);
        sViewsWithIds.put(R.id.N, 31);
        sViewsWithIds.put(R.id.I, 32);
        sViewsWithIds.put(R.id.Z, 33);
        sViewsWithIds.put(R.id.m, 34);
        sViewsWithIds.put(R.id.V, 35);
        sViewsWithIds.put(R.id.s, 36);
        sViewsWithIds.put(R.id.j, 37);
        sViewsWithIds.put(R.id.e, 38);
        sViewsWithIds.put(R.id.B, 39);
        sViewsWithIds.put(R.id.x, 40);
        sViewsWithIds.put(R.id.O, 41);
        sViewsWithIds.put(R.id.J, 42);
        sViewsWithIds.put(R.id.a0, 43);
        sViewsWithIds.put(R.id.n, 44);
        sViewsWithIds.put(R.id.c0, 45);
        sViewsWithIds.put(R.id.W, 46);
        sViewsWithIds.put(R.id.t, 47);
        sViewsWithIds.put(R.id.K, 48);
        sViewsWithIds.put(R.id.C, 49);
        sViewsWithIds.put(R.id.o, 51);
        sViewsWithIds.put(R.id.P, 52);
        sViewsWithIds.put(R.id.F, 53);
    }

    public ActivityUserMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private ActivityUserMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that argument position. If
        // a view in the layout changes type, the cast throws ClassCastException here.
        super(bindingComponent, root,
                (TextView) bindings[29],
                (TextView) bindings[39],
                (TextView) bindings[49],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[53],
                (TextView) bindings[11],
                (TextView) bindings[22],
                (TextView) bindings[32],
                (TextView) bindings[42],
                (TextView) bindings[48],
                (TextView) bindings[10],
                (TextView) bindings[21],
                (TextView) bindings[31],
                (TextView) bindings[41],
                (TextView) bindings[52],
                (ImageView) bindings[15],
                (ImageView) bindings[25],
                (ImageView) bindings[35],
                (ImageView) bindings[46],
                (TextView) bindings[12],
                (TextView) bindings[23],
                (TextView) bindings[33],
                (LayoutUserMemberBinding) bindings[50],
                (TextView) bindings[43],
                (LinearLayout) bindings[7],
                (TextView) bindings[14],
                (LinearLayout) bindings[18],
                (TextView) bindings[45],
                (LinearLayout) bindings[28],
                (LinearLayout) bindings[38],
                (LinearLayout) bindings[5],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[17],
                (FrameLayout) bindings[27],
                (FrameLayout) bindings[37],
                (View) bindings[13],
                (View) bindings[24],
                (View) bindings[34],
                (View) bindings[44],
                (CheckBox) bindings[51],
                (SwipeRefreshLayout) bindings[2],
                (TextView) bindings[16],
                (TextView) bindings[26],
                (TextView) bindings[36],
                (TextView) bindings[47],
                (TextView) bindings[9],
                (TextView) bindings[20],
                (TextView) bindings[30],
                (TextView) bindings[40],
                (TextView) bindings[8],
                (TextView) bindings[19]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slots 0 and 1 had their tags cleared above because the tags are only needed for mapping.
        // Registering `a` as contained routes its own rebind requests through this binding.
        setContainedBinding(this.a);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        a.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (a.hasPendingBindings()) {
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
        a.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(a);
    }
}
