/*
 * Shows a league's assist ranking in a pull-to-refresh list. initView reads the league id and
 * season from the arguments, sets up the adapter with a header and a loading placeholder, and
 * requests data. createObserve turns each JSON string from LeagueAssistViewModel into PlayerAssist
 * rows and also watches the activity's title as a new season to load.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.IncludeSwiperefreshRecyclerviewBinding
import net.gartario.kqd.ui.info.adapter.DataLeagueAssistAdapter
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel
import sports.model.PlayerAssist

/*
* 助攻榜
* */
class LeagueAssistFragment : BaseFragment<LeagueAssistViewModel,IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {

    /* 数据请求传参 */
    var leagueId = ""
    @JvmField
    var curSeason = ""

    var activityViewModel : DataLeagueHomeViewModel? = null

    @JvmField
    var adapter: DataLeagueAssistAdapter? = null

    override fun createObserve() {
        super.createObserve()
        // Any emitted value stops the refresh spinner; a null or empty list swaps the loading
        // placeholder for the no-data layout.
        mViewModel.assistRanks.observe(this) {
            mBinding.swipeRefreshLayout.isRefreshing = false
            val list: List<PlayerAssist>? = Gson().fromJson(it, object : TypeToken<List<PlayerAssist>>() {}.type)
            adapter!!.setList(list)
            if (list.isNullOrEmpty()) {
                adapter!!.setEmptyView(R.layout.layout_nodata)
            }
        }
        /* chose season */
        activityViewModel = ViewModelProvider(requireActivity()).get(DataLeagueHomeViewModel::class.java)
        activityViewModel?.title?.observe(viewLifecycleOwner) {
            mBinding.swipeRefreshLayout.isRefreshing = true
            curSeason = it
            fetchAssist()
        }
    }

    fun fetchAssist() {
        // leagueId must be numeric, since the empty default from initView would make toInt throw
        // NumberFormatException.
        mViewModel.fetchFootballDataLeagueAssist(leagueId.toInt(),curSeason)
    }

    override fun initView() {
        leagueId = requireArguments().getString("DATA_LEAGUE_ID","").toString()
        curSeason = requireArguments().getString("DATA_LEAGUE_CURSEASON","")
        requireArguments().getString("DATA_LEAGUE_TYPE","0").toInt()

        mBinding.swipeRefreshLayout.setOnRefreshListener { fetchAssist() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter outlives view recreation, so the header is added only the first time.
        if (adapter == null) {
            adapter = DataLeagueAssistAdapter()
            val headerView = layoutInflater.inflate(R.layout.layout_assistrank_header, mBinding.recyclerView,false)
            adapter!!.setHeaderView(headerView)
        }
        mBinding.recyclerView.adapter = adapter
        // Shown until the first response arrives and replaced there only when the list is empty.
        adapter!!.setEmptyView(R.layout.layout_loading)

        fetchAssist()
    }

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_INDEX = 0
    }

}
