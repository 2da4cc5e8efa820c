/*
 * Binds the ID card recognition layout, which has no variables or observed fields. The public
 * constructor asks mapBindings for thirty slots. The private one casts twenty-seven of them into
 * the base class's fields, clears the tags of the five views found by tag and schedules a first
 * pass through invalidateAll. After that, invalidateAll and executeBindings only set and clear the
 * single pending bit in dirtyFlags.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityIdcardRecognitionBindingImpl extends ActivityIdcardRecognitionBinding {

    @Nullable
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    static {
        // Ids fill slots 5 to 29. Slots 0 to 4 have no entry, so mapBindings locates those five
        // views by their binding tags. The same key can appear in another layout's table at a
        // different slot: the key at slot 19 here is at slot 9 in the forgotten-password table.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131230939, 5);
        viewIndexes.put(2131231089, 6);
        viewIndexes.put(2131231094, 7);
        viewIndexes.put(2131230894, 8);
        viewIndexes.put(2131231771, 9);
        viewIndexes.put(2131232655, 10);
        viewIndexes.put(2131231090, 11);
        viewIndexes.put(2131231095, 12);
        viewIndexes.put(2131232603, 13);
        viewIndexes.put(2131232659, 14);
        viewIndexes.put(2131231475, 15);
        viewIndexes.put(2131231138, 16);
        viewIndexes.put(2131231109, 17);
        viewIndexes.put(2131231091, 18);
        viewIndexes.put(2131232692, 19);
        viewIndexes.put(2131230855, 20);
        viewIndexes.put(2131230854, 21);
        viewIndexes.put(2131230853, 22);
        viewIndexes.put(2131231066, 23);
        viewIndexes.put(2131231065, 24);
        viewIndexes.put(2131231064, 25);
        viewIndexes.put(2131230890, 26);
        viewIndexes.put(2131232859, 27);
        viewIndexes.put(2131231088, 28);
        viewIndexes.put(2131231093, 29);
    }

    public ActivityIdcardRecognitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots cover indexes 0 to 29; this size must stay one above the highest value in
        // viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIndexes));
    }

    private ActivityIdcardRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positions below follow the base constructor's parameter list, not slot order. Slot 0
        // goes to statusView near the end, and slot 28 goes to nameInput near the start.
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[21]
                , (com.kproduce.roundcorners.RoundButton) bindings[26]
                , (android.widget.Button) bindings[8]
                , (com.evbevia.lib_base.widgets.TitleLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ImageView) bindings[24]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[28]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[6]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[11]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[18]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[29]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[7]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[12]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[17]
                , (com.evbevia.lib_base.widgets.TitleLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (com.classic.common.MultipleStatusView) bindings[0]
                , (com.evbevia.lib_base.widgets.TitleLayout) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (com.kproduce.roundcorners.RoundTextView) bindings[19]
                , (com.evbevia.lib_base.widgets.TitleLayout) bindings[27]
        );
        android.widget.ImageView frontOverlayImage = (android.widget.ImageView) bindings[20];
        android.widget.ImageView backOverlayImage = (android.widget.ImageView) bindings[23];
        // Exactly the five slots located by tag, 1, 4, 2, 3 and 0 in that order, get their tags
        // cleared. Slot 3 has no field and is reached through the array.
        this.resultLayout.setTag(null);
        this.sectionLayout.setTag(null);
        this.buttonLayout.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.statusView.setTag(null);
        // Registers this binding on the root view before the first pass is scheduled, so the
        // binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending; with no variables there is nothing finer
            // to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding clean, and hasPendingBindings
            // then reports false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
