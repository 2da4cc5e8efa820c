package net.gartario.kqd.ui.info.model.leaguefragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.info.adapter.DataLeagueValueRankAdapter
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel

class LeagueValueRankFragment : BaseFragment<LeagueValueRankViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {
    private var adapter: DataLeagueValueRankAdapter? = null
    private var leagueId = ""
    private var curSeason = ""
    private var homeViewModel: DataLeagueHomeViewModel? = null


    override fun initView() {
        // The ID must be an integer string: the empty default makes toInt throw when fetching.
        leagueId = requireArguments().getString("DATA_LEAGUE_ID", "").toString()
        curSeason = requireArguments().getString("DATA_LEAGUE_CURSEASON", "")
        // The league type is parsed but not used by this page
        requireArguments().getString("DATA_LEAGUE_TYPE", "0").toInt()
        mBinding.b.setOnRefreshListener {
            fetchLeagueRankValue()
        }
        mBinding.a.layoutManager = LinearLayoutManager(context)
        // The adapter outlives view recreation; the header is added only when it is first created,
        // so it isn't added twice.
        if (adapter == null) {
            adapter = DataLeagueValueRankAdapter()
            val headView: View = layoutInflater.inflate(R.layout.header_data_league_value_rank, mBinding.a, false)
            adapter!!.setHeaderView(headView)
        }
        mBinding.a.adapter = adapter
        adapter!!.setEmptyView(R.layout.view_no_data)
        fetchLeagueRankValue()
        // Activity scope shares this instance with the activity's other fragments.
        homeViewModel = ViewModelProvider(requireActivity()).get(DataLeagueHomeViewModel::class.java)
    }

    override fun createObserve() {
        super.createObserve()
        // Each posted value ends the pull-to-refresh spinner.
        mViewModel.rankValue.observe(this) {
            mBinding.b.isRefreshing = false
        }
        homeViewModel?.title?.observe(viewLifecycleOwner) {
            // Keeps the text before the literal "[赛季]" marker, e.g. "X[赛季]Y" gives "X"; a title
            // without it is kept whole.
            curSeason = it.split("[赛季]").first()
        }
    }

    fun fetchLeagueRankValue() {
        val leagueIdInt = leagueId.toInt()
        mViewModel.fetchFootballDataLeagueRankValue(leagueIdInt)
    }

    companion object {
        const val defaultIndex = 0
    }


}
