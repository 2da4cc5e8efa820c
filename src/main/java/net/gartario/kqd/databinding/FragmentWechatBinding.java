package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_wechat; the code reads none of its views.
 */
public abstract class FragmentWechatBinding extends ViewDataBinding {

    public FragmentWechatBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
