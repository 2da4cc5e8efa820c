/*
 * Shows a basketball match's pre-match odds as header rows above a list. renderView sets up the
 * RecyclerView with a ContrastRecordAdapter, adds one column-title header and three odds headers,
 * then parses the JSON string passed as the page parameter. parseData turns that string into an
 * AnalysisBeforeOddsBean. updateHeadView then copies the spread, win/loss and total-points figures
 * into the three headers by their fixed positions in mHeadViewList. The headers must exist before
 * updateHeadView runs, and renderView ensures this by calling initHeadView before parseData.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.score.AnalysisBeforeOddsBean

import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.ContrastRecordAdapter

import json.JsonUtils

import text.TextConverter

class AnalysisBasketBallBeforeOdds : RBasePage<LayoutLiveBaseviewBinding> {
    /**
     * Odds parsed from the page parameter; it stays null when no parameter was given, and
     * updateHeadView then returns without touching the headers.
     */
    private var analysisBeforeOddsBean: AnalysisBeforeOddsBean? = null
    /**
     * Odds headers in the order initHeadView adds them: 0 spread, 1 win/loss, 2 total points;
     * updateHeadView reads them by these indexes.
     */
    private var mHeadViewList: MutableList<View>? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Created in renderView; initHeadView dereferences it with !!, so it must run after this is
     * set.
     */
    private var nodeAdapter: ContrastRecordAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun renderView() {
        val recyclerView = mBinding.recyclerView
        recyclerView.isFocusable = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        nodeAdapter = ContrastRecordAdapter(R.layout.item_contrast_odds_infor2)
        // The column-title header is added first, so it sits above the three odds headers; it is
        // not kept in mHeadViewList and nothing here fills it with data.
        var headView = LayoutInflater.from(recyclerView.context).inflate(R.layout.layout_contrast_odds_head_infor, mRecyclerView, false);
        nodeAdapter!!.addHeaderView(headView)
        // Must run after the adapter exists and before parseData, so that updateHeadView finds all
        // three headers.
        initHeadView()
        recyclerView.adapter = nodeAdapter
       
      // The parameter must be a JSON string; any other non-null type fails this cast.
      if(objectParame != null) parseData(objectParame as String)
    }
 
     private fun initHeadView() {
        // This guard makes repeat calls add nothing, so the headers are never duplicated.
        if (mHeadViewList == null) {
            mHeadViewList = ArrayList()
            //头部View主盘口
            val mainOddsHeadView = LayoutInflater.from(context).inflate(R.layout.layout_size_goal_header, mRecyclerView, false)
            nodeAdapter!!.addHeaderView(mainOddsHeadView)
            mHeadViewList!!.add(mainOddsHeadView)
           
            //头部View欧赔
            val mainOddsHeadView1 = LayoutInflater.from(context).inflate(R.layout.layout_size_goal_header, mRecyclerView, false)
            nodeAdapter!!.addHeaderView(mainOddsHeadView1)
            mHeadViewList!!.add(mainOddsHeadView1)
             
             //头部View大小球
             val mainOddsHeadView2 = LayoutInflater.from(context).inflate(R.layout.layout_size_goal_header, mRecyclerView, false)
             nodeAdapter!!.addHeaderView(mainOddsHeadView2)
            mHeadViewList!!.add(mainOddsHeadView2)

        }
 	}

    private fun parseData(result: String) {
        val serverBean = JsonUtils.fromJson<AnalysisBeforeOddsBean>(result, AnalysisBeforeOddsBean::class.java)
        if (serverBean.handicap != null) {
            // Only the handicap line values pass through TextConverter before display; the other
            // sections are shown as received.
            serverBean.handicap.first_goal = TextConverter.convert(serverBean.handicap.first_goal)
            serverBean.handicap.goal = TextConverter.convert(serverBean.handicap.goal)
            serverBean.handicap = serverBean.handicap
        }
        analysisBeforeOddsBean = serverBean
 		// On the path from renderView the list already exists, so this call adds no headers.
 		initHeadView()
        updateHeadView()
    }

   
    private fun updateHeadView() {
        if (analysisBeforeOddsBean == null || mHeadViewList == null) {
            return
        }
        val beforeOddsBean = analysisBeforeOddsBean

        //头部View主盘口
        val mainOddsHeadView = mHeadViewList!!.get(0)
        // Each header gets opening (first_) values in its first three columns and current values
        // in its last three; in the current columns away comes before home, so handicap.away goes
        // to tv_banker and handicap.home to tv_opponent.
        if (beforeOddsBean!!.handicap != null) {
            val nikerName = mainOddsHeadView.findViewById<TextView>(R.id.tv_niker)
            nikerName.text = "让分"
            val valHome = mainOddsHeadView.findViewById<TextView>(R.id.tv_homewin)
            valHome.text = beforeOddsBean.handicap.first_home
            val valAway = mainOddsHeadView.findViewById<TextView>(R.id.tv_awaywin)
            valAway.text = beforeOddsBean.handicap.first_away
            val valGoal = mainOddsHeadView.findViewById<TextView>(R.id.tv_goal)
            valGoal.text = beforeOddsBean.handicap.first_goal
            val valLatestGoal = mainOddsHeadView.findViewById<TextView>(R.id.tv_latestgoal)
            valLatestGoal.text = beforeOddsBean.handicap.goal
            val valLatestOddAway = mainOddsHeadView.findViewById<TextView>(R.id.tv_banker)
            valLatestOddAway.text = beforeOddsBean.handicap.away
            val valLatestOddHome = mainOddsHeadView.findViewById<TextView>(R.id.tv_opponent)
            valLatestOddHome.text = beforeOddsBean.handicap.home
         } else {
            // A missing section hides its header; nothing in this class makes it visible again.
            mainOddsHeadView.visibility = View.GONE
        }

       
            //头部View欧赔
            val chuBan1X2HeadView = mHeadViewList!!.get(1)
            if (beforeOddsBean.europeodds != null) {
                val nikerName = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_niker)
                nikerName.text = "胜负"
                val valHome = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_homewin)
                valHome.text = beforeOddsBean.europeodds.first_homewin
                val valAway = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_awaywin)
                valAway.text = beforeOddsBean.europeodds.first_awaywin
                val valGoal = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_goal)
                // In the win/loss row the two middle columns hold the opening and current draw
                // odds instead of a line.
                valGoal.text = beforeOddsBean.europeodds.first_draw
                val valDraw = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_latestgoal)
                valDraw.text = beforeOddsBean.europeodds.draw
                val valOddAway = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_banker)
                valOddAway.text = beforeOddsBean.europeodds.awaywin
                val valOddHome = chuBan1X2HeadView.findViewById<TextView>(R.id.tv_opponent)
                valOddHome.text = beforeOddsBean.europeodds.homewin
            } else {
                chuBan1X2HeadView.visibility = View.GONE
            }
 
 
         //头部View大小球
         val chuBanGoalHeadView = mHeadViewList!!.get(2)
         if (beforeOddsBean.overunder != null) {
            val nikerName = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_niker)
            nikerName.text = "总分"
            val valHome = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_homewin)
            // Over odds fill the home column and under odds the away column for opening values;
            // the current columns reverse this, so downodds lands in tv_banker and upodds in
            // tv_opponent.
            valHome.text = beforeOddsBean.overunder.first_upodds
            val valAway = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_awaywin)
            valAway.text = beforeOddsBean.overunder.first_downodds
            val valgoal = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_goal)
            valgoal.text = beforeOddsBean.overunder.first_goal
            val val_latestgoal = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_latestgoal)
            val_latestgoal.text = beforeOddsBean.overunder.goal
            val val_banker = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_banker)
            val_banker.text = beforeOddsBean.overunder.downodds
            val val_opponent = chuBanGoalHeadView.findViewById<TextView>(R.id.tv_opponent)
            val_opponent.text = beforeOddsBean.overunder.upodds
        } else {
            chuBanGoalHeadView.visibility = View.GONE
        }

    }



    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
     }

    /**
     * Loads nothing; the content comes only from the constructor parameter handled in renderView.
     */
    override fun initData() {
        
    }

    /**
     * Both receiver hooks are empty, so calling them has no effect.
     */
    fun registerMessageReceiver() {
        
    }

    fun unRegisterMessageReceiver() {
        
    }

    override fun createObserve() {
        
    }
}
