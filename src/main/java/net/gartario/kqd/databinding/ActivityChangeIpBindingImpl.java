/*
 * Keeps an address edit box and a confirm button in step with the view model's ipAndPort LiveData,
 * in both directions. Setting a new view model, a LiveData change or invalidateAll each sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then clears those bits, writes the value
 * into the box, and dims and disables the button while the value is empty. Typed text flows back
 * through ipTextChangedListener.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import net.gartario.kqd.ui.ip.ChangeIpViewModel;

public class ActivityChangeIpBindingImpl extends ActivityChangeIpBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are absent
     * because mapBindings finds the root, the edit box and the button by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the edited text back into viewModel.ipAndPort
    public InverseBindingListener ipTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ipEditText);
            ChangeIpViewModel model = viewModel;
            // With no viewModel, or with a null ipAndPort, the keystroke is dropped and nothing is
            // stored.
            if (model != null) {
                MutableLiveData<String> ipAndPort = model.getIpAndPort();
                if (ipAndPort != null) {
                    // The stored value comes back as a rebind. TextViewBindingAdapter.setText
                    // ignores text equal to what the box already shows, so the round trip does not
                    // loop.
                    ipAndPort.setValue(textString);
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a new ipAndPort value, 0x2 a new viewModel and 0x4 a full rebind. The starting
     * -1 lasts only until the constructor's invalidateAll writes 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131232160, 3);
        sViewsWithIds.put(2131232497, 4);
        sViewsWithIds.put(2131231904, 5);
    }

    public ActivityChangeIpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the edit box at 1, the button at 2, and slots 3 to 5 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityChangeIpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (EditText) bindings[1], (RecyclerView) bindings[5]);
        this.confirmButton.setTag(null);
        this.ipEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id this binding maps to viewModel. Any other id returns false, which tells the
        // caller the variable was not taken.
        if (8 == variableId) {
            this.viewModel = (ChangeIpViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIpAndPort((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIpAndPort(MutableLiveData<String> ipAndPort, int fieldId) {
        // fieldId 0 is what a LiveData registration reports. Returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock. A change that arrives mid-pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeIpViewModel model = this.viewModel;
        float buttonAlpha = 0;
        MutableLiveData<String> ipAndPort = null;
        String ipAndPortValue = null;
        boolean ipAndPortEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.ipAndPort
            ipAndPort = (model != null) ? model.getIpAndPort() : null;
            updateLiveDataRegistration(0, ipAndPort);

            // Example: a value of "" gives alpha 0.5 and a disabled button, while "abc" gives
            // alpha 1 and an enabled button. A null value, a null ipAndPort or a null viewModel
            // also counts as not empty.
            if (ipAndPort != null) {
                // read viewModel.ipAndPort.getValue()
                ipAndPortValue = ipAndPort.getValue();
            }
            // read viewModel.ipAndPort.getValue().isEmpty()
            ipAndPortEmpty = (ipAndPortValue) != null ? ipAndPortValue.isEmpty() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (ipAndPortEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the button is dimmed while the address is empty
            buttonAlpha = (ipAndPortEmpty) ? (0.5f) : (1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.confirmButton.setAlpha(buttonAlpha);
            }
            this.confirmButton.setEnabled(!ipAndPortEmpty);
            TextViewBindingAdapter.setText(this.ipEditText, ipAndPortValue);
        }
        // Only a full rebind attaches the watcher; a viewModel change does not. The listener still
        // follows a new model because it reads the viewModel field on each keystroke.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.ipEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ipTextChangedListener);
        }
    }
}
