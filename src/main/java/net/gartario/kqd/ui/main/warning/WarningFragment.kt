/*
 * Shows one day's upset-warning predictions through the shared DecisionListFragment list. fetch
 * hands the date to WarningViewModel, and the observer set up in createObserve passes each answer
 * and its list to showList. The companion's static methods forward row clicks, refresh requests,
 * picked dates, date-button clicks and new data to the inherited handlers.
 */
package net.gartario.kqd.ui.main.warning

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import football.predict.WarningHistory
import net.gartario.kqd.ui.main.decision.DecisionListFragment

/**
 * 冷门预警: the predictions of the upset-warning model.
 */
class WarningFragment : DecisionListFragment<WarningViewModel>() {

    companion object {
        /*
         * Entry points of the dispatcher listeners (CollectUrlClickListener, ListenerDispatcher,
         * DispatchingObserver, ViewClickListener, FocusDateSetListener).
         */
        @JvmStatic
        fun handleItemChildClick(fragment: WarningFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemChildClick(view, position)

        @JvmStatic
        fun onRefreshRequested(fragment: WarningFragment) = fragment.onRefresh()

        /**
         * A null data reaches showList as null with a null list; data of any other type fails the
         * cast.
         */
        @JvmStatic
        fun onDataChanged(fragment: WarningFragment, data: Any?) {
            (data as WarningHistory?).let { fragment.showList(it, it?.list) }
        }

        @JvmStatic
        fun onWarningClick(fragment: WarningFragment, view: View) = fragment.showDatePicker()

        @JvmStatic
        fun onDatePicked(fragment: WarningFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)
    }

    override fun fetch(date: String) = mViewModel.fetchFootballWarnList(date)

    override fun createObserve() {
        super.createObserve()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        mViewModel.warnListLiveData.observe(viewLifecycleOwner) { showList(it, it?.list) }
    }
}
