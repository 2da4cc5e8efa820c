/*
 * Lets one View.OnClickListener class serve thirty branches. The constructor stores a target
 * object and an index, and each click runs the branch for that index. Index 0 and indices 3 to 27
 * only cast the target and call a static onViewClick on its class, each except index 3 also
 * passing the clicked view. Indices 1, 2 and 28 and the default branch do their work inline:
 * closing a download dialog, dismissing a picker, opening login or membership renewal, or showing
 * an info bottom sheet. The index and target are final, so a listener never changes branch.
 */
package listeners;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.jvm.internal.Intrinsics;

import net.gartario.kqd.data.local.UserManager;
import net.gartario.kqd.databinding.DialogDownloadBinding;
import net.gartario.kqd.ui.community.CommunityFragment;
import net.gartario.kqd.ui.download.DownLoadDialog;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment;
import net.gartario.kqd.ui.login.LoginActivity;
import net.gartario.kqd.ui.login.register.RegisterActivity;
import net.gartario.kqd.ui.main.basketball.detail.MatchBasketBallDetailActivity;
import net.gartario.kqd.ui.main.basketball.match.filter.FilterBasketBallActivity;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.feature.FeatureFragment;
import net.gartario.kqd.ui.main.match.MatchCenterFragment;
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity;
import net.gartario.kqd.ui.main.match.detail.analysis.ContrastMatchRecord;
import net.gartario.kqd.ui.main.match.detail.analysis.CupIntegralRank;
import net.gartario.kqd.ui.main.match.detail.analysis.LeagueIntegralRank;
import net.gartario.kqd.ui.main.match.detail.live.LiveMilestone;
import net.gartario.kqd.ui.main.match.detail.member.HuiyuanFragment;
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreateCompanySelectDialog;
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteExponent;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameInfoPage;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsCompanySelectDialog;
import net.gartario.kqd.ui.main.match.detail.player.VideoPlayerControllerPanel;
import net.gartario.kqd.ui.main.match.filte.FilterActivity;
import net.gartario.kqd.ui.main.match.race.dialog.RaceChartFilterGoalDialog;
import net.gartario.kqd.ui.main.match.race.dialog.RaceChartFilterSpfDialog;
import net.gartario.kqd.ui.main.mine.complaints.ComplaintsReportActivity;
import net.gartario.kqd.ui.main.mine.delete.UserDeleteAccountActivity;
import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity;
import net.gartario.kqd.ui.main.mine.nick.UpdateUserNameActivity;
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity;
import net.gartario.kqd.ui.main.value.ValueFragment;
import net.gartario.kqd.ui.realinfo.RealInfoFragment;
import net.gartario.kqd.ui.share.add.AddArticleActivity;

