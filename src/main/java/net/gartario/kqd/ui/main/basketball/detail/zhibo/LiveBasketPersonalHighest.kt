/*
 * Shows, for one basketball match, which home player and which away player hold the highest value
 * in each of eight statistics, with the team names and logos above the list. A full statistics
 * JSON string arrives through objectParame, and onDataSetChanged parses it into
 * liveBasketDataCountAllBean. Per-player live pushes arrive through the app-wide playerCount
 * LiveData or through onPlayerDataLoaded, and they are merged into that same bean in place. After
 * either path, updateLiveBasketDataTeamCount rescans both squads and replaces the adapter's list.
 * renderView must run before any update, because the update dereferences the adapter that
 * renderView creates.
 */
package net.gartario.kqd.ui.main.basketball.detail.zhibo

import android.content.Context
import android.text.Html
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import bean.LiveBasketDataCountAllBean
import bean.LiveBasketDataCountPlayerItemBean
import bean.TeamCountItemBean
import com.bumptech.glide.Glide
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LiveLqZbGrzgBinding
import net.gartario.kqd.ui.main.basketball.detail.zhibo.adapter.LiveBasketDataPersonHightAdapter
import json.JsonUtils

class LiveBasketPersonalHighest : RBasePage<LiveLqZbGrzgBinding> {

    /**
     * Last parsed statistics snapshot, holding home and away player lists. Live updates mutate its
     * entries in place. While it is null, live pushes are ignored and the list is not rebuilt.
     */
    private var liveBasketDataCountAllBean: LiveBasketDataCountAllBean? = null

