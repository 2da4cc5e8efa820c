/*
 * Exposes a PhotoView, the zoomable image view of the chrisbanes PhotoView library, as the
 * binding's only field, assigned once by the subclass constructor.
 */
package net.gartario.kqd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The views of popup_photo_scale_layout that the code reads.
 */
public abstract class PopupCaldeRixLayoutBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;

    public PopupCaldeRixLayoutBinding(Object _bindingComponent, View _root, PhotoView photoView) {
        super(_bindingComponent, _root, 0);
        this.photoView = photoView;
    }
}
