/*
 * Holds the five views of layout_title. They are set once, by the constructor, from what
 * LayoutTitleBindingImpl passes in.
 */
package com.evbevia.lib_base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_title: the title bar that TitleLayout inflates into itself.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    public LayoutTitleBinding(Object bindingComponent, View root, ConstraintLayout clTitle, ImageView ivBack,
            ImageView ivRight, TextView tvRight, TextView tvTitle) {
        // The 0 is the count of observed fields, since this layout binds no variables.
        super(bindingComponent, root, 0);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
}