/**
 * Forwards a click to the handler chosen by {@code caseIndex}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 28 reaches the default branch, which
     * expects an AddArticleActivity.
     */
    public final int caseIndex;
    /**
     * The screen the click acts on. Its runtime type must match caseIndex, for example a
     * RealInfoFragment for 28, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DispatchClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Every branch returns right after its work, so no case falls through into the next one.
        switch (caseIndex) {
            case 0:
                // The clicked view is passed along with the screen so the static handler receives
                // which view was tapped.
                CommunityFragment.onViewClick((CommunityFragment) this.target, it);
                return;
            case 1:
                {
                    DownLoadDialog dialog = (DownLoadDialog) this.target;
                    // The binding is looked up from the dialog's root view on each click rather
                    // than kept in a field. requireView throws if the dialog has no view at that
                    // moment.
                    DialogDownloadBinding binding = DataBindingUtil.getBinding(dialog.requireView());
                    // only close while the progress view is not shown
                    if (binding.progressView.getVisibility() != 0) {
                        // The comparison is against 0, which is View.VISIBLE. INVISIBLE (4) and
                        // GONE (8) both count as not shown and let the dialog close.
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    LeagueScoreFragment fragment = (LeagueScoreFragment) this.target;
                    // The picker is read from the fragment's field at click time, so whichever
                    // picker the fragment holds then is the one dismissed.
                    OptionsPickerView subPicker = fragment.subPicker;
                    // A click before the picker exists ends in an exception rather than an
                    // ignored click.
                    if (subPicker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subPicker");
                        throw null;
                    }
                    // the picker's cancel button
                    subPicker.dismiss();
                    return;
                }
            case 3:
                // Unlike the other forwarding branches, this handler gets only the activity and
                // not the clicked view. Every view wired with index 3 therefore triggers the same
                // action.
                RegisterActivity.onViewClick((RegisterActivity) this.target);
                return;
            case 4:
                MatchBasketBallDetailActivity.onViewClick((MatchBasketBallDetailActivity) this.target, it);
                return;
            case 5:
                FilterBasketBallActivity.onViewClick((FilterBasketBallActivity) this.target, it);
                return;
            case 6:
                ResultBasketBallFragment.onViewClick((ResultBasketBallFragment) this.target, it);
                return;
            case 7:
                FeatureFragment.onViewClick((FeatureFragment) this.target, it);
                return;
            case 8:
                MatchCenterFragment.onViewClick((MatchCenterFragment) this.target, it);
                return;
            case 9:
                MatchDetailActivity.onViewClick((MatchDetailActivity) this.target, it);
                return;
            case 10:
                ContrastMatchRecord.onViewClick((ContrastMatchRecord) this.target, it);
                return;
            case 11:
                CupIntegralRank.onViewClick((CupIntegralRank) this.target, it);
                return;
            case 12:
                LeagueIntegralRank.onViewClick((LeagueIntegralRank) this.target, it);
                return;
            case 13:
                LiveMilestone.onViewClick((LiveMilestone) this.target, it);
                return;
            case 14:
                HuiyuanFragment.onViewClick((HuiyuanFragment) this.target, it);
                return;
            case 15:
                DiscreateCompanySelectDialog.onViewClick((DiscreateCompanySelectDialog) this.target, it);
                return;
            case 16:
                DiscreteExponent.onViewClick((DiscreteExponent) this.target, it);
                return;
            case 17:
                SameInfoPage.onViewClick((SameInfoPage) this.target, it);
                return;
            case 18:
                SameOddsCompanySelectDialog.onViewClick((SameOddsCompanySelectDialog) this.target, it);
                return;
            case 19:
                VideoPlayerControllerPanel.onViewClick((VideoPlayerControllerPanel) this.target, it);
                return;
            case 20:
                FilterActivity.onViewClick((FilterActivity) this.target, it);
                return;
            case 21:
                RaceChartFilterGoalDialog.onViewClick((RaceChartFilterGoalDialog) this.target, it);
                return;
            case 22:
                RaceChartFilterSpfDialog.onViewClick((RaceChartFilterSpfDialog) this.target, it);
                return;
            case 23:
                ComplaintsReportActivity.onViewClick((ComplaintsReportActivity) this.target, it);
                return;
            case 24:
                UserDeleteAccountActivity.onViewClick((UserDeleteAccountActivity) this.target, it);
                return;
            case 25:
                FeedBackActivity.onViewClick((FeedBackActivity) this.target, it);
                return;
            case 26:
                UpdateUserNameActivity.onViewClick((UpdateUserNameActivity) this.target, it);
                return;
            case 27:
                ValueFragment.onViewClick((ValueFragment) this.target, it);
                return;
            case 28:
                // Login gate: a signed-out user is sent to LoginActivity, with 0 as its second
                // argument, and never reaches the renewal screen.
                Fragment this$0 = (RealInfoFragment) this.target;
                if (!(UserManager.INSTANCE.isLogin())) {
                    Context requireContext = this$0.requireContext();
                    LoginActivity.Launcher.launch(requireContext, 0);
                    return;
                }
                // Only reached when UserManager reports a logged-in user. Both launches use
                // requireContext, which throws if the fragment is not attached.
                UserMemberRenewalActivity.Companion launcher = UserMemberRenewalActivity.Companion;
                Context requireContext2 = this$0.requireContext();
                launcher.launch(requireContext2);
                return;
            default:
                AddArticleActivity this$02 = (AddArticleActivity) this.target;
                // Builds a bottom-sheet style MaterialDialog. Binding it to the activity's
                // lifecycle on the next line lets the library dismiss it when the activity is
                // destroyed.
                MaterialDialog materialDialog = new MaterialDialog(this$02, new BottomSheet());
                LifecycleExtKt.lifecycleOwner(materialDialog, this$02);
                // The title and button text are literal strings, passed with null in place of a
                // string resource id.
                materialDialog.title(null, "温馨提示");
                // custom content layout of the dialog
                DialogCustomViewExtKt.customView(materialDialog, 2131427451, null, true, false, true, false);
                materialDialog.positiveButton(null, "知道了", null);
                // A radius of 16 given as a literal dp value, with null in place of a dimension
                // resource.
                materialDialog.cornerRadius(16.0F, null);
                // show is called last so the title, custom view, button and radius are all applied
                // before the sheet appears.
                materialDialog.show();
                return;
        }

    }
}
