/*
 * Exposes a layout's RecyclerView, SwipeRefreshLayout and TitleLayout as final public fields, set
 * once in the constructor, with no observed fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivityCommonRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /** The name DispatchingObserver uses for swipeRefreshLayout. */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  public ActivityCommonRecyclerviewBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TitleLayout titleLayout) {
    // The 0 passed up tells ViewDataBinding there are no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    // Both refresh fields hold the same object, so a change made through either name shows through
    // the other.
    this.swipeRefresh = swipeRefreshLayout;
    this.titleLayout = titleLayout;
  }

}
