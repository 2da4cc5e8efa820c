/*
 * Holds typed references to four views of a schedule or result list layout, set once by the
 * constructor, and binds no data.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of fragment_schedule_or_result that the code reads.
 */
public abstract class FragmentScheduleOrResultBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView dateButton;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order must follow the caller's bindings slots 1 to 4; the root is not among them.
     */
    public FragmentScheduleOrResultBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
            TextView dateButton, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        // Zero observed slots; nothing observable is registered.
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.dateButton = dateButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
