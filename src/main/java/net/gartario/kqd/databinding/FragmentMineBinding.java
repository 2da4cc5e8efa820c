/*
 * Holds typed references to the views of one screen layout and to the MineViewModel it binds, for
 * a subclass to supply. The constructor takes 26 views by position and fills 29 final fields,
 * three of which repeat a view already passed. No method here reads or writes view content; the
 * subclass does all binding work through these fields and mViewModel.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kproduce.roundcorners.RoundConstraintLayout;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

import net.gartario.kqd.ui.main.mine.MineViewModel;

/**
 * The views of fragment_mine, in the order FragmentMineBindingImpl passes them. The refresh layout
 * is also swipeRefreshLayout, the user name text also tvNick and the profile text also tvProfile:
 * the Impl binds the view model under the one name and MineFragment writes under the other.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Each field is final and filled once by the constructor, so a binding keeps the same view
     * objects for its whole lifetime.
     */
    @NonNull
    public final RoundImageView ivUserIcon;
    @NonNull
    public final ImageView ivVipDiamond;
    @NonNull
    public final ImageView btnService;
    @NonNull
    public final LinearLayout menuAttendExpert;
    @NonNull
    public final LinearLayout menuMyFans;
    @NonNull
    public final ConstraintLayout btnLogin;
    @NonNull
    public final RoundConstraintLayout menuUserMemberRenewal;
    @NonNull
    public final LinearLayout menuWelfare;
    /**
     * Same object as swipeRefreshLayout; refresh state set through one field shows through the
     * other.
     */
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView btnLoginProtocol;
    @NonNull
    public final TextView btnRenewal;
    /**
     * Same object as tvNick, so text written through either field replaces text written through
     * the other.
     */
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView menuHelpCenter;
    @NonNull
    public final TextView menuMyCollect;
    @NonNull
    public final TextView menuMyTopic;
    @NonNull
    public final TextView menuSetting;
    /**
     * Same object as tvProfile; there is one profile TextView behind both names.
     */
    @NonNull
    public final TextView tvUserProfile;
    @NonNull
    public final TextView tvProfile;
    @NonNull
    public final TextView menuUserPrivacyPolicy;
    @NonNull
    public final RoundTextView tvRenewal;
    @NonNull
    public final TextView tvUserAttach;
    @NonNull
    public final TextView menuUserServiceAgreement;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvUserFan;
    @NonNull
    public final TextView tvVipProfile;
    @NonNull
    public final TextView updateButton;

    @Bindable
    protected MineViewModel mViewModel;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews still compiles but
     * crosses their fields; the caller's order must match this list exactly.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, RoundImageView ivUserIcon,
            ImageView ivVipDiamond, ImageView btnService, LinearLayout menuAttendExpert, LinearLayout menuMyFans,
            ConstraintLayout btnLogin, RoundConstraintLayout menuUserMemberRenewal, LinearLayout menuWelfare,
            SwipeRefreshLayout srlRefresh, TextView btnLoginProtocol, TextView btnRenewal, TextView tvUserName,
            TextView menuHelpCenter, TextView menuMyCollect, TextView menuMyTopic, TextView menuSetting,
            TextView tvUserProfile, TextView menuUserPrivacyPolicy, RoundTextView tvRenewal, TextView tvUserAttach,
            TextView menuUserServiceAgreement, TextView tvCoin, TextView tvEnd, TextView tvUserFan,
            TextView tvVipProfile, TextView updateButton) {
        // Four observed slots: the view model's userName, userAttach, userFan and userProfile.
        super(_bindingComponent, _root, 4);
        this.ivUserIcon = ivUserIcon;
        this.ivVipDiamond = ivVipDiamond;
        this.btnService = btnService;
        this.menuAttendExpert = menuAttendExpert;
        this.menuMyFans = menuMyFans;
        this.btnLogin = btnLogin;
        this.menuUserMemberRenewal = menuUserMemberRenewal;
        this.menuWelfare = menuWelfare;
        this.srlRefresh = srlRefresh;
        // Aliases take no parameter of their own: 29 fields minus 26 parameters leaves these three
        // assignments reusing srlRefresh, tvUserName and tvUserProfile.
        this.swipeRefreshLayout = srlRefresh;
        this.btnLoginProtocol = btnLoginProtocol;
        this.btnRenewal = btnRenewal;
        this.tvUserName = tvUserName;
        this.tvNick = tvUserName;
        this.menuHelpCenter = menuHelpCenter;
        this.menuMyCollect = menuMyCollect;
        this.menuMyTopic = menuMyTopic;
        this.menuSetting = menuSetting;
        this.tvUserProfile = tvUserProfile;
        this.tvProfile = tvUserProfile;
        this.menuUserPrivacyPolicy = menuUserPrivacyPolicy;
        this.tvRenewal = tvRenewal;
        this.tvUserAttach = tvUserAttach;
        this.menuUserServiceAgreement = menuUserServiceAgreement;
        this.tvCoin = tvCoin;
        this.tvEnd = tvEnd;
        this.tvUserFan = tvUserFan;
        this.tvVipProfile = tvVipProfile;
        // The last parameter fills the last field; adding a view means adding it at the same
        // position in both this list and the caller's argument list.
        this.updateButton = updateButton;
    }
}
