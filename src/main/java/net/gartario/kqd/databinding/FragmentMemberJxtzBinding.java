package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The four included layouts of fragment_member_jxtz. FragmentMemberJxtzBindingImpl passes the
 * second include first.
 */
public abstract class FragmentMemberJxtzBinding extends ViewDataBinding {
    @NonNull
    public final LiveZqHyJxtzItem1Binding includeItem1First;
    @NonNull
    public final LiveZqHyJxtzItem1Binding includeItem1Second;
    @NonNull
    public final LiveZqHyJxtzItem2Binding includeItem2;
    @NonNull
    public final LiveZqHyJctjBottomBinding includeBottom;

    public FragmentMemberJxtzBinding(Object _bindingComponent, View _root,
            LiveZqHyJxtzItem1Binding includeItem1Second, LiveZqHyJxtzItem1Binding includeItem1First,
            LiveZqHyJxtzItem2Binding includeItem2, LiveZqHyJctjBottomBinding includeBottom) {
        // One observed slot per include, matching the local ids 0 to 3 of the Impl's onFieldChange.
        super(_bindingComponent, _root, 4);
        this.includeItem1First = includeItem1First;
        this.includeItem1Second = includeItem1Second;
        this.includeItem2 = includeItem2;
        this.includeBottom = includeBottom;
    }
}
