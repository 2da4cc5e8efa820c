/*
 * Holds final, typed references to eight views of one layout, among them a Material TabLayout, a
 * RecyclerView, a SwipeRefreshLayout and a RoundTextView. FragmentDiscreateBindingImpl supplies
 * them after mapping the view tree.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundTextView;

public abstract class FragmentDiscreateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RoundTextView roundTextView;
    @NonNull
    public final TextView textView2;

    /**
     * The 0 passed up means this binding observes no fields. The fields are final and assigned
     * only here, in parameter order, which the subclass's casts must follow.
     */
    public FragmentDiscreateBinding(Object _bindingComponent, View _root, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, TextView textView, RoundTextView roundTextView, TextView textView2) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.roundTextView = roundTextView;
        this.textView2 = textView2;
    }

}
