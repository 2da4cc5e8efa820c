/*
 * Holds typed references to ten views of one layout: a Banner, an ImageView, a RoundLinearLayout,
 * a SlidingTabLayout2, four TextViews, a ViewPager2 and a plain View. The class is abstract, so a
 * subclass supplies the views. Its constructor stores each argument in the same-named field and
 * registers no observed fields with the superclass.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout2;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.youth.banner.Banner;

/**
 * profileLayout holds the four btnProfile shortcuts; each is named by its own code, not by the
 * page it opens.
 */
public abstract class FragmentDecisionBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView bannerPlaceholder;

    @NonNull
    public final RoundLinearLayout profileLayout;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final TextView btnProfile25;

    @NonNull
    public final TextView btnProfile30;

    @NonNull
    public final TextView btnProfile31;

    @NonNull
    public final TextView btnProfile23;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View statusBarSpacer;

    /**
     * The four btnProfile arguments come in the order 25, 30, 31, 23, not in numeric order. They
     * share the TextView type, so a mix-up still compiles and files a view under the wrong name.
     */
    public FragmentDecisionBinding(Object _bindingComponent, View _root, Banner banner,
            ImageView bannerPlaceholder, RoundLinearLayout profileLayout, SlidingTabLayout2 tabLayout,
            TextView btnProfile25, TextView btnProfile30, TextView btnProfile31,
            TextView btnProfile23, ViewPager2 viewPager, View statusBarSpacer) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
        this.bannerPlaceholder = bannerPlaceholder;
        this.profileLayout = profileLayout;
        this.tabLayout = tabLayout;
        this.btnProfile25 = btnProfile25;
        this.btnProfile30 = btnProfile30;
        this.btnProfile31 = btnProfile31;
        this.btnProfile23 = btnProfile23;
        this.viewPager = viewPager;
        this.statusBarSpacer = statusBarSpacer;
    }
}
