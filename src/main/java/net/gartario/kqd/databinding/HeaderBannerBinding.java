package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of header_banner; the code reads none of its views.
 */
public abstract class HeaderBannerBinding extends ViewDataBinding {

    public HeaderBannerBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
