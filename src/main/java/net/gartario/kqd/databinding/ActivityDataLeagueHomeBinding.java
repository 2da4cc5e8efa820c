/*
 * Abstract binding that takes two TextViews, a SlidingTabLayout and a ViewPager from its subclass
 * and keeps them in final fields; no observable fields are tracked.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityDataLeagueHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView a;

    @NonNull
    public final SlidingTabLayout b;

    @NonNull
    public final TextView c;

    @NonNull
    public final ViewPager d;

    /** The same view as c, under the name some callers use. */
    @NonNull
    public final TextView titleView;

    public ActivityDataLeagueHomeBinding(Object _bindingComponent, View _root,
            TextView a,
            SlidingTabLayout b,
            TextView c,
            ViewPager d) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        // Assigned from the c parameter, and both fields are final, so the two names point at one
        // view for the binding's whole life.
        this.titleView = c;
    }
}
