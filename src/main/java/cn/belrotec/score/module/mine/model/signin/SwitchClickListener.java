/*
 * Routes clicks from many unrelated views to one handler per screen. The handler is chosen by an
 * integer index fixed when the listener is built. The constructor stores that index and an untyped
 * target. onClick switches on the index, casts the target to the type that case expects, then
 * either acts on it directly or hands it to a static method of a screen class. The listener keeps
 * no state beyond its two final fields, so one instance can serve every click on its view.
 */
package cn.belrotec.score.module.mine.model.signin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.evbevia.lib_base.widgets.TitleLayout;
import com.qiyukf.uikit.session.activity.WatchVideoActivity;

import net.gartario.kqd.databinding.ActivityDiscreteChgBinding;
import net.gartario.kqd.ui.community.CommunityFragment;
import net.gartario.kqd.ui.community.addvlog.CommunityAddVlogActivity;
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity;
import net.gartario.kqd.ui.download.DownLoadDialog;
import net.gartario.kqd.ui.idcard.IDCardConfirmActivity;
import net.gartario.kqd.ui.info.model.DataLeagueHomeActivity;
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment;
import net.gartario.kqd.ui.ip.ChangeIpActivity;
import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment;
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity;
import net.gartario.kqd.ui.main.home.HomeFragment;
import net.gartario.kqd.ui.main.match.detail.analysis.ContrastMatchRecord;
import net.gartario.kqd.ui.main.match.detail.analysis.DataComparison;
import net.gartario.kqd.ui.main.match.detail.member.HuiyuanFragment;
import net.gartario.kqd.ui.main.match.detail.member.common.MemberCommonPrediction;
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreateCompanySelectDialog;
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteExponent;
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.DiscreteChgActivity;
import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsCompanySelectDialog;
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.gartario.kqd.ui.main.match.race.dialog.RaceChartFilterGoalDialog;
import net.gartario.kqd.ui.main.match.race.dialog.RaceChartFilterSpfDialog;
import net.gartario.kqd.ui.main.match.result.ResultFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/* One click listener shared by many screens; switching_field selects which handler runs on target. */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must match what the case for switching_field casts
     * to. The cast happens only in onClick, so a wrong type is not caught at construction and
     * instead surfaces as a ClassCastException on the first click.
     */
    public final Object target;
    /**
     * Index 0 to 28 each have their own branch; any other value, negative ones included, falls to
     * the default branch.
     */
    public final int switching_field;

    public SwitchClickListener(Object obj, int index) {
        this.switching_field = index;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch ends in a return, so no case falls through into the next one.
        switch (this.switching_field) {
            case 0:
                WelfareSignInView welfareSignInView = (WelfareSignInView) this.target;
                UserWelfareCenterSignInAdapter.SignInDay welfareItem = welfareSignInView.welfareItem;
                // With no item, the click does nothing and no request starts.
                if (welfareItem != null) {
                    // Each click that finds an item starts a new request and overwrites signInJob
                    // with it, so the field refers only to the most recent job.
                    welfareSignInView.signInJob = welfareSignInView.fetchWelfareReceiveSignIn(welfareItem.getCouponId());
                }
                return;
            case 1:
                BaseLoadMoreModule loadMoreModule = (BaseLoadMoreModule) this.target;
                // Only Fail and Complete restart loading. In any other status, such as Loading or
                // End, the click is ignored.
                LoadMoreStatus loadMoreStatus = loadMoreModule.getLoadMoreStatus();
                if (loadMoreStatus == LoadMoreStatus.Fail) {
                    loadMoreModule.loadMoreToLoading();
                    return;
                } else if (loadMoreStatus == LoadMoreStatus.Complete) {
                    loadMoreModule.loadMoreToLoading();
                    return;
                } else {
                    return;
                }
            case 2:
                // The target is a no-argument Kotlin function; whatever it returns is discarded.
                Function0 callback0 = (Function0) this.target;
                callback0.invoke();
                return;
            case 3:
                Context context = (Context) this.target;
                int titleFlag = TitleLayout.defaultFlag;
                ((Activity) context).onBackPressed();
                return;
            case 4:
                // Cases 4 to 28, apart from 8 to 11, pass the typed target to a static method of a
                // screen class. Most of them also pass the clicked view, so the screen-specific
                // behaviour lives in those methods rather than here.
                WatchVideoActivity.b((PopupWindow) this.target, view);
                return;
            case 5:
                CommunityFragment.onViewClicked((CommunityFragment) this.target, view);
                return;
            case 6:
                CommunityAddVlogActivity.onViewClicked((CommunityAddVlogActivity) this.target, view);
                return;
            case 7:
                CommunitySimpleDetailActivity.onViewClicked((CommunitySimpleDetailActivity) this.target, view);
                return;
            case 8:
                DownLoadDialog downLoadDialog = (DownLoadDialog) this.target;
                DownLoadDialog.Companion companion = DownLoadDialog.Companion;
                // When cancelable is false the click leaves the dialog open, so a non-cancelable
                // download dialog cannot be closed from this view.
                if (downLoadDialog.cancelable) {
                    downLoadDialog.dismiss();
                    return;
                }
                return;
            case 9:
                IDCardConfirmActivity iDCardConfirmActivity = (IDCardConfirmActivity) this.target;
                IDCardConfirmActivity.Companion companion2 = IDCardConfirmActivity.Companion;
                // Closing the screen is the whole action; no result or data is set before finish.
                iDCardConfirmActivity.finish();
                return;
            case 10:
                DataLeagueHomeActivity dataLeagueHomeActivity = (DataLeagueHomeActivity) this.target;
                OptionsPickerView seasonOptionsPicker = dataLeagueHomeActivity.seasonPicker;
                if (seasonOptionsPicker == null) {
                    // seasonPicker behaves as a Kotlin lateinit property. Clicking before it is
                    // assigned throws UninitializedPropertyAccessException naming the property,
                    // rather than a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("seasonPicker");
                    throw null;
                }
                // returnData runs first so the current selection is handed out while the picker is
                // still showing; only then does dismiss close it.
                seasonOptionsPicker.returnData();
                // The field is read again instead of reusing the earlier local, and is
                // null-checked again before dismissing.
                OptionsPickerView subPicker = dataLeagueHomeActivity.seasonPicker;
                if (subPicker != null) {
                    subPicker.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seasonPicker");
                    throw null;
                }
            case 11:
                LeagueScoreFragment leagueScoreFragment = (LeagueScoreFragment) this.target;
                // Same confirm-then-dismiss sequence as the season picker above, applied to the
                // fragment's subPicker, with the same lateinit check on both reads.
                OptionsPickerView subOptionsPicker = leagueScoreFragment.subPicker;
                if (subOptionsPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subPicker");
                    throw null;
                }
                subOptionsPicker.returnData();
                OptionsPickerView subPicker2 = leagueScoreFragment.subPicker;
                if (subPicker2 != null) {
                    subPicker2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("subPicker");
                    throw null;
                }
            case 12:
                // Only the activity is passed here, not the clicked view, so the restart dialog
                // does not depend on which view was tapped.
                ChangeIpActivity.showRestartDialog((ChangeIpActivity) this.target);
                return;
            case 13:
                HistoryBasketBallFocusActivity.onViewClicked((HistoryBasketBallFocusActivity) this.target, view);
                return;
            case 14:
                ScheduleBasketBallFragment.onViewClicked((ScheduleBasketBallFragment) this.target, view);
                return;
            case 15:
                UserMemberHitRateActivity.onBackClick((UserMemberHitRateActivity) this.target, view);
                return;
            case 16:
                HomeFragment.onViewClicked((HomeFragment) this.target, view);
                return;
            case 17:
                ContrastMatchRecord.onViewClicked((ContrastMatchRecord) this.target, view);
                return;
            case 18:
                DataComparison.onViewClicked((DataComparison) this.target, view);
                return;
            case 19:
                HuiyuanFragment.onViewClicked((HuiyuanFragment) this.target, view);
                return;
            case 20:
                MemberCommonPrediction.onRenderViewClick((MemberCommonPrediction) this.target, view);
                return;
            case 21:
                DiscreateCompanySelectDialog.dismissOnClick((DiscreateCompanySelectDialog) this.target, view);
                return;
            case 22:
                DiscreteExponent.onDiscreteChgClick((DiscreteExponent) this.target, view);
                return;
            case 23:
                // Unlike the neighbouring cases, the target here is the activity's view binding
                // rather than the activity itself.
                DiscreteChgActivity.onScrollTopClick((ActivityDiscreteChgBinding) this.target, view);
                return;
            case 24:
                BiFaIndexBankerProfitAndLoss.hidePicker((BiFaIndexBankerProfitAndLoss) this.target, view);
                return;
            case 25:
                SameOddsCompanySelectDialog.onConfirmClick((SameOddsCompanySelectDialog) this.target, view);
                return;
            case 26:
                HistoryFocusActivity.onFilterClicked((HistoryFocusActivity) this.target, view);
                return;
            case 27:
                RaceChartFilterGoalDialog.onViewClicked((RaceChartFilterGoalDialog) this.target, view);
                return;
            case 28:
                RaceChartFilterSpfDialog.onViewClicked((RaceChartFilterSpfDialog) this.target, view);
                return;
            default:
                // Reached for any index outside 0 to 28. The target must then be a ResultFragment,
                // or the cast throws ClassCastException.
                ResultFragment.onViewClicked((ResultFragment) this.target, view);
                return;
        }
    }
}
