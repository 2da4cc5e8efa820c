package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_article; the code reads none of its views.
 */
public abstract class ListItemArticleBinding extends ViewDataBinding {

    public ListItemArticleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
