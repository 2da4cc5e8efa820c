/*
 * Abstract binding that receives seven views from its subclass (an ImageView, a SegmentTabLayout,
 * four TextViews and a ViewPager2) and keeps them in final fields; it tracks no observable fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivityBasketTeamInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a;

    @NonNull
    public final SegmentTabLayout b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final ViewPager2 g;

    /**
     * The four TextView parameters c through f sit next to each other, so a caller that swaps two
     * of them still compiles but silently swaps the views.
     */
    public ActivityBasketTeamInfoBinding(Object _bindingComponent, View _root,
            ImageView a,
            SegmentTabLayout b,
            TextView c,
            TextView d,
            TextView e,
            TextView f,
            ViewPager2 g) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
