package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_profit_item; the code reads none of its views.
 */
public abstract class ItemProfitItemBinding extends ViewDataBinding {

    public ItemProfitItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