    /**
     * Created once on the first renderView and reused afterwards. updateLiveBasketDataTeamCount
     * uses it with !!, so it must exist before any data is parsed or pushed.
     */
    private var liveBasketDataPersonHightAdapter: LiveBasketDataPersonHightAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, object1: Any?) : super(context, object1)
    constructor(
        context: Context,
        object1: Any?,
        fragmentManager: FragmentManager?,
        lifecycleOwner: LifecycleOwner
    ) : super(context, object1, fragmentManager, lifecycleOwner)

    /**
     * Result of one leader search for one team and one statistic. Both fields stay null when no
     * player's value is above 0, and the row then shows nothing for that side.
     */
    inner class PlayerScore {
        var player: String? = null

        // 个人最高的值
        var score: String? = null
    }

    override fun loadViewLayout() = R.layout.live_lq_zb_grzg
    override fun initData() {

    }

    override fun renderView() {
        initLiveBasketDataTeamCount()
    }

    /**
     * Drops null pushes, so the cast in onUpdateDataCount only ever sees a non-null value.
     */
    private fun onObserveUpdate(any: Any?) {
        if (any == null) {
            return
        }
        onUpdateDataCount(any)
    }

    fun registerMessageReceiver() {

    }

    fun unRegisterMessageReceiver() {
    }

    /**
     * The pushed value must be a LiveBasketDataCountPlayerItemBean, or the cast throws. Pushes for
     * any other match are ignored: schedule_id is turned into a string and compared with the
     * current MatchInfo matchId.
     */
    private fun onUpdateDataCount(any: Any) {
        val liveBasketDataCountPlayerItemBean = any as LiveBasketDataCountPlayerItemBean
        if (("" + liveBasketDataCountPlayerItemBean.schedule_id) == MatchInfo.newInstance().matchId) {
            // Before the first full parse there is nothing to merge into, so the push is dropped
            // rather than kept for later.
            if (liveBasketDataCountAllBean == null) {
                return
            }
            // player_team 1 selects the home list; every other value, including 0, selects away.
            val currentDataCountList = if (liveBasketDataCountPlayerItemBean.player_team == 1)
                liveBasketDataCountAllBean!!.home
            else
                liveBasketDataCountAllBean!!.away
            //找player_id 对应的球员
            for (i in 0 until currentDataCountList.size) {
                val liveBasketDataCountPlayerItemBean1 = currentDataCountList[i]
                if (liveBasketDataCountPlayerItemBean.player_id.equals(liveBasketDataCountPlayerItemBean1.player_id)) {

                    // 这里只更新 change_type == 2
                    if (liveBasketDataCountPlayerItemBean.change_type == 2) {
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.shoot_hit)) {
                            liveBasketDataCountPlayerItemBean1.shoot_hit = liveBasketDataCountPlayerItemBean.shoot_hit
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.shoot)) {
                            liveBasketDataCountPlayerItemBean1.shoot = liveBasketDataCountPlayerItemBean.shoot
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.three_point_hit)) {
                            liveBasketDataCountPlayerItemBean1.three_point_hit = liveBasketDataCountPlayerItemBean.three_point_hit
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.three_point_shoot)) {
                            liveBasketDataCountPlayerItemBean1.three_point_shoot = liveBasketDataCountPlayerItemBean.three_point_shoot
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.score)) {
                            liveBasketDataCountPlayerItemBean1.score = liveBasketDataCountPlayerItemBean.score
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.free_throw_hit)) {
                            liveBasketDataCountPlayerItemBean1.free_throw_hit = liveBasketDataCountPlayerItemBean.free_throw_hit
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.free_throw_shoot)) {
                            liveBasketDataCountPlayerItemBean1.free_throw_shoot = liveBasketDataCountPlayerItemBean.free_throw_shoot
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.steal)) {
                            liveBasketDataCountPlayerItemBean1.steal = liveBasketDataCountPlayerItemBean.steal
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.block)) {
                            liveBasketDataCountPlayerItemBean1.block = liveBasketDataCountPlayerItemBean.block
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.offensive_rebound)) {
                            liveBasketDataCountPlayerItemBean1.offensive_rebound = liveBasketDataCountPlayerItemBean.offensive_rebound
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.defensive_rebound)) {
                            liveBasketDataCountPlayerItemBean1.defensive_rebound = liveBasketDataCountPlayerItemBean.defensive_rebound
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.turnover)) {
                            liveBasketDataCountPlayerItemBean1.turnover = liveBasketDataCountPlayerItemBean.turnover
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.foul)) {
                            liveBasketDataCountPlayerItemBean1.foul = liveBasketDataCountPlayerItemBean.foul
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.assist)) {
                            liveBasketDataCountPlayerItemBean1.assist = liveBasketDataCountPlayerItemBean.assist
                        }
                        if (!TextUtils.isEmpty(liveBasketDataCountPlayerItemBean.playtime)) {
                            liveBasketDataCountPlayerItemBean1.playtime = liveBasketDataCountPlayerItemBean.playtime
                        }
                    }
                }
            }
            // 更新界面
            updateLiveBasketDataTeamCount()
        }
    }

    /**
     * 初始化
     */
    private fun initLiveBasketDataTeamCount() {
        // The layout manager is set on every render, but the adapter instance is kept, so a
        // re-render does not lose the current rows.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        if (liveBasketDataPersonHightAdapter == null) {
            liveBasketDataPersonHightAdapter = LiveBasketDataPersonHightAdapter()
        }
        mBinding.recyclerView.adapter = liveBasketDataPersonHightAdapter
    }

    /**
     * 解析关于数据统计的数据
     */
    override fun onDataSetChanged() {
        // objectParame is expected to be the raw statistics JSON string; any other non-null type
        // makes the cast throw.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun parseData(countString: String) {
        // Replaces the whole snapshot, discarding any earlier live merges, which the new data is
        // then taken to supersede.
        liveBasketDataCountAllBean = JsonUtils.fromJson(countString, LiveBasketDataCountAllBean::class.java)

        // 根据数据 更新ui
        updateLiveBasketDataTeamCount()
        // 更新主队名 客队名 以及头像
        updateTeamInfo()
    }

    private fun getTypeName(type: Int): String {
        return when (type) {
            0 -> "得分"
            1 -> "篮板"
            2 -> "助攻"
            3 -> "投篮"
            4 -> "3分"
            5 -> "罚球"
            6 -> "抢断"
            7 -> "盖帽"
            8 -> "失误"
            9 -> "犯规"
            10 -> "前板"
            11 -> "后板"
            else -> ""
        }
    }

    /**
     * Labels for the eight rows. Each index must stay in step with the position branches in
     * getTeamCountProval, e.g. 5 is the time row, which reads playtime.
     */
    private fun getTeamCountType(type: Int): String {
        return when (type) {
            0 -> "得分"
            1 -> "篮板"
            2 -> "助攻"
            3 -> "抢断"
            4 -> "盖帽"
            5 -> "时间"
            6 -> "失误"
            7 -> "犯规"
            else -> ""
        }
    }

    private fun updateLiveBasketDataTeamCount() {
        // Nothing is shown until a snapshot has been parsed.
        liveBasketDataCountAllBean?: return
        //主客 分布表示 home away
        val list = ArrayList<TeamCountItemBean>()
        // One row per statistic index 0 to 7. Each row holds the home leader on one side and the
        // away leader on the other.
        for (i in 0 until 8) {
            val teamCount = TeamCountItemBean()
            //每种类型的数值 个人最高
            val homePlayScore = getTeamCountProval(i, true, liveBasketDataCountAllBean!!) ?: PlayerScore()
            teamCount.homePayer = homePlayScore.player
            teamCount.homeScore = homePlayScore.score
            teamCount.typeContent = getTeamCountType(i)!!
            val awayPlayScore = getTeamCountProval(i, false, liveBasketDataCountAllBean!!) ?: PlayerScore()
            teamCount.awayPayer = awayPlayScore.player
            teamCount.awayScore = awayPlayScore.score
            list.add(teamCount)
        }
        liveBasketDataPersonHightAdapter!!.setList( list)
    }

    /**
     * 获取个人最高数值
     */
    private fun getTeamCountProval(
        position: Int,
        home: Boolean,
        liveBasketDataCountAllBean: LiveBasketDataCountAllBean
    ): PlayerScore? {
        // Returned as-is when no player beats 0, so the caller gets empty fields rather than null.
        // Null is returned only when the team list itself is null.
        val playerScorePre = PlayerScore()
        val items =
            if (home)
                liveBasketDataCountAllBean.home
            else
                liveBasketDataCountAllBean.away
        return if (items != null) {
            val homeList = items
            val size = homeList.size
            // Starts at 0 and only strictly larger values replace the leader. So ties keep the
            // earlier player in list order, and zero or negative values never produce a leader.
            // For example, scores "12", "20", "20" give the second player with "20".
            var preValue = 0
            for (i in 0 until size) {
                val homeItem = homeList[i]
                // Reset per player, so a value that is missing or not an integer counts as 0
                // instead of carrying over the previous player's number.
                var currentValue = 0
                if (position == 0) {
                    //得分
                    try {
                        currentValue = Integer.valueOf(homeItem.score)
                    } catch (e: Exception) {
                    }
                }
                if (position == 1) {
                    //篮板 -- offensive_rebound+defensive_rebound,offensive_rebound 前场篮板 defensive_rebound 后场篮板
                    try {
                        // Rebounds are defensive plus offensive, e.g. "3" and "2" give 5. If
                        // either is null, the !! throws inside the try and the player counts as 0
                        // rebounds, even if the other part is present.
                        currentValue =
                            Integer.valueOf(homeItem.defensive_rebound!!) + Integer.valueOf(homeItem.offensive_rebound!!)
                    } catch (e: Exception) {
                    }
                }
                if (position == 2) {
                    //助攻 -- assist
                    try {
                        currentValue = Integer.valueOf(homeItem.assist)
                    } catch (e: Exception) {
                    }
                }
                if (position == 3) {
                    //抢断 -- steal
                    try {
                        currentValue = Integer.valueOf(homeItem.steal)
                    } catch (e: Exception) {
                    }
                }
                if (position == 4) {
                    try {
                        currentValue = Integer.valueOf(homeItem.block)
                    } catch (e: Exception) {
                    }
                }
                if (position == 5) {
                    try {
                        // playtime must be a plain integer string; any other format parses as 0
                        // for this player.
                        currentValue = Integer.valueOf(homeItem.playtime)
                    } catch (e: Exception) {
                    }
                }
                if (position == 6) {
                    try {
                        currentValue = Integer.valueOf(homeItem.turnover)
                    } catch (e: Exception) {
                    }
                }
                if (position == 7) {
                    try {
                        currentValue = Integer.valueOf(homeItem.foul)
                    } catch (e: Exception) {
                    }
                }
                if (currentValue > preValue) {
                    preValue = currentValue
                    // The score is rebuilt from the parsed int, so a value such as "07" is shown
                    // as "7".
                    playerScorePre.score = "$currentValue"
                    playerScorePre.player = homeItem.player_name
                }
            }
            playerScorePre
        } else {
            null
        }
    }

    private fun updateTeamInfo() {
        // Both names are read from the shared MatchInfo rather than from the parsed statistics.
        // The home name is wrapped in a font tag with its own colour, distinct from the away
        // colour below.
        mBinding.layoutTeam.tvHomeName.text = Html.fromHtml(
            String.format(
                "<font color=\"#D46B08\">%s</font>",
                MatchInfo.newInstance().homeName
            )
        )
        // Glide loads each logo asynchronously into its view, tied to this page's context.
        Glide.with(context).load(MatchInfo.newInstance().homeLogo)
            .into(mBinding.layoutTeam.ivHomeLogo)
        mBinding.layoutTeam.tvAwayName.text = Html.fromHtml(
            String.format(
                "<font color=\"#531DAB\">%s</font>",
                MatchInfo.newInstance().awayName
            )
        )
        Glide.with(context).load(MatchInfo.newInstance().awayLogo)
            .into(mBinding.layoutTeam.ivAwayLogo)
    }

    companion object {
        /** Entry point of ViewModelObserver: a player's live statistics were pushed. */
        @JvmStatic
        fun onPlayerDataLoaded(page: LiveBasketPersonalHighest, item: LiveBasketDataCountPlayerItemBean?) =
            page.onObserveUpdate(item)
    }

    override fun createObserve() {
        // Without a lifecycleOwner no observer is registered, and live updates reach the page only
        // through onPlayerDataLoaded.
        lifecycleOwner?.let {
            App.appViewModel.playerCount.observe(
                it
            ) { item -> onObserveUpdate(item) }
        }
    }

}
