/*
 * Holds eleven typed view references from one layout: three CircleProgressBar fields, one
 * SegmentTabLayout, one RecyclerView and six TextViews. The class is abstract, so a subclass
 * supplies the views, and the constructor stores each one in the field of the same name. No fields
 * are observed.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.CircleProgressBar;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class FenxiLqCjdbBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressBar a;

    @NonNull
    public final CircleProgressBar b;

    @NonNull
    public final CircleProgressBar c;

    @NonNull
    public final SegmentTabLayout d;

    @NonNull
    public final RecyclerView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    /**
     * Arguments are matched by position alone. The six TextView parameters f to k share a type, so
     * passing two of them in swapped order still compiles but stores views under the wrong fields.
     */
    public FenxiLqCjdbBinding(Object _bindingComponent, View _root,
            CircleProgressBar a,
            CircleProgressBar b,
            CircleProgressBar c,
            SegmentTabLayout d,
            RecyclerView e,
            TextView f,
            TextView g,
            TextView h,
            TextView i,
            TextView j,
            TextView k) {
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
    }
}
