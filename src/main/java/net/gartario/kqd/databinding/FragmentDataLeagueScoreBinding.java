/*
 * Holds final, typed references to six views of one layout, so callers reach them without lookups
 * by id. FragmentDataLeagueScoreBindingImpl supplies them after mapping the view tree.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentDataLeagueScoreBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textView;

    /**
     * The 0 passed up is the count of observed local fields, so this binding never receives
     * field-change callbacks. Arguments arrive in a different order from the field declarations;
     * the subclass must match this parameter order.
     */
    public FragmentDataLeagueScoreBinding(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefresh, LinearLayout linearLayout, FrameLayout frameLayout, RadioGroup radioGroup, RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
