/*
 * Exposes typed references to the views of an info screen layout, such as a banner, a tab bar and
 * two lists, each set once through the constructor. It observes no data and holds no variables.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * The views of fragment_realinfo that the code reads. Callers name some views differently, so
 * those views have several fields: refreshLayout = swipeRefreshLayout = swipeRefresh.
 */
public abstract class FragmentRealinfoBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Assigned from the refreshLayout parameter, not one of its own, so calling setRefreshing
     * through any of the three names acts on one view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Banner banner;
    /**
     * Typed only as View, so any widget placed in that slot fits; a caller needing a specific
     * subtype must cast it.
     */
    @NonNull
    public final View bannerPlaceholder;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvUnlock;
    @NonNull
    public final TextView tvExpire;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final RecyclerView rvBroadcast;
    @NonNull
    public final RecyclerView rvDecision;
    @NonNull
    public final TextView btnChat;

    /**
     * Takes 14 views by position for 16 fields; six TextViews and two RecyclerViews share types,
     * so their order must match the caller's bindings index order exactly.
     */
    public FragmentRealinfoBinding(Object _bindingComponent, View _root, SwipeRefreshLayout refreshLayout,
            AppBarLayout appBarLayout, Banner banner, View bannerPlaceholder, ImageView ivVip,
            TextView tvUnlock, TextView tvExpire, TextView tvOpen, TextView tvStartTime, TextView tvEndDate,
            CommonTabLayout tabLayout, RecyclerView rvBroadcast, RecyclerView rvDecision,
            TextView btnChat) {
        // No observed slots, matching an Impl whose onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.bannerPlaceholder = bannerPlaceholder;
        this.ivVip = ivVip;
        this.tvUnlock = tvUnlock;
        this.tvExpire = tvExpire;
        this.tvOpen = tvOpen;
        this.tvStartTime = tvStartTime;
        this.tvEndDate = tvEndDate;
        this.tabLayout = tabLayout;
        this.rvBroadcast = rvBroadcast;
        this.rvDecision = rvDecision;
        this.btnChat = btnChat;
    }
}
