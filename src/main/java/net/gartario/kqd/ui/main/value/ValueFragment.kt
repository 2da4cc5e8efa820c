/*
 * Shows one day's team-value predictions through the shared DecisionListFragment list. fetch hands
 * the date to ValueViewModel, and the observer set up in createObserve passes each answer and its
 * list to showList. The companion's static methods forward row clicks, refreshes, picked dates,
 * date-button clicks and new data to the fragment's inherited handlers.
 */
package net.gartario.kqd.ui.main.value

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import football.predict.PlayValueHistory
import net.gartario.kqd.ui.main.decision.DecisionListFragment

/**
 * 超级身价: the predictions of the team-value model.
 */
class ValueFragment : DecisionListFragment<ValueViewModel>() {

    companion object {
        fun newInstance() = ValueFragment()

        /*
         * Entry points of the dispatcher listeners (AuthorChildClickListener, DispatchingObserver,
         * FocusDateSetListener, CallbackDispatcher, DispatchClickListener).
         */
        @JvmStatic
        fun handleItemChildClick(fragment: ValueFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemChildClick(view, position)

        /**
         * A null data reaches showList as null with a null list; data of any other type fails the
         * cast.
         */
        @JvmStatic
        fun onDataChanged(fragment: ValueFragment, data: Any?) {
            (data as PlayValueHistory?).let { fragment.showList(it, it?.list) }
        }

        @JvmStatic
        fun onDatePicked(fragment: ValueFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)

        @JvmStatic
        fun onSwipeRefresh(fragment: ValueFragment) = fragment.onRefresh()

        @JvmStatic
        fun onViewClick(fragment: ValueFragment, view: View) = fragment.showDatePicker()
    }

    override fun fetch(date: String) = mViewModel.fetchFootballPlayValueList(date)

    override fun createObserve() {
        super.createObserve()
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        mViewModel.valueListLiveData.observe(viewLifecycleOwner) { showList(it, it?.list) }
    }
}
