/*
 * Routes a date picked in a DatePickerDialog to one of six screens, chosen by an integer kind
 * fixed at construction along with the screen object that receives it. onDateSet casts owner to
 * the screen type that kind selects and hands over the picker, year, month and day unchanged. For
 * the two history activities this listener delivers the start date, while MatchDateSetListener
 * delivers their end date.
 */
package datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import net.gartario.kqd.ui.main.basketball.match.follow.histroy.HistoryBasketBallFocusActivity;
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment;
import net.gartario.kqd.ui.main.match.follow.histroy.HistoryFocusActivity;
import net.gartario.kqd.ui.main.profit.DiscreateFragment;
import net.gartario.kqd.ui.main.value.ValueFragment;
import net.gartario.kqd.ui.main.warning.WarningFragment;

/**
 * @description: 日期选择回调分发器
 */
public final class FocusDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the target: 0 to 4 each map to one screen, and any other value, negative ones
     * included, goes to WarningFragment.
     */
    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or the cast in onDateSet throws
     * ClassCastException.
     */
    public final Object owner;

    /**
     * 对应弹窗选择回调
     *
     * @see HistoryBasketBallFocusActivity
     * @see ScheduleBasketBallFragment
     * @see HistoryFocusActivity
     * @see DiscreateFragment
     * @see ValueFragment
     * @see WarningFragment
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from DatePickerDialog and is passed on as is; for example,
        // kind 3 with month 0 calls DiscreateFragment.onDatePicked with month 0 for January.
        switch (this.kind) {
            case 0:
                HistoryBasketBallFocusActivity.onStartDateSet((HistoryBasketBallFocusActivity) owner, view, year, month, dayOfMonth);
                return;
            case 1:
                ScheduleBasketBallFragment.onDatePicked((ScheduleBasketBallFragment) owner, view, year, month, dayOfMonth);
                return;
            case 2:
                HistoryFocusActivity.onStartDateSet((HistoryFocusActivity) this.owner, view, year, month, dayOfMonth);
                return;
            case 3:
                DiscreateFragment.onDatePicked((DiscreateFragment) this.owner, view, year, month, dayOfMonth);
                return;
            case 4:
                ValueFragment.onDatePicked((ValueFragment) this.owner, view, year, month, dayOfMonth);
                return;
            default:
                WarningFragment.onDatePicked((WarningFragment) this.owner, view, year, month, dayOfMonth);
        }
    }

    public FocusDateSetListener(Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
