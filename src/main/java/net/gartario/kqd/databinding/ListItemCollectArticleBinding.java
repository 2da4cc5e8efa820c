package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_collect_article; the code reads none of its views.
 */
public abstract class ListItemCollectArticleBinding extends ViewDataBinding {

    public ListItemCollectArticleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
