package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * The views of item_value_item that ValueTeamView reads: a the arrow, b the result block, c the
 * list, d the tabs, e the header that folds the pages, f the result, g the accuracy, h the pages.
 */
public abstract class ItemValueItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final ImageView a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final RecyclerView c;
    @NonNull
    public final SegmentTabLayout d;
    @NonNull
    public final ViewPager2 h;

    public ItemValueItemBinding(Object _bindingComponent, View _root, LinearLayout e, ImageView a,
            LinearLayout b, TextView f, TextView g, RecyclerView c, SegmentTabLayout d, ViewPager2 h) {
        super(_bindingComponent, _root, 0);
        this.e = e;
        this.a = a;
        this.b = b;
        this.f = f;
        this.g = g;
        this.c = c;
        this.d = d;
        this.h = h;
    }
}
