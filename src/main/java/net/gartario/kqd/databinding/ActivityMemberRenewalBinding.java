/*
 * Declares the binding type for a layout with an action button, an image, a rule area, a list, a
 * tab strip and a ConstraintLayout. It keeps each as a required public field set once in the
 * constructor.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabExPageLayout;
import com.kproduce.roundcorners.RoundTextView;

import net.gartario.kqd.ui.rulelayout.CommonRuleLayout;

public abstract class ActivityMemberRenewalBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CommonRuleLayout ruleLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SlidingTabExPageLayout tabPageLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order puts rootLayout first even though it is declared last. Callers must
     * follow this order, and the two ImageView-free neighbours still need the right types to
     * compile.
     */
    public ActivityMemberRenewalBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, RoundTextView actionButton, ImageView imageView, CommonRuleLayout ruleLayout, RecyclerView recyclerView, SlidingTabExPageLayout tabPageLayout
        ) {
        // The 0 declares no observable local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.ruleLayout = ruleLayout;
        this.recyclerView = recyclerView;
        this.tabPageLayout = tabPageLayout;
    }
}
