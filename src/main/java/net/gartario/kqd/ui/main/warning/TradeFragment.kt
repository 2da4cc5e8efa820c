/*
 * Shows one day's trading-heat predictions through the shared DecisionListFragment list. fetch
 * hands the date to TradeViewModel, and the observer set up in createObserve passes each answer
 * and its list to showList. The companion's static methods forward row clicks, refresh requests,
 * picked dates, date-button clicks and new data to the fragment's inherited handlers.
 */
package net.gartario.kqd.ui.main.warning

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import football.predict.TradeHistory
import net.gartario.kqd.ui.main.decision.DecisionListFragment

/**
 * 热度统计: the predictions of the trading-heat model.
 */
class TradeFragment : DecisionListFragment<TradeViewModel>() {

    companion object {
        fun newInstance() = TradeFragment()

        /*
         * Entry points of the dispatcher listeners (CollectUrlClickListener, ListenerDispatcher,
         * DispatchingObserver, ViewClickListener, MatchDateSetListener).
         */
        @JvmStatic
        fun handleItemChildClick(fragment: TradeFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemChildClick(view, position)

        @JvmStatic
        fun onRefreshRequested(fragment: TradeFragment) = fragment.onRefresh()

        /**
         * A null data reaches showList as null with a null list; data of any other type fails the
         * cast.
         */
        @JvmStatic
        fun onDataChanged(fragment: TradeFragment, data: Any?) {
            (data as TradeHistory?).let { fragment.showList(it, it?.list) }
        }

        @JvmStatic
        fun onTradeClick(fragment: TradeFragment, view: View) = fragment.showDatePicker()

        @JvmStatic
        fun onDatePicked(fragment: TradeFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)
    }

    override fun fetch(date: String) = mViewModel.fetchFootballTradeTradeList(date)

    override fun createObserve() {
        super.createObserve()
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        mViewModel.tradeListLiveData.observe(viewLifecycleOwner) { showList(it, it?.list) }
    }
}
