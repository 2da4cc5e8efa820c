package net.gartario.kqd.ui.main.match.race.dialog

import android.content.Context
import android.view.View
import net.gartario.kqd.R

/**
 * Filter of the goal-count trend: weekday and total goals ("0" ... "7", 7 meaning 7 or more;
 * null for all).
 */
class RaceChartFilterGoalDialog(
    context: Context,
    week: Int,
    goalNum: String?,
    private val sure: (week: Int, goalNum: String?) -> Unit
) : RaceChartFilterDialog(
    context, R.layout.dialog_race_goal_filter, week, GOALS, goalNum?.toIntOrNull()?.plus(1) ?: 0
) {

    override fun onSure(week: Int, option: Int) = sure(week, if (option == 0) null else (option - 1).toString())

    companion object {
        private val GOALS = listOf("全部", "0球", "1球", "2球", "3球", "4球", "5球", "6球", "7+球")

        /*
         * Entry points of the dispatcher listeners (DispatchClickListener, SwitchClickListener).
         */
        @JvmStatic
        fun onViewClick(dialog: RaceChartFilterGoalDialog, view: View) = dialog.onClick(view)

        @JvmStatic
        fun onViewClicked(dialog: RaceChartFilterGoalDialog, view: View) = dialog.onClick(view)
    }
}
