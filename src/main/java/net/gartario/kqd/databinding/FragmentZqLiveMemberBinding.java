package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

import net.gartario.kqd.ui.rulelayout.CommonRuleLayout;

/**
 * The views of fragment_zq_live_member that HuiyuanFragment reads: b the package purchase panel, c
 * the single-model offer, d the VIP prompt, e the pay button, f the bottom bar (in the root
 * RelativeLayout), g the agreement, h the tabs, i the VIP match count, j the pages.
 */
public abstract class FragmentZqLiveMemberBinding extends ViewDataBinding {
    @NonNull
    public final TextView i;
    @NonNull
    public final SegmentTabLayout h;
    @NonNull
    public final ViewPager2 j;
    @NonNull
    public final LayoutCustomeUserMemberBinding b;
    @NonNull
    public final LayoutUserDecisionProfileBinding c;
    @NonNull
    public final LayoutUserMemberProfileBinding d;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final CommonRuleLayout g;
    @NonNull
    public final TextView e;

    public FragmentZqLiveMemberBinding(Object _bindingComponent, View _root, TextView i, SegmentTabLayout h,
            ViewPager2 j, LayoutCustomeUserMemberBinding b, LayoutUserDecisionProfileBinding c,
            LayoutUserMemberProfileBinding d, LinearLayout f, CommonRuleLayout g, TextView e) {
        super(_bindingComponent, _root, 3);
        this.i = i;
        this.h = h;
        this.j = j;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.e = e;
    }
}
