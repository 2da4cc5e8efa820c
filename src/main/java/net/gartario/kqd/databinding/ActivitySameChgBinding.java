/*
 * Abstract binding that exposes three views of its screen as final, non-null fields filled once by
 * the constructor: a TitleLayout header, a SwipeRefreshLayout and a RecyclerView. It tracks no
 * observable fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivitySameChgBinding extends ViewDataBinding {

    @NonNull
    public final TitleLayout layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout smartRefresh;

    /**
     * The arguments run layoutTitle, recyclerView, smartRefresh, which differs from the slot order
     * the concrete binding maps them in.
     */
    public ActivitySameChgBinding(Object _bindingComponent, View _root,
            TitleLayout layoutTitle,
            RecyclerView recyclerView,
            SwipeRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, 0);
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }
}
