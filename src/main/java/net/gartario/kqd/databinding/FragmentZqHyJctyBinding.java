package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_zq_hy_jcty that LotteryCompetFragment reads: a the container of the pages,
 * b its header (holding title and find_live_arrow), c the single-model offer, d the VIP prompt, e
 * the refresh layout.
 */
public abstract class FragmentZqHyJctyBinding extends ViewDataBinding {
    @NonNull
    public final LayoutUserDecisionProfileBinding c;
    @NonNull
    public final LayoutUserMemberProfileBinding d;
    @NonNull
    public final SwipeRefreshLayout e;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final LinearLayout a;

    public FragmentZqHyJctyBinding(Object _bindingComponent, View _root, LayoutUserDecisionProfileBinding c,
            LayoutUserMemberProfileBinding d, SwipeRefreshLayout e, LinearLayout b, LinearLayout a) {
        super(_bindingComponent, _root, 2);
        this.c = c;
        this.d = d;
        this.e = e;
        this.b = b;
        this.a = a;
    }
}
