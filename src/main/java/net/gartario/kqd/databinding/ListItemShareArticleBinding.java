package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_share_article; the code reads none of its views.
 */
public abstract class ListItemShareArticleBinding extends ViewDataBinding {

    public ListItemShareArticleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
