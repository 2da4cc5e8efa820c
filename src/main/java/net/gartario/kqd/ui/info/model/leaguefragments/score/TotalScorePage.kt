/*
 * Shows a league's total standings in a list, with teams grouped under colored band headers, plus
 * a footer holding the league's rules text and title. renderView builds the adapter with a header,
 * a footer and a loading view. onDataSetChanged then reads objectParame as a LeagueDetail, turns
 * its total scores into section entries, hands them to the adapter and fills in the footer.
 * renderView must run first, since onDataSetChanged uses the lateinit listAdapter and footView.
 */
package net.gartario.kqd.ui.info.model.leaguefragments.score

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import sports.model.LeagueDetail
import sports.model.TeamRecord
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.FenxiZqZbBaseviewBinding
import net.gartario.kqd.ui.info.adapter.DataLeagueTotalScoreAdapter
import net.gartario.kqd.utils.DataCache
import util.ColorUtils

/**
 *
 * des:联赛信息数据
 */
class TotalScorePage(context: Context) : RBasePage<FenxiZqZbBaseviewBinding>(context), OnItemChildClickListener {

    var leagueScoreBean: LeagueDetail? = null
    override fun loadViewLayout(): Int = R.layout.fenxi_zq_zb_baseview
    lateinit var recyclerView: RecyclerView
    private lateinit var listAdapter: DataLeagueTotalScoreAdapter
    private lateinit var footView: View//额外footer视图

    override fun initData() {

    }

    /**
     * des:数据设置到某个页面
     */

    override fun onDataSetChanged() {
        // With no objectParame the method returns at once, so the loading view set in renderView
        // stays on screen.
        if (objectParame != null) {
            this.leagueScoreBean = objectParame as LeagueDetail
        } else {
            return
        }
        //添加颜色标签
        val scores = leagueScoreBean!!.getScores()
        val totalScore: List<TeamRecord> = scores.getTotalScore()
        var dataList = ArrayList<LiveBattleSectionEntity>()
        // Holds the color_num of the last band that got a header; it starts at "-1" so that the
        // first colored team always opens a header.
        var mColor_num = "-1"
        // Counts teams whose color_num is "-1"; when that is every team, the alternating
        // backgrounds below are applied instead.
        var count = 0
        val total = totalScore.size
        for (i in 0 until total) {
            val d = totalScore[i]
            var bgColor = resources.getColor(R.color.fa0)
            var divideColor = resources.getColor(R.color.winbet_hintline)

            if ("-1" != d.color_num) {
                val color_num = d.color_num
                // The first scores_color entry whose color_num matches wins; with no match the
                // team keeps the default background and gets no header.
                var findColor: LeagueDetail.ScoreColor? = null
                if (leagueScoreBean != null) {
                    for (j in leagueScoreBean!!.scores_color.indices) {
                        val scoreColor = leagueScoreBean!!.scores_color[j]
                        if (color_num == scoreColor.color_num) {
                            findColor = scoreColor
                            break
                        }
                    }
                }
                if (findColor != null) {
                    // A header is added only when the band differs from the previous colored row's
                    // band: bands A, A, B give header A, row, row, header B, row, while A, B, A
                    // would give a second A header.
                    if (mColor_num != d.color_num) {
                        val blackColor = ColorUtils.parseColor(findColor.color)
                        bgColor = Color.argb(64, Color.red(blackColor), Color.green(blackColor), Color.blue(blackColor))
                        // The band's color is rewritten to its alpha-64 form, and the header is
                        // built from it; the row background below is then derived from that
                        // rewritten value at alpha 31.
                        findColor.color = ColorUtils.toColorString(bgColor)
                        dataList.add(LiveBattleSectionEntity(true, findColor))
                        mColor_num = d.color_num
                    }
                }

                if (findColor != null) {
                    val blackColor = ColorUtils.parseColor(findColor.color)
                    bgColor = Color.argb(31, Color.red(blackColor), Color.green(blackColor), Color.blue(blackColor))
                }
                divideColor = resources.getColor(R.color.winbet_hintline)
            } else {
                ++count
            }
            d.color = bgColor
            d.divider_color = divideColor
            dataList.add(LiveBattleSectionEntity(false, d))
        }
        // An empty totalScore also passes this test (0 == 0), and the loop then does nothing.
        if (count == totalScore.size) {
            for (i in 0 until totalScore.size) {
                val totalTemp: TeamRecord = totalScore[i]
                // Even rows get fa0 and odd rows get winbet_hintline; the divider is given the
                // same color as the background.
                var tempBgColor: Int = if (i % 2 == 0) {
                    resources.getColor(R.color.fa0)
                } else {
                    resources.getColor(R.color.winbet_hintline)
                }
                if (i % 2 == 0) {
                    tempBgColor = resources.getColor(R.color.fa0)
                }
                totalTemp.color = tempBgColor
                totalTemp.divider_color = tempBgColor
            }
        }
        // dataList is empty only when totalScore is empty; this text then replaces the loading
        // view.
        if (dataList.isEmpty()) {
            val emptyText = TextView(context)
            emptyText.text = "暂无数据"
            emptyText.gravity = Gravity.CENTER
            listAdapter.setEmptyView(emptyText)
        }
        //总积分
        listAdapter.setList(dataList)

        //设置规则
        val ruleText = footView.findViewById<TextView>(R.id.sectionFoot)
        // The footer views are looked up by id and skipped when the layout lacks them.
        if (ruleText != null) {
            ruleText.text = leagueScoreBean!!.rules
        }
        //设置标题
        val actionText = footView.findViewById<TextView>(R.id.my_text2)
        if (actionText != null) {
            val dataCache = DataCache.getInstance()
            val leagueId = leagueScoreBean!!.league_id
            val leagueName: String? = dataCache.getLeagueName(leagueId)
            // A league_type of "1" gives the league wording; any other value, null included, gives
            // the cup wording.
            val typeName: String = if ("1" == leagueScoreBean!!.league_type) "联赛" else "杯赛"
            actionText.text = StringBuilder().append(leagueName).append(typeName).toString() + "积分规则"
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on btn_game_light, which renderView registers, are handled here.
        if (view.id == R.id.btn_game_light) {
            val item = adapter.getItem(position) as LiveBattleSectionEntity
            val liveInfoEntity = item.getObject() as TeamRecord
        }
    }

    override fun renderView() {
        recyclerView = (findViewById<View>(R.id.recyclerView) as RecyclerView)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setBackgroundResource(R.color.fa0)
        listAdapter = DataLeagueTotalScoreAdapter()
        // The view is inflated against recyclerView for its layout params, but not attached,
        // because the adapter places it.
        val headview = LayoutInflater.from(context).inflate(R.layout.rank_team_head, recyclerView, false)
        listAdapter.setHeaderView(headview)
        footView = LayoutInflater.from(context).inflate(R.layout.rank_team_foot, recyclerView, false)
        listAdapter.setFooterView(footView)

        recyclerView.adapter = listAdapter
        listAdapter.addChildClickViewIds(R.id.btn_game_light)
        listAdapter.setOnItemChildClickListener(this)
        // The loading layout stays until onDataSetChanged receives the data.
        listAdapter.setEmptyView(R.layout.loading_layout)


    }

    override fun createObserve() {
    }

}
