package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbevia.lib_base.ijkplayer.VideoPlayer;
import com.evbevia.lib_base.widgets.CheckedImageView;
import com.evbevia.lib_base.widgets.CircleImageView;
import com.evbevia.lib_base.widgets.CollapsingWebView;

import net.gartario.kqd.ui.main.match.detail.player.VideoPlayerControllerPanel;

/**
 * Binds a large layout with a FrameLayout root and exposes 34 of its views as public fields of the
 * parent binding type. The public constructor has mapBindings fill a 58-slot array by view id. The
 * private constructor casts those slots in parent-parameter order, clears the root's tag and
 * attaches the binding to the root. It then calls invalidateAll to schedule a first pass. The only
 * state is mDirtyFlags, shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock, and no data flows into the views.
 */
public class ActivityMatchDetailBindingImpl extends ActivityMatchDetailBinding  {

    /**
     * Each key is a view id and each value a distinct slot from 1 to 57, with slot 0 taken by the
     * root. A new view needs an unused slot, a larger array length and a cast in the private
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230999, 1);
        sViewsWithIds.put(2131230844, 2);
        sViewsWithIds.put(2131230982, 3);
        sViewsWithIds.put(2131231924, 4);
        sViewsWithIds.put(2131231406, 5);
        sViewsWithIds.put(2131231170, 6);
        sViewsWithIds.put(2131231169, 7);
        sViewsWithIds.put(2131231171, 8);
        sViewsWithIds.put(2131231172, 9);
        sViewsWithIds.put(2131231511, 10);
        sViewsWithIds.put(2131232759, 11);
        sViewsWithIds.put(2131232681, 12);
        sViewsWithIds.put(2131231482, 13);
        sViewsWithIds.put(2131232441, 14);
        sViewsWithIds.put(2131231480, 15);
        sViewsWithIds.put(2131232423, 16);
        sViewsWithIds.put(2131232424, 17);
        sViewsWithIds.put(2131231481, 18);
        sViewsWithIds.put(2131232425, 19);
        sViewsWithIds.put(2131232426, 20);
        sViewsWithIds.put(2131231326, 21);
        sViewsWithIds.put(2131232467, 22);
        sViewsWithIds.put(2131231289, 23);
        sViewsWithIds.put(2131232242, 24);
        sViewsWithIds.put(2131231500, 25);
        sViewsWithIds.put(2131232216, 26);
        sViewsWithIds.put(2131232918, 27);
        sViewsWithIds.put(2131232528, 28);
        sViewsWithIds.put(2131231405, 29);
        sViewsWithIds.put(2131232911, 30);
        sViewsWithIds.put(2131232960, 31);
        sViewsWithIds.put(2131230831, 32);
        sViewsWithIds.put(2131231410, 33);
        sViewsWithIds.put(2131232946, 34);
        sViewsWithIds.put(2131232901, 35);
        sViewsWithIds.put(2131231147, 36);
        sViewsWithIds.put(2131231334, 37);
        sViewsWithIds.put(2131231409, 38);
        sViewsWithIds.put(2131232926, 39);
        sViewsWithIds.put(2131231294, 40);
        sViewsWithIds.put(2131232167, 41);
        sViewsWithIds.put(2131231558, 42);
        sViewsWithIds.put(2131231373, 43);
        sViewsWithIds.put(2131232771, 44);
        sViewsWithIds.put(2131232773, 45);
        sViewsWithIds.put(2131232770, 46);
        sViewsWithIds.put(2131231371, 47);
        sViewsWithIds.put(2131231344, 48);
        sViewsWithIds.put(2131231358, 49);
        sViewsWithIds.put(2131231316, 50);
        sViewsWithIds.put(2131232088, 51);
        sViewsWithIds.put(2131232935, 52);
        sViewsWithIds.put(2131231359, 53);
        sViewsWithIds.put(2131231142, 54);
        sViewsWithIds.put(2131231949, 55);
        sViewsWithIds.put(2131231454, 56);
        sViewsWithIds.put(2131232605, 57);
    }

    public ActivityMatchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 58 comes from the highest slot, 57, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }
    private ActivityMatchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is fixed by the parent constructor's parameters. Slot numbers jump
        // around, for example 32 then 2 then 3. Adjacent arguments of the same type, such as the
        // TextViews from slots 41 to 45, can be swapped without a compile error but would bind the
        // wrong views. A wrong cast type throws ClassCastException during construction.
        super(bindingComponent, root
            , (ImageView) bindings[32]
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (FrameLayout) bindings[36]
            , (CircleImageView) bindings[23]
            , (ImageView) bindings[40]
            , (CheckedImageView) bindings[50]
            , (CircleImageView) bindings[21]
            , (ImageView) bindings[37]
            , (ImageView) bindings[48]
            , (ImageView) bindings[53]
            , (CircleImageView) bindings[47]
            , (CircleImageView) bindings[43]
            , (LinearLayout) bindings[29]
            , (ConstraintLayout) bindings[5]
            , (Toolbar) bindings[38]
            , (FrameLayout) bindings[33]
            , (LinearLayout) bindings[42]
            , (SlidingTabLayout2) bindings[51]
            , (TextView) bindings[41]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[46]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (VideoPlayerControllerPanel) bindings[35]
            , (View) bindings[27]
            , (ViewPager2) bindings[52]
            , (VideoPlayer) bindings[34]
            , (CollapsingWebView) bindings[31]
            );
        // views that the binding does not expose
        CoordinatorLayout boundView1 = (CoordinatorLayout) bindings[1];
        FrameLayout boundView54 = (FrameLayout) bindings[54];
        Guideline boundView7 = (Guideline) bindings[7];
        Guideline boundView6 = (Guideline) bindings[6];
        Guideline boundView8 = (Guideline) bindings[8];
        Guideline boundView9 = (Guideline) bindings[9];
        ImageView boundView49 = (ImageView) bindings[49];
        LinearLayout boundView56 = (LinearLayout) bindings[56];
        LinearLayout boundView15 = (LinearLayout) bindings[15];
        LinearLayout boundView18 = (LinearLayout) bindings[18];
        LinearLayout boundView13 = (LinearLayout) bindings[13];
        LinearLayout boundView25 = (LinearLayout) bindings[25];
        LinearLayout boundView10 = (LinearLayout) bindings[10];
        ImageView boundView4 = (ImageView) bindings[4];
        RelativeLayout boundView55 = (RelativeLayout) bindings[55];
        TextView boundView16 = (TextView) bindings[16];
        TextView boundView17 = (TextView) bindings[17];
        TextView boundView19 = (TextView) bindings[19];
        TextView boundView20 = (TextView) bindings[20];
        TextView boundView14 = (TextView) bindings[14];
        TextView boundView57 = (TextView) bindings[57];
        View boundView30 = (View) bindings[30];
        View boundView39 = (View) bindings[39];
        ((FrameLayout) bindings[0]).setTag(null);
        // The binding is attached to the root view so it can later be retrieved from that view
        // alone.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 1 and requests the first
        // rebind.
        invalidateAll();
    }

    /**
     * Writes one dirty bit inside the lock, then requests a rebind outside it. The bit only means
     * "rebind", since no variables exist.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True exactly while mDirtyFlags is nonzero: for example 1 right after construction, false
     * once executeBindings has reset it to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is discarded and true is returned for every variable id; there is nothing to set.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to views; the pass only resets the dirty flags so hasPendingBindings
     * turns false.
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
