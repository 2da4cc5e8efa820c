/*
 * Lists a league's shot figures in a swipe-to-refresh RecyclerView. initView reads the league id
 * and season from the arguments, sets up the adapter and requests data at once. createObserve
 * subscribes to leagueShots on LeagueShotViewModel and to the title of the activity-scoped
 * DataLeagueHomeViewModel, which LeagueScoreFragment also observes.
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
import net.gartario.kqd.ui.info.adapter.DataLeagueShotAdapter
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel

class LeagueShotFragment :
    BaseFragment<LeagueShotViewModel, IncludeSwiperefreshRecyclerviewBinding>(R.layout.include_swiperefresh_recyclerview) {
    /**
     * It must hold digits, because fetchShots converts it with toInt.
     */
    private var leagueId = ""//联赛id
    private var leagueType=0
    @JvmField
    var season = ""

    @JvmField
    var shotAdapter: DataLeagueShotAdapter? = null

    private var homeViewModel: DataLeagueHomeViewModel? = null
    override fun initView() {
        val leagueId = requireArguments().getString("DATA_LEAGUE_ID", "")
        this.leagueId = leagueId.toString()
        season = requireArguments().getString("DATA_LEAGUE_CURSEASON", "")

        val leagueType =
            requireArguments().getString("DATA_LEAGUE_TYPE", "0")
        this.leagueType = leagueType.toInt()

        mBinding.run {
            swipeRefresh.setOnRefreshListener {
                fetchShots()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter outlives the view, so its header is set only once; each new view gets
            // the same adapter attached to its fresh recyclerView.
            if (shotAdapter == null) {
                shotAdapter = DataLeagueShotAdapter()
                val view:View=layoutInflater.inflate(R.layout.include_background_width, recyclerView, false)
                shotAdapter!!.setHeaderView(view)
            }
            recyclerView.adapter = shotAdapter
            shotAdapter!!.setEmptyView(R.layout.include_empty)
            fetchShots()
        }
    }

    /**
     * Called on first view setup, on swipe refresh, and whenever the home screen picks another
     * season.
     */
    fun fetchShots() {
        // Only the league id and the season are sent with the request.
        mViewModel.fetchFootballDataLeagueShot(leagueId.toInt(), season)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.leagueShots.observe(viewLifecycleOwner, ViewModelObserver(this, 10))
        // This is the same activity-scoped instance that LeagueScoreFragment obtains, so both
        // fragments observe one title.
        homeViewModel =
            ViewModelProvider(requireActivity())[DataLeagueHomeViewModel::class.java]
        homeViewModel?.title?.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))
    }
    
    companion object {
        //默认选中的
        const val DEFAULT_INDEX = 0
    }
}
