/*
 * Gives the match detail screen typed, non-null handles to its views: paired normal and Small
 * logos and match status, back, share and favourite controls, loading and buffering indicators,
 * and a video player with a separate control panel. It also holds a web view and a tab strip with
 * its pager. A concrete subclass passes the views in constructor order and each is stored once.
 * ActivityMatchBasketDetailBinding declares the same views in the same order and adds the ivFocus
 * alias; no observable fields are tracked here.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.evbevia.lib_base.ijkplayer.VideoPlayer;
import com.evbevia.lib_base.widgets.CheckedImageView;
import com.evbevia.lib_base.widgets.CircleImageView;
import com.evbevia.lib_base.widgets.CollapsingWebView;
import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.gartario.kqd.ui.main.match.detail.player.VideoPlayerControllerPanel;

/**
 * The match header (layoutMatchInfo), the collapsed bar (layoutTopBar with layoutToolbarInfo),
 * the animation (layoutWeb) and video (layoutVideo) players, and the tabs with their pages.
 */
public abstract class ActivityMatchDetailBinding extends ViewDataBinding {

    /**
     * An ImageView despite its layout prefix, so ViewGroup methods are not available on it.
     */
    @NonNull
    public final ImageView layoutBuffering;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final CircleImageView ivAwayLogo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CheckedImageView ivFavorite;

    @NonNull
    public final CircleImageView ivHomeLogo;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ImageView ivShare;

    /**
     * Typed ImageView although named like a button; no click handling is set up here.
     */
    @NonNull
    public final ImageView btnPlan;

    /**
     * The Small logos are separate constructor arguments from ivAwayLogo and ivHomeLogo. Each must
     * be filled on its own unless the same view was passed twice.
     */
    @NonNull
    public final CircleImageView ivAwayLogoSmall;

    @NonNull
    public final CircleImageView ivHomeLogoSmall;

    @NonNull
    public final LinearLayout layoutWeb;

    @NonNull
    public final ConstraintLayout layoutMatchInfo;

    @NonNull
    public final Toolbar layoutTopBar;

    @NonNull
    public final FrameLayout layoutVideo;

    @NonNull
    public final LinearLayout layoutToolbarInfo;

    /**
     * SlidingTabLayout2 is the tab strip built for a ViewPager2 like viewPager below. The two are
     * stored independently and this class does not link them.
     */
    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvAnimationLive;

    @NonNull
    public final TextView tvAwayName;

    @NonNull
    public final TextView tvHomeName;

    @NonNull
    public final TextView tvVideoLive;

    @NonNull
    public final TextView tvMatchStatus;

    @NonNull
    public final TextView tvLeagueTime;

    @NonNull
    public final TextView tvAwayScore;

    @NonNull
    public final TextView tvHomeScore;

    @NonNull
    public final TextView tvMatchStatusSmall;

    /**
     * The control panel is kept apart from vpVideo, and this class makes no connection between
     * them.
     */
    @NonNull
    public final VideoPlayerControllerPanel controllerPanel;

    /**
     * Held only as a View, so anything beyond View methods needs a cast.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final VideoPlayer vpVideo;

    @NonNull
    public final CollapsingWebView webView;

    /**
     * The thirty-four view arguments include ten TextView, five ImageView and four
     * CircleImageView. Same-typed arguments swapped by a caller would compile yet bind the wrong
     * views, so callers must keep this exact order.
     */
    public ActivityMatchDetailBinding(Object _bindingComponent, View _root,
            ImageView layoutBuffering,
            AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar,
            FrameLayout layoutLoading,
            CircleImageView ivAwayLogo,
            ImageView ivBack,
            CheckedImageView ivFavorite,
            CircleImageView ivHomeLogo,
            ImageView ivLoading,
            ImageView ivShare,
            ImageView btnPlan,
            CircleImageView ivAwayLogoSmall,
            CircleImageView ivHomeLogoSmall,
            LinearLayout layoutWeb,
            ConstraintLayout layoutMatchInfo,
            Toolbar layoutTopBar,
            FrameLayout layoutVideo,
            LinearLayout layoutToolbarInfo,
            SlidingTabLayout2 tabLayout,
            TextView tvScore,
            TextView tvAnimationLive,
            TextView tvAwayName,
            TextView tvHomeName,
            TextView tvVideoLive,
            TextView tvMatchStatus,
            TextView tvLeagueTime,
            TextView tvAwayScore,
            TextView tvHomeScore,
            TextView tvMatchStatusSmall,
            VideoPlayerControllerPanel controllerPanel,
            View viewDivider,
            ViewPager2 viewPager,
            VideoPlayer vpVideo,
            CollapsingWebView webView) {
        // Passes zero observable fields; there is no @Bindable variable, so no field listeners are
        // set up.
        super(_bindingComponent, _root, 0);
        this.layoutBuffering = layoutBuffering;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.layoutLoading = layoutLoading;
        this.ivAwayLogo = ivAwayLogo;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.ivHomeLogo = ivHomeLogo;
        this.ivLoading = ivLoading;
        this.ivShare = ivShare;
        this.btnPlan = btnPlan;
        this.ivAwayLogoSmall = ivAwayLogoSmall;
        this.ivHomeLogoSmall = ivHomeLogoSmall;
        this.layoutWeb = layoutWeb;
        this.layoutMatchInfo = layoutMatchInfo;
        this.layoutTopBar = layoutTopBar;
        this.layoutVideo = layoutVideo;
        this.layoutToolbarInfo = layoutToolbarInfo;
        this.tabLayout = tabLayout;
        this.tvScore = tvScore;
        this.tvAnimationLive = tvAnimationLive;
        this.tvAwayName = tvAwayName;
        this.tvHomeName = tvHomeName;
        this.tvVideoLive = tvVideoLive;
        this.tvMatchStatus = tvMatchStatus;
        this.tvLeagueTime = tvLeagueTime;
        this.tvAwayScore = tvAwayScore;
        this.tvHomeScore = tvHomeScore;
        this.tvMatchStatusSmall = tvMatchStatusSmall;
        this.controllerPanel = controllerPanel;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
        this.vpVideo = vpVideo;
        this.webView = webView;
    }
}
