package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.SlidingTabLayout2;

public abstract class FragmentMatchBinding extends ViewDataBinding {

    /** The same view as filterButton, under the name some callers use. */
    @NonNull
    public final TextView filterBtn;

    @NonNull
    public final TextView filterButton;

    @NonNull
    public final SegmentTabLayout filterTabLayout;

    /** The same view as historyButton, under the name some callers use. */
    @NonNull
    public final TextView historyBtn;

    @NonNull
    public final TextView historyButton;

    /** The same view as resetButton, under the name some callers use. */
    @NonNull
    public final TextView refreshBtn;

    @NonNull
    public final TextView resetButton;

    /** The same view as settingButton, under the name some callers use. */
    @NonNull
    public final TextView settingBtn;

    @NonNull
    public final TextView settingButton;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMatchBinding(Object _bindingComponent, View _root,
            TextView filterButton,
            SegmentTabLayout filterTabLayout,
            TextView historyButton,
            TextView resetButton,
            TextView settingButton,
            SlidingTabLayout2 tabLayout,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.filterButton = filterButton;
        this.filterTabLayout = filterTabLayout;
        this.historyButton = historyButton;
        this.resetButton = resetButton;
        this.settingButton = settingButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.filterBtn = filterButton;
        this.historyBtn = historyButton;
        this.refreshBtn = resetButton;
        this.settingBtn = settingButton;
    }
}
