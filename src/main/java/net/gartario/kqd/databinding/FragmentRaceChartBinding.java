/*
 * Holds typed references to ten views of a chart screen layout, each set once through the
 * constructor; it binds no data, holds no variable and observes nothing.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbevia.lib_base.widgets.TrendView1;

/**
 * The views of fragment_race_chart, in the order FragmentRaceChartBindingImpl passes them.
 */
public abstract class FragmentRaceChartBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept as the concrete TrendView1 type so callers reach its own methods without a cast.
     */
    @NonNull
    public final TrendView1 trendView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    /**
     * All ten views arrive by position; the four LinearLayouts and the two TextViews share types,
     * so a caller that swaps two of them compiles yet fills the wrong fields.
     */
    public FragmentRaceChartBinding(Object _bindingComponent, View _root, LinearLayout linearLayout,
            LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
            NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            TrendView1 trendView, TextView textView, TextView textView2) {
        // Zero observed slots: no observable field is registered, so this base attaches no change
        // listener.
        super(_bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.trendView = trendView;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
