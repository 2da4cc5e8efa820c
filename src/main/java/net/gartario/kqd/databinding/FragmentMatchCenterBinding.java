/*
 * Holds six typed view references from one layout: three TextViews, a RadioGroup, a
 * SlidingTabLayout2 and a ViewPager2. The class is abstract, so a subclass supplies the views. The
 * constructor stores each argument in the same-named field and registers no observed fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout2;

public abstract class FragmentMatchCenterBinding extends ViewDataBinding {

    @NonNull
    public final TextView history;

    @NonNull
    public final TextView icFilter;

    @NonNull
    public final TextView settings;

    @NonNull
    public final RadioGroup showType;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final ViewPager2 vp;

    /**
     * history, icFilter and settings share a type, so only their position keeps them apart.
     */
    public FragmentMatchCenterBinding(Object _bindingComponent, View _root,
            TextView history,
            TextView icFilter,
            TextView settings,
            RadioGroup showType,
            SlidingTabLayout2 tabLayout,
            ViewPager2 vp) {
        super(_bindingComponent, _root, 0);
        this.history = history;
        this.icFilter = icFilter;
        this.settings = settings;
        this.showType = showType;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }
}
