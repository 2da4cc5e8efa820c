/*
 * Exposes the two views of the update-user-profile layout, an EditText and a TitleLayout, as final
 * fields set once by the constructor.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivityUpdateUserProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TitleLayout titleBar;

    /**
     * etContent precedes titleBar by name order, and the subclass passes them in that order.
     */
    public ActivityUpdateUserProfileBinding(Object _bindingComponent, View _root,
            EditText etContent,
            TitleLayout titleBar) {
        super(_bindingComponent, _root, 0);
        this.etContent = etContent;
        this.titleBar = titleBar;
    }
}
