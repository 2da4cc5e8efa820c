/*
 * Shows a match's live information as a list of expandable groups, refreshed by swipe or on the
 * first lazy load. onRefresh asks MatchLiveModel to fetch data for the match id taken from the
 * arguments. The liveInfo observer stops the spinner and passes the JSON text of non-null data to
 * resolveData, which builds one "title##json" entry for each group present and hands them to
 * LiveGroupAdapter.
 */
package net.gartario.kqd.ui.main.match.detail.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import net.gartario.kqd.ui.main.match.detail.adapter.LiveGroupAdapter
import org.json.JSONObject
import json.JsonUtils

class MatchLiveFragment :
    BaseFragment<MatchLiveModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview),
    OnItemChildClickListener {

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * Stores the id under MATCH_ID; initView reads it back with a default of -1, and onRefresh
         * treats -1 as "no match" and skips the fetch.
         */
        fun newInstance(matchId: Int): MatchLiveFragment {
            val fragment = MatchLiveFragment()
            val bundle = Bundle()
            bundle.putInt(MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        /** Pull to refresh. */
        @JvmStatic
        fun triggerRefresh(fragment: MatchLiveFragment) = fragment.onRefresh()

        /** The live data of the match arrived. */
        @JvmStatic
        fun onLiveDataChanged(fragment: MatchLiveFragment, data: Any?) {
            // Stop the spinner whether or not data came; null data leaves the current list as it
            // is.
            fragment.mBinding.swipeRefreshLayout.isRefreshing = false
            if (data != null) {
                fragment.resolveData(JsonUtils.toJson(data))
            }
        }
    }

    /**
     * Lazy because viewLifecycleOwner exists only after the view is created, so the adapter is
     * first built in initView.
     */
    private val liveGroupAdapter by lazy { LiveGroupAdapter(viewLifecycleOwner) }

    /**
     * Sets the group order: the shown list follows this order, not the order of keyMap.
     */
    private val arrayList = listOf("比赛进程", "重要事件", "比赛数据统计", "阵容")

    // Maps each group title to its key in the live info JSON
    var keyMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("比赛进程", "Process")
            put("比赛数据统计", "DataCount")
            put("重要事件", "Milestone")
            put("阵容", "Lineup")
        }
    }

    private val mapView: MutableMap<String, RBasePage<*>> = HashMap()
    private var matchId: Int = -1

    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            liveInfo.observe(this@MatchLiveFragment, Observer { onLiveDataChanged(this@MatchLiveFragment, it) })
        }
    }

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, -1)
        mBinding.apply {
            recyclerView.isFocusable = false
            recyclerView.adapter = liveGroupAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The expanded state is set directly on item views rather than kept in the list data,
            // so caching as many views as there are groups keeps groups that scroll off screen
            // from being rebound.
            recyclerView.setItemViewCacheSize(arrayList.size)

            liveGroupAdapter.apply {
                // Registers tv_right as a clickable child so that taps on it reach
                // onItemChildClick.
                addChildClickViewIds(R.id.tv_right)
                setOnItemChildClickListener(this@MatchLiveFragment)
            }
            swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        onRefresh()
    }

    // Toggles the expanded section of a group and swaps the arrow drawable
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_right -> {
                val layout = adapter.getViewByPosition(position, R.id.layout_data_statistics) as LinearLayout
                val visibility = layout.visibility
                val filterView = adapter.getViewByPosition(
                    position,
                    R.id.filterView
                )
                // filterView takes the section's old visibility, so it ends up opposite to the
                // section: a VISIBLE section becomes GONE while filterView becomes VISIBLE, and
                // the reverse.
                filterView?.visibility = visibility
                val visibility1: Int = if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                layout.visibility = visibility1
                val drawableRight = if (visibility1 == View.VISIBLE) {
                    R.drawable.collapse_arrow
                } else {
                    R.drawable.expand_arrow
                }
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
            }
        }
    }

    fun onRefresh() {
        mBinding.swipeRefreshLayout.setRefreshing(true)
        if (matchId != -1) {
            mViewModel.fetchFootballLiveMatchInfo(matchId)
        }
    }

    private fun resolveData(result: String) {
        val activity = activity as MatchDetailActivity?
        if (TextUtils.isEmpty(result.toString())) {
            activity!!.setCollapsingToolbarLayoutFlag(2)
            return
        }
        activity!!.setCollapsingToolbarLayoutFlag(3)
        val list: MutableList<String> = ArrayList()
        val jsonObject = JSONObject(result)
        val size = arrayList.size
        // Only titles whose key is present are kept. For example, JSON with just "Process" and
        // "Lineup" gives two entries, the Process group first. getString returns nested objects as
        // their JSON text.
        for (i in 0 until size) {
            val title = arrayList[i]
            if (jsonObject.has(keyMap[title])) {
                list.add(title + "##" + jsonObject.getString(keyMap[title]))
            }
        }
        liveGroupAdapter.setList(list)
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed request also ends the refresh spinner that onRefresh started.
        mBinding.swipeRefreshLayout.isRefreshing = false
    }

}
