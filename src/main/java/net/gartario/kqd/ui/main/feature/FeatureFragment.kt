/*
 * Connects the feature model to DecisionListFragment. fetch asks the view model for the day's
 * trade list, and the observer passes each answer to showList, which draws the hit rate and rows,
 * or only ends the refresh when the answer is null. The companion functions forward dispatcher
 * calls to the base class's handlers.
 */
package net.gartario.kqd.ui.main.feature

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.ui.main.decision.DecisionListFragment

/**
 * 赛事特征: the predictions of the match-feature model.
 */
class FeatureFragment : DecisionListFragment<FeatureViewModel>() {

    companion object {
        fun newInstance() = FeatureFragment()

        /*
         * Entry points of the dispatcher listeners (AuthorChildClickListener, MatchDateSetListener,
         * CallbackDispatcher, DispatchClickListener).
         */
        @JvmStatic
        fun handleItemChildClick(fragment: FeatureFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemChildClick(view, position)

        /**
         * month is passed on as the picker gives it, counted from 0; addDate adds 1.
         */
        @JvmStatic
        fun onDatePicked(fragment: FeatureFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)

        @JvmStatic
        fun onSwipeRefresh(fragment: FeatureFragment) = fragment.onRefresh()

        @JvmStatic
        fun onViewClick(fragment: FeatureFragment, view: View) = fragment.showDatePicker()
    }

    override fun fetch(date: String) = mViewModel.fetchFootballTradeList(date)

    override fun createObserve() {
        super.createObserve()
        // it?.list keeps a null answer null, so showList then only stops the spinner.
        mViewModel.featureListLiveData.observe(viewLifecycleOwner) { showList(it, it?.list) }
    }
}
