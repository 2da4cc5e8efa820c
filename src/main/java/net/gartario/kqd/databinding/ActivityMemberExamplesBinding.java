/*
 * Declares the binding type for a layout with a tab strip and a ViewPager2, keeping both as
 * required public fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabExPageLayout;

public abstract class ActivityMemberExamplesBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabExPageLayout tabPageLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMemberExamplesBinding(Object _bindingComponent, View _root
        , SlidingTabExPageLayout tabPageLayout, ViewPager2 viewPager
        ) {
        // The 0 passed up declares no observable local fields, so this binding registers no change
        // listeners.
        super(_bindingComponent, _root, 0);
        this.tabPageLayout = tabPageLayout;
        this.viewPager = viewPager;
    }
}
