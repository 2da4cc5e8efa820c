package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import net.gartario.kqd.ui.main.match.detail.member.VipShopListView;

/**
 * The single-model offer of the member tabs: a the model's picture, b its packages.
 */
public abstract class LayoutUserDecisionProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final VipShopListView b;

    public LayoutUserDecisionProfileBinding(Object _bindingComponent, View _root, ImageView a,
            VipShopListView b) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
    }
}
