/*
 * Shows the home-side standings table of a league. renderView prepares a vertical list with a
 * header, an empty-state layout and a footer, and the footer is saved in footView.
 * onDataSetChanged takes the LeagueDetail object parameter and feeds scores.homeScore to the
 * adapter. It also fills the footer's rules text and a title composed from the league name and
 * type. The setup in renderView is a precondition for every refresh, because nodeAdapter and
 * footView are lateinit.
 */
package net.gartario.kqd.ui.info.model.leaguefragments.score

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.FenxiZqZbBaseviewBinding
import net.gartario.kqd.ui.info.adapter.DataLeagueScoreAdapter
import net.gartario.kqd.utils.DataCache
import sports.model.LeagueDetail
import sports.model.LeagueDetail.ScoreTable.TeamStanding

/**
 * 赛事-资料-积分排名-主场积分
 */
class HomeScorePage(context: Context) : RBasePage<FenxiZqZbBaseviewBinding>(context) ,
    OnItemChildClickListener {
    lateinit var recyclerView: RecyclerView

    lateinit var nodeAdapter: DataLeagueScoreAdapter

    var scoreBean: LeagueDetail? = null
    override fun renderView() {
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setNestedScrollingEnabled(true)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setBackgroundResource(R.color.colorStatus)
        nodeAdapter = DataLeagueScoreAdapter()
        val inflater = LayoutInflater.from(context)
        val headView: View = inflater.inflate(R.layout.item_score_table_header, recyclerView, false)
        nodeAdapter.setHeaderView(headView)
        val inflater2 = LayoutInflater.from(context)
        // The footer is kept as a field because each onDataSetChanged call rewrites text views
        // inside it.
        footView = inflater2.inflate(R.layout.item_score_table_footer, recyclerView, false)
        nodeAdapter.setFooterView(footView)
        recyclerView.setAdapter(nodeAdapter)
        // txtTeam is the only child id that triggers the item-child listener set on the next line.
        nodeAdapter.addChildClickViewIds(R.id.txtTeam)
        nodeAdapter.setOnItemChildClickListener(this)
        nodeAdapter.setEmptyView(R.layout.default_empty_view)
    }

    override fun createObserve() {
    }

    override fun initData() {
    }

    override fun loadViewLayout(): Int {
       return R.layout.fenxi_zq_zb_baseview
    }

    /**
     * Nothing changes until an object parameter is present. The non-null assertions below then
     * expect both the LeagueDetail and its scores to exist, and rules is assigned as it stands.
     */
    override fun onDataSetChanged() {
        if (getObjectParame() == null) return
        scoreBean = getObjectParame() as LeagueDetail?
        nodeAdapter.setList(scoreBean!!.scores.homeScore)
        var rulesText = footView.findViewById<TextView>(R.id.txtRules)
        rulesText?.text=scoreBean!!.rules
        var titleText = footView.findViewById<TextView>(R.id.txtTitle)
        // The league type decides the middle word: "1" yields 联赛, anything else, including null
        // mapped to "", yields 杯赛. The string always ends in 积分规则.
        titleText?.text=StringBuilder()
            .append(DataCache.getInstance().getLeagueName(scoreBean!!.league_id))
            .append(if ((scoreBean?.league_type ?: "") == "1") "联赛" else "杯赛")
            .toString() + "积分规则"
    }

    lateinit var footView: View
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.txtTeam) {
            val bean = adapter.getItem(position) as TeamStanding
        }
    }

}
