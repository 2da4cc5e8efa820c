/*
 * Shows the collected addresses in a swipe-refresh list. onRefresh turns the spinner on and asks
 * CollectUrlViewModel for the list. The urlList observer turns the spinner off and replaces the
 * adapter's rows, so the spinner stops only when a list arrives.
 */
package net.gartario.kqd.ui.collect.url

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.setRefreshColors
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.web.WebActivity

/**
 * The collected web addresses: a tap opens the page, a child click removes it from the
 * collection (CollectUrlClickListener kind 0).
 */
class CollectUrlFragment :
    BaseFragment<CollectUrlViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    val mAdapter by lazy { CollectUrlAdapter() }

    val collectUrlAdapter get() = mAdapter

    override fun createObserve() {
        super.createObserve()
        // Observed with viewLifecycleOwner, so updates stop when the fragment's view is destroyed
        // and a new view gets the last list again.
        mViewModel.urlList.observe(viewLifecycleOwner) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            // setList replaces all rows; an empty list clears them.
            mAdapter.setList(it)
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(requireContext(), WebActivity::class.java).putExtra("extra_collect_url", mAdapter.getItem(position))
            )
        }
        mAdapter.setOnItemChildClickListener(CollectUrlClickListener(this, 0))
        mBinding.recyclerView.adapter = mAdapter
        mBinding.swipeRefreshLayout.setRefreshColors()
        mBinding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        onRefresh()
    }

    /**
     * Called from initView and on each swipe; the view model's list reply is what stops the
     * spinner.
     */
    fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        mViewModel.fetchCollectUrlList()
    }

    companion object UrlCompanion
}
