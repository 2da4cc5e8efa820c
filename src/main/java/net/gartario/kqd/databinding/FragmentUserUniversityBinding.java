package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_user_university; the code reads none of its views.
 */
public abstract class FragmentUserUniversityBinding extends ViewDataBinding {

    public FragmentUserUniversityBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
