/*
 * Binds the ID card confirmation layout, which has no variables or observed fields. The public
 * constructor collects twelve views into slots, and the private one casts each slot to its field
 * type, passes it on, clears two lookup tags and schedules a pass. dirtyFlags holds the pending
 * state, which invalidateAll sets and executeBindings clears.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityIdcardConfirmBindingImpl extends ActivityIdcardConfirmBinding {

    @Nullable
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    static {
        // The listed ids fill slots 2 to 11. Slots 0 (rootLayout) and 1 (firstLayout) are not
        // keyed by id.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131231571, 2);
        viewIndexes.put(2131230939, 3);
        viewIndexes.put(2131231089, 4);
        viewIndexes.put(2131231094, 5);
        viewIndexes.put(2131230894, 6);
        viewIndexes.put(2131231733, 7);
        viewIndexes.put(2131231117, 8);
        viewIndexes.put(2131231093, 9);
        viewIndexes.put(2131230900, 10);
        viewIndexes.put(net.gartario.kqd.R.id.iv_back, 11);
    }

    public ActivityIdcardConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indexes 0 to 11, one past the largest index in viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private ActivityIdcardConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is not field order. For example, slot 6 becomes cancelButton and slot 10
        // becomes submitButton, so any change to viewIndexes means checking every cast below.
        super(bindingComponent, root
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[10]
                , (com.evbevia.lib_base.widgets.TitleLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[4]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[9]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[5]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.evbevia.lib_base.widgets.TitleLayout) bindings[7]
                , (android.widget.ImageView) bindings[11]
        );
        // These are the two slots located by tag; the views located through viewIndexes need no
        // tag reset.
        this.rootLayout.setTag(null);
        this.firstLayout.setTag(null);
        // Attaches this binding to the root view, so the library can later look the binding up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable or field needs its own flag; any nonzero
            // value means a pass is due.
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
            this.dirtyFlags = 0;
        }
    }
}
