package net.gartario.kqd.ui.main.profit

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import net.gartario.kqd.ui.main.decision.DecisionListFragment

/**
 * 同赔制导: the predictions of the same-odds model.
 */
class SameFragment : DecisionListFragment<SameViewModel>() {

    override fun fetch(date: String) = mViewModel.fetchFootballSameOddsList(date)

    override fun createObserve() {
        super.createObserve()
        mViewModel.sameListLiveData.observe(viewLifecycleOwner) { showList(it, it?.list) }
    }

    companion object {
        fun newInstance() = SameFragment()

        /** The day's list comes in one answer: asking for more asks for the day again. */
        @JvmStatic
        fun onLoadMore(fragment: SameFragment) = fragment.onRefresh()

        @JvmStatic
        fun onItemClick(fragment: SameFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.openMatch(position)

        @JvmStatic
        fun onSwipeRefresh(fragment: SameFragment) = fragment.onRefresh()

        @JvmStatic
        fun onItemChildClick(
            launcher: ActivityResultLauncher<Intent>, fragment: SameFragment,
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) = fragment.onItemChildClick(view, position)

        /** Back from the membership page: the list again, as the user now sees it. */
        @JvmStatic
        fun handleActivityResult(fragment: SameFragment, result: ActivityResult) = fragment.onRefresh()

        @JvmStatic
        fun onDatePicked(fragment: SameFragment, view: View, year: Int, month: Int, dayOfMonth: Int) =
            fragment.addDate(year, month, dayOfMonth)
    }
}
