/*
 * Abstract binding holding four views handed in by its subclass (a TitleLayout, a RecyclerView, an
 * ImageView and a SwipeRefreshLayout), each kept in a final field; it tracks no observable fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivityDiscreteChgBinding extends ViewDataBinding {

    @NonNull
    public final TitleLayout layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView scrollTop;

    @NonNull
    public final SwipeRefreshLayout smartRefresh;

    public ActivityDiscreteChgBinding(Object _bindingComponent, View _root,
            TitleLayout layoutTitle,
            RecyclerView recyclerView,
            ImageView scrollTop,
            SwipeRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, 0);
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.scrollTop = scrollTop;
        // smartRefresh holds a SwipeRefreshLayout, so refresh handling goes through that class's
        // API whatever the field name suggests.
        this.smartRefresh = smartRefresh;
    }
}
