/*
 * Abstract binding whose only field, refreshLayout, is the child binding of an included layout
 * rather than a plain view. It is set once by the constructor, and no observable fields are
 * tracked.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {

    @NonNull
    public final IncludeSwiperefreshRecyclerviewBinding refreshLayout;

    public ActivitySearchResultBinding(Object _bindingComponent, View _root,
            IncludeSwiperefreshRecyclerviewBinding refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
    }
}
