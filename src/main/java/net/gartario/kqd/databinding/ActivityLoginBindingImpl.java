/*
 * Two-way binds three string fields of a LoginViewModel to three text inputs: code2 to
 * inputAccount, passWord to inputPassword and code to inputPhone. Changes arrive as bits in
 * dirtyFlags, set by setVariable when the view model is replaced and by onFieldChange when one
 * field changes; executeBindings turns those bits into field reads and setText calls. Edits go
 * back out through three InverseBindingListener watchers. executeBindings installs them on a full
 * invalidation, and they copy each input's text into the matching field, whose change notification
 * then sets its dirty bit.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.gartario.kqd.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final SparseIntArray viewIndexes;
    /**
     * Bits: 0x1 is code2, 0x2 is passWord, 0x4 is code, 0x8 means the view model was replaced and
     * 0x10 means a full invalidation. It is guarded by this object's monitor because the setters
     * and the binding pass both touch it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        // Ids fill slots 7 to 20. Slots 0 to 6 are found by binding tags, and the constructor
        // clears the tag of each of those seven views.
        viewIndexes.put(2131231294, 7);
        viewIndexes.put(2131231335, 8);
        viewIndexes.put(2131232556, 9);
        viewIndexes.put(2131232692, 10);
        viewIndexes.put(2131230902, 11);
        viewIndexes.put(2131232813, 12);
        viewIndexes.put(2131230928, 13);
        viewIndexes.put(2131230884, 14);
        viewIndexes.put(2131231923, 15);
        viewIndexes.put(2131232812, 16);
        viewIndexes.put(2131232429, 17);
        viewIndexes.put(2131231871, 18);
        viewIndexes.put(2131232811, 19);
        viewIndexes.put(2131232641, 20);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIndexes));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.kproduce.roundcorners.RoundButton) bindings[14]
                , (com.kproduce.roundcorners.RoundTextView) bindings[11]
                , (android.widget.CheckBox) bindings[13]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[6]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[2]
                , (com.evbevia.lib_base.widgets.ClearEditText) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.CheckBox) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (com.kproduce.roundcorners.RoundTextView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[12]
        );
        LinearLayout bottomLayout = (LinearLayout) bindings[15];
        this.inputPhone.setTag(null);
        this.inputAccount.setTag(null);
        this.inputPassword.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Java runs the field initialisers right after the super call, so the three watcher fields
        // are already set when this schedules the first pass that installs them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every mask in executeBindings includes 0x10, so a full pass
            // re-reads all three fields and installs the watchers. For example, 0x10 & 0x19, 0x10
            // & 0x1a and 0x10 & 0x1c are all nonzero.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the login view model variable
        if (8 == variableId) {
            // The cast assumes the caller passes a LoginViewModel or null; any other type throws
            // ClassCastException here.
            this.viewModel = (LoginViewModel) variable;
            synchronized (this) {
                // 0x8 alone reaches all three field branches, because 0x19, 0x1a and 0x1c each
                // include it. The watchers are not reinstalled, because they read this.viewModel
                // only when they fire.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else {
            // Other ids are left to the caller, which learns from false that this binding has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the updateRegistration calls for code2, passWord and code in
        // executeBindings. Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // a field id of 0 means the observed field as a whole changed
    private boolean onChangeViewModelCode2(androidx.databinding.ObservableField<java.lang.String> viewModelCode2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(androidx.databinding.ObservableField<java.lang.String> viewModelPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> viewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, then bind outside it. A field change during the pass sets
        // fresh bits that lead to another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String passWordText = null;
        java.lang.String code2Text = null;
        androidx.databinding.ObservableField<java.lang.String> code2Field = null;
        androidx.databinding.ObservableField<java.lang.String> passWordField = null;
        androidx.databinding.ObservableField<java.lang.String> codeField = null;
        LoginViewModel viewModel = this.viewModel;
        java.lang.String codeText = null;

        // 0x1f is the union of every bit, so an empty set skips all field reads.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // With no view model the field is null. updateRegistration then drops any
                    // listener on the previous field, and the input is later given null text.
                    code2Field = viewModel != null ? viewModel.code2 : null;
                    updateRegistration(0, code2Field);

                    if (code2Field != null) {
                        code2Text = code2Field.get();
                    }
            }
            // Example: typing in inputPassword fires passwordWatcher, which sets passWord. The
            // field's change reaches onFieldChange(1, ..., 0) and dirtyFlags becomes 0x2. Since
            // 0x2 & 0x1a is nonzero, only the password branch re-reads and re-sets text.
            if ((dirtyFlags & 0x1aL) != 0) {
                    passWordField = viewModel != null ? viewModel.passWord : null;
                    updateRegistration(1, passWordField);

                    if (passWordField != null) {
                        passWordText = passWordField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    codeField = viewModel != null ? viewModel.code : null;
                    updateRegistration(2, codeField);

                    if (codeField != null) {
                        codeText = codeField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which stops the watcher, the field and the view from feeding each other in a loop.
            TextViewBindingAdapter.setText(this.inputPhone, codeText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are installed only when 0x10 is set, that is, after invalidateAll; a field
            // or view model change alone does not reinstall them.
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputAccount, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.inputAccount, code2Text);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.inputPassword, passWordText);
        }
    }

    // writes the account input back into viewModel.code2
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        // Runs when the account text changes. If there is no view model or no code2 field, the
        // edit is not stored anywhere.
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputAccount);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> code2 = viewModel.code2;
                if (code2 != null) {
                    code2.set(text);
                }
            }
        }
    };

    // writes the password input back into viewModel.passWord
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        // Same shape as accountWatcher, for inputPassword and passWord; a null view model or field
        // drops the edit.
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputPassword);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> passWord = viewModel.passWord;
                if (passWord != null) {
                    passWord.set(text);
                }
            }
        }
    };

    // writes the phone input back into viewModel.code
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        // Same shape again, for inputPhone and code, with the same null handling.
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputPhone);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> code = viewModel.code;
                if (code != null) {
                    code.set(text);
                }
            }
        }
    };
}
