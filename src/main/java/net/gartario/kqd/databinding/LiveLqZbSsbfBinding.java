/*
 * Holds the logo ImageViews and name TextViews of the home and away sides in live_lq_zb_ssbf; the
 * binding itself never writes them.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of live_lq_zb_ssbf that the code reads.
 */
public abstract class LiveLqZbSsbfBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeLogo;
    @NonNull
    public final TextView tvHomeName;
    @NonNull
    public final TextView tvAwayName;
    @NonNull
    public final ImageView ivAwayLogo;

    public LiveLqZbSsbfBinding(Object _bindingComponent, View _root, ImageView ivHomeLogo,
            TextView tvHomeName, TextView tvAwayName, ImageView ivAwayLogo) {
        // Zero observed local fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.ivHomeLogo = ivHomeLogo;
        this.tvHomeName = tvHomeName;
        this.tvAwayName = tvAwayName;
        this.ivAwayLogo = ivAwayLogo;
    }
}
