/*
 * Exposes the views of an inflated layout, plus the binding of one included layout, as final
 * fields. The Impl subclass finds them and passes nine values to the constructor. Eight of them
 * are stored under two field names each, so, for example, contentLayout and srlRefresh always
 * refer to the same SwipeRefreshLayout; only viewPager has a single name.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * The views of live_zq_hy_qdsj that the code reads. Callers name some views differently, so those
 * views have several fields: emptyLayout = llStateContainer; contentLayout = srlRefresh;
 * headerLayout = llYpDataSummary; winRateLayout = llWinRatePredict; tvWinRate = tvInfoSummary;
 * tvRightPer = tvTipsNumPercentage; recyclerView = recyclerContainer; tabLayout = tabView.
 */
public abstract class LiveZqHyQdsjBinding extends ViewDataBinding {
    /**
     * A binding, not a view: the included layout's own binding, whose views are reached through
     * it.
     */
    @NonNull
    public final LayoutUserMemberProfileBinding emptyLayout;
    @NonNull
    public final LayoutUserMemberProfileBinding llStateContainer;
    @NonNull
    public final SwipeRefreshLayout contentLayout;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout llYpDataSummary;
    @NonNull
    public final LinearLayout winRateLayout;
    @NonNull
    public final LinearLayout llWinRatePredict;
    /**
     * tvWinRate and tvInfoSummary are one TextView; text set through either field shows in the
     * same place.
     */
    @NonNull
    public final TextView tvWinRate;
    @NonNull
    public final TextView tvInfoSummary;
    @NonNull
    public final TextView tvRightPer;
    @NonNull
    public final TextView tvTipsNumPercentage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerContainer;
    @NonNull
    public final SegmentTabLayout tabLayout;
    @NonNull
    public final SegmentTabLayout tabView;
    @NonNull
    public final ViewPager2 viewPager;

    public LiveZqHyQdsjBinding(Object _bindingComponent, View _root,
            LayoutUserMemberProfileBinding emptyLayout, SwipeRefreshLayout contentLayout,
            LinearLayout headerLayout, LinearLayout winRateLayout, TextView tvWinRate, TextView tvRightPer,
            RecyclerView recyclerView, SegmentTabLayout tabLayout, ViewPager2 viewPager) {
        // One observed local field, which is this included binding; the subclass gives it local
        // field id 0.
        super(_bindingComponent, _root, 1);
        this.emptyLayout = emptyLayout;
        // Each alias is assigned from the same parameter as its partner, so the two fields never
        // point to different objects; a new alias needs its own assignment here.
        this.llStateContainer = emptyLayout;
        this.contentLayout = contentLayout;
        this.srlRefresh = contentLayout;
        this.headerLayout = headerLayout;
        this.llYpDataSummary = headerLayout;
        this.winRateLayout = winRateLayout;
        this.llWinRatePredict = winRateLayout;
        this.tvWinRate = tvWinRate;
        this.tvInfoSummary = tvWinRate;
        this.tvRightPer = tvRightPer;
        this.tvTipsNumPercentage = tvRightPer;
        this.recyclerView = recyclerView;
        this.recyclerContainer = recyclerView;
        this.tabLayout = tabLayout;
        this.tabView = tabLayout;
        this.viewPager = viewPager;
    }
}
