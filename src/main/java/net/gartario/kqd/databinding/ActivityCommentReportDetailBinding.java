/*
 * Exposes five views of a layout as final public fields assigned once: an EditText, a
 * RecyclerView, an ImageView, a RoundTextView and a TextView. The 0 passed up means no fields are
 * observed.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundTextView;

public abstract class ActivityCommentReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundTextView roundTextView;

  @NonNull
  public final TextView textView;

  /**
   * Parameter order must match the casts in ActivityCommentReportDetailBindingImpl, which passes
   * slots 5, 7, 6, 8 and 4 in this order.
   */
  public ActivityCommentReportDetailBinding(Object _bindingComponent, View _root,
      EditText editText, RecyclerView recyclerView, ImageView imageView,
      RoundTextView roundTextView, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.roundTextView = roundTextView;
    this.textView = textView;
  }

}
