/*
 * Routes a date picked in a DatePickerDialog to one of nine screens, chosen by an integer kind
 * fixed at construction along with the screen object that receives it. onDateSet casts owner to
 * the screen type for that kind and passes the picker, year, zero-based month and day straight
 * through. For the two history activities this listener delivers the end date (kinds 0 and 3),
 * while FocusDateSetListener delivers their start date. Each of those screens therefore needs both
 * listeners, each with its own kind value.
 */
package datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.feature.FeatureFragment;
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.gartario.kqd.ui.main.match.result.ResultFragment;
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment;
import net.gartario.kqd.ui.main.profit.ProfitFragment;
import net.gartario.kqd.ui.main.profit.SameFragment;
import net.gartario.kqd.ui.main.warning.TradeFragment;

/**
 * @description: 日期选择回调分发器
 */
public final class MatchDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Values 0 to 7 each pick one screen, and any other value goes to TradeFragment, so a wrong
     * number still lands there without an error.
     */
    public final int kind;
    /**
     * Has to match the type that kind selects, or the cast throws ClassCastException when the date
     * is set.
     */
    public final Object owner;

    /**
     * 对应弹窗选择回调
     * @see HistoryBasketBallFocusActivity
     * @see ResultBasketBallFragment
     * @see FeatureFragment
     * @see HistoryFocusActivity
     * @see ResultFragment
     * @see ScheduleFragment
     * @see ProfitFragment
     * @see SameFragment
     * @see TradeFragment
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The kind numbers differ from FocusDateSetListener: HistoryFocusActivity is kind 2 there
        // but kind 3 here.
        switch (this.kind) {
            case 0:
                HistoryBasketBallFocusActivity.onEndDateSet((HistoryBasketBallFocusActivity) owner, view, year, month, dayOfMonth);
                return;
            case 1:
                ResultBasketBallFragment.onDatePicked((ResultBasketBallFragment) owner, view, year, month, dayOfMonth);
                return;
            case 2:
                FeatureFragment.onDatePicked((FeatureFragment) owner, view, year, month, dayOfMonth);
                return;
            case 3:
                HistoryFocusActivity.onEndDateSet((HistoryFocusActivity) this.owner, view, year, month, dayOfMonth);
                return;
            case 4:
                ResultFragment.onDatePicked((ResultFragment) this.owner, view, year, month, dayOfMonth);
                return;
            case 5:
                ScheduleFragment.onDatePicked((ScheduleFragment) this.owner, view, year, month, dayOfMonth);
                return;
            case 6:
                ProfitFragment.onDatePicked((ProfitFragment) this.owner, view, year, month, dayOfMonth);
                return;
            case 7:
                SameFragment.onDatePicked((SameFragment) this.owner, view, year, month, dayOfMonth);
                return;
            default:
                TradeFragment.onDatePicked((TradeFragment) this.owner, view, year, month, dayOfMonth);
        }
    }

    public MatchDateSetListener(Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
