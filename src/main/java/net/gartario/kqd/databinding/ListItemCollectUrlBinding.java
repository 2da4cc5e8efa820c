package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import net.gartario.kqd.data.bean.CollectUrl;

/**
 * Binding of list_item_collect_url: a collected site, its name and address, and the button that removes it (variable collectUrl).
 */
public abstract class ListItemCollectUrlBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemCollectUrlName;

    @NonNull
    public final TextView itemCollectUrlLink;

    @Bindable
    protected CollectUrl collectUrl;

    public ListItemCollectUrlBinding(Object _bindingComponent, View _root, TextView itemCollectUrlName, TextView itemCollectUrlLink) {
        super(_bindingComponent, _root, 0);
        this.itemCollectUrlName = itemCollectUrlName;
        this.itemCollectUrlLink = itemCollectUrlLink;
    }
}
