/*
 * Holds the four views of the user-decision-profile layout as final fields set once by the
 * constructor: an ImageView, a UserMemberPriceView from the project's own UI package, a
 * SwipeRefreshLayout and a TitleLayout.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;
import net.gartario.kqd.ui.additionalDiscount.UserMemberPriceView;

public abstract class ActivityUserDecisionProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVipDesc;

    @NonNull
    public final UserMemberPriceView memberPriceView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TitleLayout titleLayout;

    /**
     * Parameters follow alphabetical field order; each is stored as given, with no null check.
     */
    public ActivityUserDecisionProfileBinding(Object _bindingComponent, View _root,
            ImageView ivVipDesc,
            UserMemberPriceView memberPriceView,
            SwipeRefreshLayout swipeRefresh,
            TitleLayout titleLayout) {
        // 0: no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.ivVipDesc = ivVipDesc;
        this.memberPriceView = memberPriceView;
        this.swipeRefresh = swipeRefresh;
        this.titleLayout = titleLayout;
    }
}
