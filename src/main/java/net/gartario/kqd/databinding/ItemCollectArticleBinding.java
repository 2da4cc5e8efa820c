package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_collect_article; the code reads none of its views.
 */
public abstract class ItemCollectArticleBinding extends ViewDataBinding {

    public ItemCollectArticleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
