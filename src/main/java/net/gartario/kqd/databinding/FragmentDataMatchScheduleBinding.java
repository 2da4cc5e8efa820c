/*
 * Holds final, typed references to seven views of one layout: two RoundTextViews, two ImageViews,
 * a RecyclerView, a SwipeRefreshLayout and a RelativeLayout. FragmentDataMatchScheduleBindingImpl
 * fills them from the mapped view tree.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kproduce.roundcorners.RoundTextView;

public abstract class FragmentDataMatchScheduleBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView roundTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RoundTextView roundTextView2;
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The 0 passed up means no fields are observed. Every field is final and set only here, so
     * each reference stays fixed for the life of the binding. The parameter order differs from the
     * declaration order, and the subclass passes slots in this parameter order.
     */
    public FragmentDataMatchScheduleBinding(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, RoundTextView roundTextView, ImageView imageView, ImageView imageView2, RoundTextView roundTextView2, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.roundTextView = roundTextView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.roundTextView2 = roundTextView2;
        this.relativeLayout = relativeLayout;
    }

}
