/*
 * Binds a layout to a MineViewModel, keeping four text views in two-way sync with four
 * ObservableField<String> values on that model. setVariable stores the model and raises a model
 * bit, and each observed field reports its changes through onFieldChange, which raises that
 * field's own bit. executeBindings snapshots and clears the bits, re-reads only the fields whose
 * bit, the model bit or the full-refresh bit is raised, re-registers each field it reads and
 * writes the values into the text views. The four InverseBindingListener fields carry edits the
 * other way, copying a text view's new text back into the matching field.
 */
package net.gartario.kqd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kproduce.roundcorners.RoundConstraintLayout;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

import net.gartario.kqd.ui.main.mine.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5–40 are found by view id. Slots 0–4 are not listed here, so mapBindings locates
        // them some other way.
        sViewsWithIds.put(2131231955, 5);
        sViewsWithIds.put(2131231315, 6);
        sViewsWithIds.put(2131230949, 7);
        sViewsWithIds.put(2131231390, 8);
        sViewsWithIds.put(2131231340, 9);
        sViewsWithIds.put(2131231388, 10);
        sViewsWithIds.put(2131232908, 11);
        sViewsWithIds.put(2131231385, 12);
        sViewsWithIds.put(2131231386, 13);
        sViewsWithIds.put(2131231947, 14);
        sViewsWithIds.put(2131230765, 15);
        sViewsWithIds.put(2131231506, 16);
        sViewsWithIds.put(2131231337, 17);
        sViewsWithIds.put(2131232815, 18);
        sViewsWithIds.put(2131232256, 19);
        sViewsWithIds.put(2131232549, 20);
        sViewsWithIds.put(2131231445, 21);
        sViewsWithIds.put(2131231474, 22);
        sViewsWithIds.put(2131231521, 23);
        sViewsWithIds.put(2131232585, 24);
        sViewsWithIds.put(2131232292, 25);
        sViewsWithIds.put(2131232641, 26);
        sViewsWithIds.put(2131232447, 27);
        sViewsWithIds.put(2131232214, 28);
        sViewsWithIds.put(2131232693, 29);
        sViewsWithIds.put(2131232305, 30);
        sViewsWithIds.put(2131231569, 31);
        sViewsWithIds.put(2131232809, 32);
        sViewsWithIds.put(2131232927, 33);
        sViewsWithIds.put(2131232628, 34);
        sViewsWithIds.put(2131232629, 35);
        sViewsWithIds.put(2131232304, 36);
        sViewsWithIds.put(2131232288, 37);
        sViewsWithIds.put(2131232222, 38);
        sViewsWithIds.put(2131232918, 39);
        sViewsWithIds.put(2131232817, 40);
    }
    // listeners
    public InverseBindingListener userAttachListener = new InverseBindingListener() {
        // Runs when tvUserAttach's text changes, because it is installed as that view's watcher
        // during a full rebind, and copies the text into viewModel.userAttach. If there is no
        // model or the field is null, the edit is dropped.
        @Override
        public final void onChange() {
            // Inverse of viewModel.userAttach.get()
            //         is viewModel.userAttach.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUserAttach);
            // localize variables for thread safety
            net.gartario.kqd.ui.main.mine.MineViewModel viewModel = mViewModel;
            // Writing the field notifies this binding through onFieldChange, which schedules a
            // rebind that sets the same text back. TextViewBindingAdapter.setText leaves a view
            // alone when its contents are unchanged, so the round trip stops there.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserAttach = viewModel.getUserAttach();
                if (viewModelUserAttach != null) {
                    viewModelUserAttach.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener userFanListener = new InverseBindingListener() {
        // Same steps as userAttachListener, from tvUserFan into viewModel.userFan.
        @Override
        public final void onChange() {
            // Inverse of viewModel.userFan.get()
            //         is viewModel.userFan.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUserFan);
            // localize variables for thread safety
            net.gartario.kqd.ui.main.mine.MineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserFan = viewModel.getUserFan();
                if (viewModelUserFan != null) {
                    viewModelUserFan.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener userNameListener = new InverseBindingListener() {
        // Same steps as userAttachListener, from tvUserName into viewModel.userName.
        @Override
        public final void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUserName);
            // localize variables for thread safety
            net.gartario.kqd.ui.main.mine.MineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.getUserName();
                if (viewModelUserName != null) {
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener userProfileListener = new InverseBindingListener() {
        // Same steps as userAttachListener, from tvUserProfile into viewModel.userProfile.
        @Override
        public final void onChange() {
            // Inverse of viewModel.userProfile.get()
            //         is viewModel.userProfile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUserProfile);
            // localize variables for thread safety
            net.gartario.kqd.ui.main.mine.MineViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserProfile = viewModel.getUserProfile();
                if (viewModelUserProfile != null) {
                    viewModelUserProfile.set(callbackArg_0);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.userAttach
        flag 2 (0x4L): viewModel.userFan
        flag 3 (0x8L): viewModel.userProfile
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    public long dirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 41 slots with no included layouts; slot 0 is the SwipeRefreshLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass receives 26 of the slots. The other 15 are only cast into locals below,
        // which still checks each view's type.
        super(bindingComponent, root, (RoundImageView) bindings[7]
, (ImageView) bindings[17]
, (ImageView) bindings[13]
, (LinearLayout) bindings[21]
, (LinearLayout) bindings[22]
, (ConstraintLayout) bindings[31]
, (RoundConstraintLayout) bindings[14]
, (LinearLayout) bindings[5]
, (SwipeRefreshLayout) bindings[0]
, (TextView) bindings[28]
, (TextView) bindings[38]
, (TextView) bindings[3]
, (TextView) bindings[19]
, (TextView) bindings[37]
, (TextView) bindings[25]
, (TextView) bindings[30]
, (TextView) bindings[4]
, (TextView) bindings[27]
, (RoundTextView) bindings[20]
, (TextView) bindings[1]
, (TextView) bindings[34]
, (TextView) bindings[35]
, (TextView) bindings[26]
, (TextView) bindings[2]
, (TextView) bindings[29]
, (TextView) bindings[18]
);
        TextView boundTextView15 = (TextView) bindings[15];
        ImageView boundImageView6 = (ImageView) bindings[6];
        ImageView boundImageView9 = (ImageView) bindings[9];
        ImageView boundImageView12 = (ImageView) bindings[12];
        ImageView boundImageView10 = (ImageView) bindings[10];
        ImageView boundImageView8 = (ImageView) bindings[8];
        RoundLinearLayout boundRoundLayout16 = (RoundLinearLayout) bindings[16];
        LinearLayout boundLinearLayout23 = (LinearLayout) bindings[23];
        TextView boundTextView36 = (TextView) bindings[36];
        TextView boundTextView24 = (TextView) bindings[24];
        TextView boundTextView32 = (TextView) bindings[32];
        TextView boundTextView40 = (TextView) bindings[40];
        View boundView11 = (View) bindings[11];
        View boundView39 = (View) bindings[39];
        TextView boundTextView33 = (TextView) bindings[33];

        // Clears the tags of the five views not found by id, after mapBindings has already used
        // them.
        swipeRefreshLayout.setTag(null);
        tvUserAttach.setTag(null);
        tvUserFan.setTag(null);
        tvUserName.setTag(null);
        tvUserProfile.setTag(null);
        setRootTag(root);
        // Called last so that the first pass runs with the full-refresh bit, which also installs
        // the four text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so the next pass re-reads all four
            // fields and reinstalls the watchers.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            // Any other id returns false and leaves the model as it was. Setting the model raises
            // 0x10, which is in all four field masks, so every field is re-read from the new
            // model. notifyPropertyChanged(8) tells this binding's own observers that the variable
            // changed.
            mViewModel = (MineViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field ids 0–3 match the ids passed to updateRegistration in executeBindings: 0 is
        // userName, 1 is userAttach, 2 is userFan and 3 is userProfile.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangeViewModelUserAttach((ObservableField<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeViewModelUserFan((ObservableField<java.lang.String>) variable, fieldId);
            case 3 :
                return onChangeViewModelUserProfile((ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeViewModelUserName(ObservableField<java.lang.String> viewModelUserName, int fieldId) {
        // Only fieldId 0 raises bit 0x1 and returns true to ask for a rebind; any other fieldId
        // returns false. The other three handlers follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAttach(ObservableField<java.lang.String> viewModelUserAttach, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserFan(ObservableField<java.lang.String> viewModelUserFan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserProfile(ObservableField<java.lang.String> viewModelUserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while this
            // pass runs therefore sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.gartario.kqd.ui.main.mine.MineViewModel viewModel = mViewModel;
        // viewModel.userAttach.get()
        java.lang.String viewModelUserAttachGet = null;
        // viewModel.userAttach
        androidx.databinding.ObservableField<java.lang.String> viewModelUserAttach = null;
        // viewModel.userFan.get()
        java.lang.String viewModelUserFanGet = null;
        // viewModel.userFan
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFan = null;
        // viewModel.userName
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        // viewModel.userProfile.get()
        java.lang.String viewModelUserProfileGet = null;
        // viewModel.userProfile
        androidx.databinding.ObservableField<java.lang.String> viewModelUserProfile = null;

        // 0x3f covers every bit: 0x1–0x8 for the fields, 0x10 for the model and 0x20 for full
        // refresh. Each inner mask is one field's bit plus 0x30. For example, if only userFan
        // changed, dirtyFlags is 0x4. Then 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38 are all 0, while
        // 0x4 & 0x34 is 0x4, so only userFan is read and only tvUserFan gets new text.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x31L) != 0) {

                    // With no model the field stays null, so updateRegistration drops the
                    // observation of the old field and the text view is later set to null.
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    // Registering under id 0 routes later changes of this field to onFieldChange
                    // with localFieldId 0. Passing a different field object moves the observation
                    // to that object.
                    updateRegistration(0, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // Same steps for userAttach, under registration id 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.userAttach
                        viewModelUserAttach = viewModel.getUserAttach();
                    }
                    updateRegistration(1, viewModelUserAttach);


                    if (viewModelUserAttach != null) {
                        // read viewModel.userAttach.get()
                        viewModelUserAttachGet = viewModelUserAttach.get();
                    }
            }
            // Same steps for userFan, under registration id 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.userFan
                        viewModelUserFan = viewModel.getUserFan();
                    }
                    updateRegistration(2, viewModelUserFan);


                    if (viewModelUserFan != null) {
                        // read viewModel.userFan.get()
                        viewModelUserFanGet = viewModelUserFan.get();
                    }
            }
            // Same steps for userProfile, under registration id 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.userProfile
                        viewModelUserProfile = viewModel.getUserProfile();
                    }
                    updateRegistration(3, viewModelUserProfile);


                    if (viewModelUserProfile != null) {
                        // read viewModel.userProfile.get()
                        viewModelUserProfileGet = viewModelUserProfile.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Each text view is written under the same mask that read its value, so a view is
            // touched only when its field, the model or a full refresh is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAttach, viewModelUserAttachGet);
        }
        // Watchers are installed only on a full refresh; setting a model or changing a field does
        // not reinstall them.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three text-change hooks are null and only the inverse listener is passed, so
            // each watcher's sole job is to report text changes back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserAttach, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userAttachListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserFan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userFanListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserProfile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userProfileListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFan, viewModelUserFanGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserProfile, viewModelUserProfileGet);
        }
    }
}
