/*
 * Exposes a layout's views, plus the binding of an included layout, as final public fields; the
 * nested binding is reachable under two names.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;

public abstract class ActivityCommunitySimpleDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView roundTextView;

  @NonNull
  public final ItemCommunityVlogListBinding itemVlogList;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundButton roundButton;

  /** The screen's name for itemVlogList. */
  @NonNull
  public final ItemCommunityVlogListBinding inCommunityItem;

  public ActivityCommunitySimpleDetailBinding(Object _bindingComponent, View _root,
      RoundTextView roundTextView, ItemCommunityVlogListBinding itemVlogList,
      LinearLayout linearLayout, RecyclerView recyclerView, RoundButton roundButton) {
    // The 1 passed up reserves one local field for observation, unlike the 0 used by the other
    // bindings here.
    super(_bindingComponent, _root, 1);
    this.roundTextView = roundTextView;
    this.itemVlogList = itemVlogList;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.roundButton = roundButton;
    // Both names refer to the same nested ItemCommunityVlogListBinding, so its views are reached
    // identically through either.
    this.inCommunityItem = itemVlogList;
  }
}
