/*
 * Exposes eight views of a layout as final public fields, two of them also under a second name.
 * The 0 passed up means no fields are observed.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundTextView;

public abstract class ActivityCommunityAddVlogBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final RoundTextView roundTextView;

  /** The screen's names for the first step (scrollView) and the next step (linearLayout). */
  @NonNull
  public final ScrollView svFirst;

  @NonNull
  public final LinearLayout llNext;

  /**
   * ActivityCommunityAddVlogBindingImpl passes slots 3, 7, 4, 2, 5, 9, 11 and 6 in this parameter
   * order, so the order here and those casts must stay in step.
   */
  public ActivityCommunityAddVlogBinding(Object _bindingComponent, View _root,
      EditText editText, LinearLayout linearLayout, RecyclerView recyclerView, ScrollView scrollView,
      ImageView imageView, TextView primaryTextView, TextView secondaryTextView,
      RoundTextView roundTextView) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.roundTextView = roundTextView;
    // svFirst and scrollView are the same object, as are llNext and linearLayout. Visibility or
    // content changed through one name shows through the other.
    this.svFirst = scrollView;
    this.llNext = linearLayout;
  }

}
