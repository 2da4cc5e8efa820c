/*
 * Holds thirteen typed view references from one layout, using platform widgets alongside Material,
 * RecyclerView, SwipeRefreshLayout, ViewPager2 and third-party view classes. The class is
 * abstract, so a concrete subclass finds the views and passes them in. The superclass is told
 * there are zero observed fields, and nothing here sets view content.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.youth.banner.Banner;

public abstract class FragmentCommunityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout a;

    @NonNull
    public final Banner b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final RelativeLayout f;

    @NonNull
    public final SwipeRefreshLayout g;

    @NonNull
    public final RecyclerView h;

    @NonNull
    public final SlidingTabLayout2 i;

    @NonNull
    public final TextView j;

    @NonNull
    public final RoundTextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final ViewPager2 m;

    /**
     * Views are matched to fields a to m by position only. c, d and e are all ImageViews, and j
     * and l are both TextViews, so swapping any of these still compiles but stores a view under
     * the wrong field.
     */
    public FragmentCommunityBinding(Object _bindingComponent, View _root,
            AppBarLayout a,
            Banner b,
            ImageView c,
            ImageView d,
            ImageView e,
            RelativeLayout f,
            SwipeRefreshLayout g,
            RecyclerView h,
            SlidingTabLayout2 i,
            TextView j,
            RoundTextView k,
            TextView l,
            ViewPager2 m) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
