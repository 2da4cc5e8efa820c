/*
 * Holds typed references to nine views of one inflated layout so callers can use them without
 * looking them up. LiveZqHyJqyjLsjqfxBindingImpl finds the views and passes them to the
 * constructor, which stores each once and stores the content layout under two field names.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.lib_base.widgets.CircleProgressBar;

/**
 * The views of live_zq_hy_jqyj_lsjqfx that the code reads. Callers name some views differently, so
 * those views have several fields: contentLayout = layoutContent.
 */
public abstract class LiveZqHyJqyjLsjqfxBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ImageView ivHomeTeamIcon;
    @NonNull
    public final TextView tvHomeName;
    @NonNull
    public final CircleProgressBar pbHomeCirecle;
    @NonNull
    public final ImageView ivAwayTeamIcon;
    @NonNull
    public final TextView tvAwayName;
    @NonNull
    public final CircleProgressBar pbAwayCirecle;
    @NonNull
    public final TextView tvHomeCon;
    @NonNull
    public final RecyclerView recyclerView;

    public LiveZqHyJqyjLsjqfxBinding(Object _bindingComponent, View _root, LinearLayout contentLayout,
            ImageView ivHomeTeamIcon, TextView tvHomeName, CircleProgressBar pbHomeCirecle,
            ImageView ivAwayTeamIcon, TextView tvAwayName, CircleProgressBar pbAwayCirecle,
            TextView tvHomeCon, RecyclerView recyclerView) {
        // The third argument is the count of observed local fields; zero means this binding
        // watches no observable data.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        // layoutContent is an alias of contentLayout: both fields hold the same LinearLayout, so a
        // caller may use either name and sees the same view.
        this.layoutContent = contentLayout;
        this.ivHomeTeamIcon = ivHomeTeamIcon;
        this.tvHomeName = tvHomeName;
        this.pbHomeCirecle = pbHomeCirecle;
        this.ivAwayTeamIcon = ivAwayTeamIcon;
        this.tvAwayName = tvAwayName;
        this.pbAwayCirecle = pbAwayCirecle;
        this.tvHomeCon = tvHomeCon;
        this.recyclerView = recyclerView;
    }
}
