package net.gartario.kqd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_video_player_controller; the code reads none of its views.
 */
public abstract class LayoutVideoPlayerControllerBinding extends ViewDataBinding {

    public LayoutVideoPlayerControllerBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
