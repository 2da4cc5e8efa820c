/*
 * Shows a league's value ranking in a pull-to-refresh list. initView reads the league id and
 * season from the fragment arguments, builds the adapter once and starts the first fetch through
 * LeagueValueRankViewModel. createObserve routes the JSON string that view model posts to a
 * ViewModelObserver tagged 11. It also observes the title of a DataLeagueHomeViewModel shared at
 * activity scope through an ObserverDispatcher tagged 10.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.ObserverDispatcher
import app.lifecycle.ViewModelObserver
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.info.adapter.DataLeagueValueRankAdapter
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel

class LeagueValueRankFragment : BaseFragment<LeagueValueRankViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {
    /**
     * Kept on the fragment instance, so a recreated view reuses the same adapter and its single
     * header.
     */
    @JvmField
    var adapter: DataLeagueValueRankAdapter? = null
    private var leagueId = ""
    @JvmField
    var curSeason = ""
    private var homeViewModel: DataLeagueHomeViewModel? = null


    override fun initView() {
        // requireArguments throws if no arguments were set, and a missing id becomes "".
        leagueId = requireArguments().getString("DATA_LEAGUE_ID", "").toString()
        curSeason = requireArguments().getString("DATA_LEAGUE_CURSEASON", "")
        // The league type is parsed but not used by this page
        requireArguments().getString("DATA_LEAGUE_TYPE", "0").toInt()
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            fetchLeagueRankValue()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The null check keeps the header from being added again when initView runs for a new
        // view.
        if (adapter == null) {
            adapter = DataLeagueValueRankAdapter()
            val headView: View = layoutInflater.inflate(R.layout.header_data_league_value_rank, mBinding.recyclerView, false)
            adapter!!.setHeaderView(headView)
        }
        mBinding.recyclerView.adapter = adapter
        // The empty view is set on every initView, so it shows until ranking data arrives.
        adapter!!.setEmptyView(R.layout.view_no_data)
        fetchLeagueRankValue()
    }

    override fun createObserve() {
        super.createObserve()
        // Each posted value ends the pull-to-refresh spinner and fills the list.
        mViewModel.rankValue.observe(viewLifecycleOwner, ViewModelObserver(this, 11))
        // Scoped to the activity, so this fragment sees the same title LiveData as the host and
        // its other fragments.
        homeViewModel = ViewModelProvider(requireActivity()).get(DataLeagueHomeViewModel::class.java)
        homeViewModel?.title?.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
    }

    fun fetchLeagueRankValue() {
        // "12" becomes 12, while an empty or non-numeric id throws NumberFormatException here.
        val leagueIdInt = leagueId.toInt()
        mViewModel.fetchFootballDataLeagueRankValue(leagueIdInt)
    }

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_INDEX = 0
    }


}
