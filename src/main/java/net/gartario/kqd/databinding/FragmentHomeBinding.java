/*
 * Holds the nested binding of an included layout and a TitleLayout as final fields. Passing 1 to
 * the superclass reserves one observed local field, which FragmentHomeBindingImpl uses to watch
 * the included binding.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final IncludeSwiperefreshRecyclerviewBinding includeSwiperefreshRecyclerview;
    @NonNull
    public final TitleLayout titleLayout;

    /**
     * The included binding must already be built when passed in, because it is stored as is.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, IncludeSwiperefreshRecyclerviewBinding includeSwiperefreshRecyclerview, TitleLayout titleLayout) {
        super(_bindingComponent, _root, 1);
        this.includeSwiperefreshRecyclerview = includeSwiperefreshRecyclerview;
        this.titleLayout = titleLayout;
    }

}
