/*
 * Holds the nine views of the user-info-edit layout as final fields: five RelativeLayouts, three
 * TextViews and one ImageView. Four of the RelativeLayout names end in Rl and share their stem
 * with a TextView or ImageView field; userPswRl has no such partner.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserInfoEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView bindPhone;

    @NonNull
    public final RelativeLayout bindPhoneRl;

    @NonNull
    public final ImageView headImg;

    @NonNull
    public final RelativeLayout headImgRl;

    @NonNull
    public final TextView myProfile;

    @NonNull
    public final RelativeLayout myProfileRl;

    @NonNull
    public final TextView userNickName;

    @NonNull
    public final RelativeLayout userNickNameRl;

    @NonNull
    public final RelativeLayout userPswRl;

    /**
     * Parameters follow alphabetical field order, which keeps each stem next to its Rl partner;
     * all nine are stored unchecked.
     */
    public ActivityUserInfoEditBinding(Object _bindingComponent, View _root,
            TextView bindPhone,
            RelativeLayout bindPhoneRl,
            ImageView headImg,
            RelativeLayout headImgRl,
            TextView myProfile,
            RelativeLayout myProfileRl,
            TextView userNickName,
            RelativeLayout userNickNameRl,
            RelativeLayout userPswRl) {
        // The 0 means the binding listens to no observable fields.
        super(_bindingComponent, _root, 0);
        this.bindPhone = bindPhone;
        this.bindPhoneRl = bindPhoneRl;
        this.headImg = headImg;
        this.headImgRl = headImgRl;
        this.myProfile = myProfile;
        this.myProfileRl = myProfileRl;
        this.userNickName = userNickName;
        this.userNickNameRl = userNickNameRl;
        this.userPswRl = userPswRl;
    }
}
