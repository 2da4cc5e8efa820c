/*
 * Gives list rows direct access to the article title and collect views, and holds the bound
 * Article for the Impl's setVariable to write and executeBindings to read. The field is @Bindable,
 * so BR.article names it.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import net.gartario.kqd.data.bean.Article;

/**
 * Binding of list_item_article: an article's title and its collect toggle (variable article).
 */
public abstract class ListItemArticleBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemArticleTitle;

    @NonNull
    public final TextView itemArticleCollect;

    @Bindable
    protected Article article;

    public ListItemArticleBinding(Object _bindingComponent, View _root, TextView itemArticleTitle, TextView itemArticleCollect) {
        super(_bindingComponent, _root, 0);
        this.itemArticleTitle = itemArticleTitle;
        this.itemArticleCollect = itemArticleCollect;
    }
}
