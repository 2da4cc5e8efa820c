/*
 * Exposes a layout's single RecyclerView as a final public field. The 0 passed up means the
 * binding observes no fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCommentReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityCommentReportBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

}
