/*
 * Gives collected-article rows direct handles to three TextViews and keeps the bound
 * CollectArticle in a protected field. The field is @Bindable, so it is reachable as
 * BR.collectArticle; the Impl's setVariable fills it and executeBindings reads it. The 0 passed to
 * the superclass means no observable fields are watched.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import net.gartario.kqd.data.bean.CollectArticle;

/**
 * Binding of list_item_collect_article: a collected article, its title, author and date (variable collectArticle).
 */
public abstract class ListItemCollectArticleBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemCollectTvTitle;

    @NonNull
    public final TextView itemCollectTvAuthor;

    @NonNull
    public final TextView itemCollectTvDate;

    @Bindable
    protected CollectArticle collectArticle;

    public ListItemCollectArticleBinding(Object _bindingComponent, View _root, TextView itemCollectTvTitle, TextView itemCollectTvAuthor, TextView itemCollectTvDate) {
        super(_bindingComponent, _root, 0);
        this.itemCollectTvTitle = itemCollectTvTitle;
        this.itemCollectTvAuthor = itemCollectTvAuthor;
        this.itemCollectTvDate = itemCollectTvDate;
    }
}
