/*
 * Holds typed references to an included swipe-refresh list binding, two date text views and a
 * title bar, all set by the subclass constructor. Zero local fields are observed.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivityUserPointBinding extends ViewDataBinding {

    /**
     * Holds a binding of the included layout rather than a plain view, so callers reach that
     * layout's views through it.
     */
    @NonNull
    public final IncludeSwiperefreshRecyclerviewBinding commonRecycleView;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final TitleLayout titleBar;

    public ActivityUserPointBinding(Object _bindingComponent, View _root,
            IncludeSwiperefreshRecyclerviewBinding commonRecycleView,
            TextView endDate,
            TextView startDate,
            TitleLayout titleBar) {
        super(_bindingComponent, _root, 0);
        this.commonRecycleView = commonRecycleView;
        this.endDate = endDate;
        this.startDate = startDate;
        this.titleBar = titleBar;
    }
}
