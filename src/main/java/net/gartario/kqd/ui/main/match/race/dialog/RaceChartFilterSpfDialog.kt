package net.gartario.kqd.ui.main.match.race.dialog

import android.content.Context
import android.view.View
import net.gartario.kqd.R

/**
 * Filter of the win/draw/lose trend: weekday and home-win odds range ("1.5-2.0"; null for all).
 */
class RaceChartFilterSpfDialog(
    context: Context,
    week: Int,
    oddsWinRange: String?,
    private val sure: (week: Int, oddsWinRange: String?) -> Unit
) : RaceChartFilterDialog(
    context, R.layout.dialog_race_spf_filter, week, RANGES, RANGES.indexOf(oddsWinRange).coerceAtLeast(0)
) {

    override fun onSure(week: Int, option: Int) = sure(week, if (option == 0) null else RANGES[option])

    companion object {
        private val RANGES = listOf("全部", "1.0-1.5", "1.5-2.0", "2.0-3.0", "3.0-10.0")

        /*
         * Entry points of the dispatcher listeners (DispatchClickListener, SwitchClickListener).
         */
        @JvmStatic
        fun onViewClick(dialog: RaceChartFilterSpfDialog, view: View) = dialog.onClick(view)

        @JvmStatic
        fun onViewClicked(dialog: RaceChartFilterSpfDialog, view: View) = dialog.onClick(view)
    }
}
