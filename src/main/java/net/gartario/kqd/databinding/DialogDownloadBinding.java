/*
 * Holds typed references to seven child views of one dialog layout, and keeps a second name for
 * one of them. The class is abstract, so a concrete subclass finds the views and passes them to
 * the constructor. It observes no fields, as the zero count given to the superclass shows, and it
 * sets no view content.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDownloadBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final ProgressBar progressBar;

    /** The same view as layoutProgress, under the name some callers use. */
    @NonNull
    public final LinearLayout progressView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    public DialogDownloadBinding(Object _bindingComponent, View _root,
            TextView btnConfirm,
            ImageView ivClose,
            LinearLayout layoutProgress,
            ProgressBar progressBar,
            TextView tvContent,
            TextView tvProgress,
            TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        // progressView has no parameter of its own and takes the layoutProgress argument, so both
        // fields always refer to the same LinearLayout.
        this.progressView = layoutProgress;
    }
}
