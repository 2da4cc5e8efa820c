/*
 * Shows one category's vlog list in a pull-to-refresh list that loads more pages as it scrolls,
 * and handles taps on each row, its favourite box and its more menu. initView wires the listeners
 * and makes the first request. The view model sends each list result back through
 * onVlogListLoaded, which replaces or appends rows according to currentPage and then moves it on.
 * currentPage is the state every fetch path reads, and each reset sets it back to 1 before asking
 * again. Menu actions go through one reused bottom sheet and call the view model, which changes
 * the rows in its callbacks.
 */
package net.gartario.kqd.ui.community.simple

import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.createEmptyViewDefault
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.community.detail.CommunitySimpleDetailActivity
import net.gartario.kqd.ui.community.detail.comment.BottomSheetFragment
import net.gartario.kqd.ui.community.detail.report.CommentReportActivity
import helper.runWithContext
import json.JsonUtils
import app.comment.bean.CommentItemBean
import vlog.model.CommunitySimpleVlogItemBean
import vlog.model.CommunitySimpleVlogBean

/**
 * cateId is sent with every list request and is compared against app-wide refresh events, so each
 * instance only reacts to its own category.
 */
class CommunitySimpleFragment(private val cateId: String) : BaseFragment<CommunitySimpleViewModel,
    IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {


    /**
     * Lazy, so one adapter per fragment is shared by initView, the load callback and every click
     * handler.
     */
    internal val nodeAdapter: CommunitySimpleVlogAdapter by lazy { CommunitySimpleVlogAdapter() }
    /**
     * One sheet serves every row; showBottomSheetDialog swaps its listener before each show.
     */
    private val bottomSheetFragment: BottomSheetFragment by lazy {
        BottomSheetFragment()
    }

    /**
     * 1-based page to request next; after each successful load it already points at the page that
     * load-more will ask for.
     */
    private var currentPage = 1

    companion object {
        /*
         * Entry points of the dispatcher classes (listeners, observers) that stand for this
         * screen's lambdas.
         */
        @JvmStatic
        fun onItemClick(fragment: CommunitySimpleFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemClick(adapter, view, position)

        @JvmStatic
        fun handleItemChildClick(fragment: CommunitySimpleFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            fragment.onItemChildClick(adapter, view, position)

        @JvmStatic
        fun resetAndFetch(fragment: CommunitySimpleFragment) = fragment.resetAndFetch()

        @JvmStatic
        fun onLoadMore(fragment: CommunitySimpleFragment) = fragment.fetchNextPage()

        @JvmStatic
        fun onVlogListLoaded(fragment: CommunitySimpleFragment, data: CommunitySimpleVlogBean?) =
            fragment.onVlogListLoaded(data)

        @JvmStatic
        fun onCommunityDataChanged(fragment: CommunitySimpleFragment, o: Any?) = fragment.onRefreshEvent(o)
    }

    override fun createObserve() {
        super.createObserve()

        // Results for the first page and for every later page both arrive here.
        mViewModel.communitySimpleVlogBean.observe(this, ::onVlogListLoaded)

        val appCacheObserver = App.appViewModel
        // The event is app-wide, so every open category fragment receives it and onRefreshEvent
        // filters by cateId.
        appCacheObserver.communityRefreshEvent.observe(this,::onRefreshEvent)
    }

    private fun onRefreshEvent(o: Any?) {


        // The value is compared through toString, so an Int 3 matches cateId "3". Clearing the
        // rows and turning load-more off keeps paging stopped until page 1 comes back.
        if(o != null && o.toString() == cateId){
            currentPage = 1
            nodeAdapter.loadMoreModule.isEnableLoadMore = false
            nodeAdapter.setList(null)
            onRefresh()
         }
    }

    private fun onVlogListLoaded(data: CommunitySimpleVlogBean?) {
        // A null result leaves the rows, paging and spinner as they were.
        data?.let { bean ->
            val list = bean.list
            nodeAdapter.run {
                // Page 1 replaces all rows; any later page is appended.
                if (currentPage == 1) {
                    // The empty view is set only for a list that is present but empty.
                    if (list != null && list.isEmpty()) {
                        setEmptyView(recyclerView.createEmptyViewDefault())
                    }
                    setList(list)
                } else {
                    addData(list as MutableList<CommunitySimpleVlogItemBean>)
                }
                with(loadMoreModule) {
                    isEnableLoadMore = true
                    // Trace: the page 1 result moves currentPage to 2, and so on. When the page 10
                    // result arrives currentPage is 10, so load-more ends and no eleventh page is
                    // requested.
                    if (currentPage == 10) {
                        loadMoreEnd()
                    } else {
                        currentPage += 1
                        loadMoreComplete()
                    }
                }
            }
            // Any non-null result stops the spinner and allows pulling again.
            mBinding.swipeRefreshLayout.apply {
                isEnabled = true
                isRefreshing = false
            }
        }
    }

    override fun initView() {
        // A pull shows the layout's own spinner, so resetAndFetch only clears the rows and asks
        // for page 1.
        mBinding.swipeRefreshLayout.setOnRefreshListener { resetAndFetch() }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            nodeAdapter.apply {
                loadMoreModule.setOnLoadMoreListener { fetchNextPage() }
                setOnItemClickListener(::onItemClick)
                addChildClickViewIds(R.id.iv_more, R.id.cb_fav)
                setOnItemChildClickListener(::onItemChildClick)
            }
            adapter = nodeAdapter
        }
        // On a new fragment currentPage is 1, so this first request is for page 1.
        onRefresh()
    }

    private fun resetAndFetch(){
        currentPage = 1
        nodeAdapter.loadMoreModule.isEnableLoadMore = false
        nodeAdapter.setList(null)
        mViewModel.fetchCommunityVBlogList(cateId, currentPage)
    }

    private fun onRefresh() {

        // Sets the spinner by code because this path does not come from a pull.
        mBinding.swipeRefreshLayout.isRefreshing = true
        nodeAdapter.loadMoreModule.isEnableLoadMore = false
        mViewModel.fetchCommunityVBlogList(cateId,currentPage)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) as CommunitySimpleVlogItemBean
        // Opens the detail screen for the tapped row's id.
        runWithContext(requireContext()){
            CommunitySimpleDetailActivity.launch(it,item.id)
        }

    }


    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_more -> {

                val item = adapter.getItem(position) as CommunitySimpleVlogItemBean
                // isSelf equal to 1 opens the sheet as type 1; any other value opens it as type 2.
                if (item.isSelf == 1) {
                    showBottomSheetDialog(1, item, position)
                } else {
                    showBottomSheetDialog(2, item, position)
                }

            }
        }

        if (view.id == R.id.cb_fav) {

            val item = adapter.getItem(position) as CommunitySimpleVlogItemBean
            val cbFav = view as CheckBox
            // The CheckBox has already toggled when this runs, so isChecked is the new state: 1
            // adds the favourite, 2 removes it.
            val type = if (cbFav.isChecked) 1 else 2
            // Worked before the request so the callback can use it: vFav "5" with the box now
            // checked gives 6, unchecked gives 4.
            val favNum = if (cbFav.isChecked) {
                item.vFav?.let { (it.toInt() + 1) }
            } else {
                item.vFav?.let { (it.toInt() - 1) }
            }

            mViewModel.fetchCommunityCommentsVBlogFav(type, item.id.toInt()) {
                item?.run {
                    vFav = favNum.toString()
                    isSelfFav = if (type == 1) 1 else 0
                }
                // The position is looked up again when the call returns, because rows may have
                // been added or removed meanwhile.
                val itemPosition = nodeAdapter.getItemPosition(item)
                nodeAdapter.notifyItemChanged(itemPosition)
            }
        }
    }


    /**
     * Uses the page that the previous load already advanced currentPage to.
     */
    private fun fetchNextPage() {
        mViewModel.fetchCommunityVBlogList(cateId, currentPage)
    }

    private fun showBottomSheetDialog(type: Int, item: CommunitySimpleVlogItemBean, position: Int) {
        // Fields with matching names are copied from the vlog into the sheet's bean by a JSON
        // round trip, then commentId and userId are set from the vlog's id and userId.
        val nodeItem = CommentItemBean().apply {
            val jsonElement = JsonUtils.toJson(item)
            JsonUtils.fillFromJson(this, jsonElement)
            commentId = item.id
            userId = item.userId
        }

        // The listener is replaced on every show, so its callbacks act on the row just tapped.
        bottomSheetFragment.setBottomSheetListener(object : BottomSheetFragment.BottomSheetListener {
                override fun setOnBottomSheetReport(it: String?) {
                    // The report screen gets the sheet's string and this vlog's id.
                    CommentReportActivity.launch(requireContext(), it, item.id, "1")
                }

                // The sheet's string is parsed to an Int and passed to setUserBlackList.
                override fun setOnBottomSheetShiled(it: String?) {
                    //屏蔽用户
                    setUserBlackList(it!!.toInt())
                }

                // The sheet's string is parsed to an Int and passed, with this row's item, to
                // setCommentDel.
                override fun setOnBottomSheetDel(it: String?, position: Int) {
                    setCommentDel(it!!.toInt(), item)
                }
            }
        )
        bottomSheetFragment.show(this.childFragmentManager, "bottomSheet")
        bottomSheetFragment.showComment(type, nodeItem, position)
    }

    //屏蔽用户
    private fun setUserBlackList(it: Int) {
        mViewModel.fetchUserSetBlackList(it) {
            // A duration of 0 is Toast.LENGTH_SHORT; the message is the callback's value shown
            // through the application context.
            Toast.makeText(BaseApp.getContext(), it.toString(), 0).show()
        }
    }

    //删除VBLOG
    fun setCommentDel(type: Int, item: CommunitySimpleVlogItemBean) {
        // The row is removed only once the delete call succeeds; its position is looked up at
        // that time.
        mViewModel.featchCommunityDelVblog((type.toString())) {
            nodeAdapter.remove(item)
        }
    }


}
