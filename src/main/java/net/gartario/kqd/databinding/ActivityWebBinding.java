/*
 * Base binding holding the frame container and the title layout, both passed in by the subclass
 * constructor; it observes no local fields.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;

public abstract class ActivityWebBinding extends ViewDataBinding {

    /**
     * Declared non-null and final, so it is assigned once, in the constructor.
     */
    @NonNull
    public final FrameLayout flWebContainer;

    @NonNull
    public final TitleLayout titleLayout;

    public ActivityWebBinding(Object _bindingComponent, View _root,
            FrameLayout flWebContainer,
            TitleLayout titleLayout) {
        super(_bindingComponent, _root, 0);
        this.flWebContainer = flWebContainer;
        this.titleLayout = titleLayout;
    }
}
