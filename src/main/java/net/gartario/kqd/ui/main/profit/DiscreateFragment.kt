/*
 * Reuses ProfitFragment unchanged and adds static entry points that forward to its methods: load
 * more, opening a match, refresh, the trend button with a given launcher, a returning activity
 * result and a picked date. Each forward passes on only the position or the date, and drops the
 * adapter and view arguments.
 */
package net.gartario.kqd.ui.main.profit

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The decision hub's 离散分析 tab: the discrete-rate page of ProfitFragment, under the name and
 * entry points its callers use.
 */
class DiscreateFragment : ProfitFragment() {

    companion object {
        fun newInstance() = DiscreateFragment()

        @JvmStatic
        fun onLoadMore(fragment: DiscreateFragment) = fragment.loadMore()

        @JvmStatic
        fun onItemClick(fragment: DiscreateFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.openMatch(position)

        @JvmStatic
        fun onSwipeRefresh(fragment: DiscreateFragment) = fragment.onRefresh()

        @JvmStatic
        fun onItemChildClick(
            launcher: ActivityResultLauncher<Intent>, fragment: DiscreateFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.openTrend(launcher, position)

        /**
         * Whatever the result, the list is loaded again from page 1.
         */
        @JvmStatic
        fun handleActivityResult(fragment: DiscreateFragment, result: ActivityResult) = fragment.onRefresh()

        /**
         * month comes from the date picker counted from 0, and addDate adds 1.
         */
        @JvmStatic
        fun onDatePicked(fragment: DiscreateFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)
    }
}
