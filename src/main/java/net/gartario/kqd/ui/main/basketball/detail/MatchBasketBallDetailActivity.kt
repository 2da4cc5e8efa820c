/*
 * Shows a basketball match detail screen. It loads the match through the view model and listens
 * for pushed score and state updates. showDetail fills the header and MatchInfo, and it picks the
 * opening tab once; showScore redraws the points and the state on each update. The live buttons go
 * through startLive, which either plays the source directly or fetches a play address on a single
 * background thread and hands the answer back to the main thread. currentLayout tracks which of
 * the three layouts is showing, and back steps from a live view to the match info before leaving.
 */
package net.gartario.kqd.ui.main.basketball.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.dispatch.TeamLeagueClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import listeners.DispatchClickListener
import live.LiveDetailBean
import match.MatchInfo
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.databinding.ActivityMatchBasketDetailBinding
import net.gartario.kqd.ui.main.basketball.detail.fenxi.AnalysisBasketBallFragment
import net.gartario.kqd.ui.main.basketball.detail.team.BasketTeamInfoActivity
import net.gartario.kqd.ui.main.basketball.detail.zhibo.MatchBasketBallLiveFragment
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter
import net.gartario.kqd.utils.DataCache
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean
import util.DateUtils
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Basketball match detail: the header (teams, points, state, league and time, follow), the
 * animated or video live when the match has one, and the tabs 直播 and 分析. A team logo opens
 * the team's page. The header keeps MatchInfo filled for the tabs' pages.
 */
class MatchBasketBallDetailActivity :
    BaseActivity<MatchBasketBallDetailModel, ActivityMatchBasketDetailBinding>(R.layout.activity_match_basket_detail) {

    companion object {
        /**
         * tabType "-1" picks the tab from the match state: 分析 before the start, else 直播.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, matchid: String, tabType: String = "-1") {
            // Both values travel as strings; initView parses them with toIntOrNull, so a
            // non-numeric tabType becomes -1 and the tab is picked from the match state.
            val intent = Intent(context, MatchBasketBallDetailActivity::class.java)
            intent.putExtra("LIVE_MATCH_ID", matchid)
            intent.putExtra("LIVE_MATCH_TYPE", tabType)
            context.startActivity(intent)
        }

        /*
         * Entry points of the dispatcher listeners (TeamLeagueClickListener, ObserverDispatcher,
         * DispatchClickListener).
         */
        @JvmStatic
        fun onAwayTeamClick(team: TeamBean, activity: MatchBasketBallDetailActivity, league: LeagueBean?, view: View) {
            // Opens the team page for whichever team's logo was tapped, using this activity's
            // matchId as a string.
            BasketTeamInfoActivity.launch(activity, activity.matchId.toString(), team.id)
        }

        /** A pushed score of this match: the points go to the side given by if_home. */
        @JvmStatic
        fun onLiveScoreChanged(activity: MatchBasketBallDetailActivity, bean: BasketLiveScoreBean?) {
            // Pushes that arrive before the detail has loaded are dropped.
            val detail = activity.liveDetailBean ?: return
            // The match id is compared as a string, so a push for another match, or any push while
            // matchId is -1, is ignored.
            if (bean == null || bean.id != activity.matchId.toString()) return
            if (bean.if_home == 1) {
                // Adds the pushed points to the shown total. For example, "88" plus a score of 2
                // becomes "90"; a missing or non-numeric total counts as 0.
                detail.home_score = ((detail.home_score?.toIntOrNull() ?: 0) + bean.score).toString()
            } else {
                detail.away_score = ((detail.away_score?.toIntOrNull() ?: 0) + bean.score).toString()
            }
            activity.showScore(detail)
        }

        @JvmStatic
        fun onViewClick(activity: MatchBasketBallDetailActivity, view: View) {
            // Matches the clicked view by identity against the binding's views; any other view is
            // ignored.
            with(activity.mBinding) {
                when (view) {
                    ivBack -> activity.onBackPressed()
                    ivFocus -> activity.onFocusClick()
                    // The animated source defaults to kind 2 and the video source to kind 1, which
                    // startLive uses when the source gives no type.
                    tvAnimationLive -> activity.startLive(activity.liveDetailBean?.live_dh, 2)
                    tvVideoLive -> activity.startLive(activity.liveDetailBean?.live_sp, 1)
                }
            }
        }
    }

    /**
     * Set to -1 when the extra is missing or not a number.
     */
    var matchId = -1
    private var tabType = -1
    private var liveDetailBean: LiveDetailBean? = null
    /**
     * This order has to match mFragmentList, because tabType is used as an index into both.
     */
    private val tabList = arrayOf("直播", "分析")
    private val mFragmentList = arrayListOf<Fragment>()

    /** 0 match info, 1 the web view (animated live), 2 the video player. */
    private var currentLayout = 0
    /**
     * A single thread runs play-address fetches one at a time, in the order they are requested.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initView(savedInstanceState: Bundle?) {
        matchId = intent.getStringExtra("LIVE_MATCH_ID")?.toIntOrNull() ?: -1
        tabType = intent.getStringExtra("LIVE_MATCH_TYPE")?.toIntOrNull() ?: -1
        // The fragments are created once here, and createFragment returns them by position, so
        // index 0 is the live tab and index 1 is the analysis tab.
        mFragmentList.add(MatchBasketBallLiveFragment.newInstance(matchId))
        mFragmentList.add(AnalysisBasketBallFragment.newInstance(matchId))
        with(mBinding) {
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = tabList.size

                override fun createFragment(position: Int) = mFragmentList[position]
            }
            // With only two tabs, a limit of 1 keeps the other page alive while this one is shown.
            viewPager.offscreenPageLimit = 1
            viewPager.registerOnPageChangeCallback(MatchBasketBallDetailPageChangeCallback())
            tabLayout.bindViewPager(viewPager, tabList)
            // All four views share one listener; onViewClick tells them apart.
            val click = DispatchClickListener(this@MatchBasketBallDetailActivity, 4)
            ivBack.setOnClickListener(click)
            ivFocus.setOnClickListener(click)
            tvAnimationLive.setOnClickListener(click)
            tvVideoLive.setOnClickListener(click)
        }
        // The answer arrives through liveDetail, which createObserve observes.
        mViewModel.fetchFootballLiveMatchInfo(matchId)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.liveDetail.observe(this) { it?.let { showDetail(it) } }
        App.appViewModel.basketLiveScore.observe(this) { onLiveScoreChanged(this, it) }
        // State pushes apply only to this match and only after the detail has loaded. schedule_id
        // is compared to matchId as a number.
        App.appViewModel.matchState.observe(this) { bean ->
            val detail = liveDetailBean ?: return@observe
            if (bean != null && bean.schedule_id == matchId) {
                detail.match_state = bean.match_state.toString()
                showScore(detail)
            }
        }
    }

    private fun onFocusClick() {
        // The value sent is chosen from ivFocus's checked state at the moment of the click.
        val focus = if (mBinding.ivFocus.isChecked) 2 else 1
        mViewModel.fetchFootballMatchFocus(matchId, focus, 1, FocusCollectCallback(mBinding, this, focus))
    }

    private fun showDetail(detail: LiveDetailBean) {
        liveDetailBean = detail
        val matchInfo = MatchInfo.newInstance()
        matchInfo.liveDetailBean = detail
        matchInfo.matchId = detail.id
        // Each lookup yields null when its id is null or missing from DataCache, and the header
        // then shows empty names and default logos.
        val league = detail.league_id?.let { DataCache.instance.getBasketLeagueById(it) }
        val home = detail.home_id?.let { DataCache.instance.getBasketTeamById(it) }
        val away = detail.away_id?.let { DataCache.instance.getBasketTeamById(it) }
        // The default logo shows while an image loads and when it fails to load.
        val option = RequestOptions().placeholder(R.drawable.default_team_logo).error(R.drawable.default_team_logo)
        with(mBinding) {
            Glide.with(this@MatchBasketBallDetailActivity).load(home?.logo).apply(option).into(ivHomeLogo)
            Glide.with(this@MatchBasketBallDetailActivity).load(home?.logo).apply(option).into(ivHomeLogoSmall)
            Glide.with(this@MatchBasketBallDetailActivity).load(away?.logo).apply(option).into(ivAwayLogo)
            Glide.with(this@MatchBasketBallDetailActivity).load(away?.logo).apply(option).into(ivAwayLogoSmall)
            tvHomeName.text = home?.name_cn ?: ""
            tvAwayName.text = away?.name_cn ?: ""
            // Only the large logos are clickable, and only for teams found in DataCache.
            home?.let { ivHomeLogo.setOnClickListener(TeamLeagueClickListener(it, this@MatchBasketBallDetailActivity, league, TeamLeagueClickListener.KIND_BASKETBALL_MATCH_LIVE)) }
            away?.let { ivAwayLogo.setOnClickListener(TeamLeagueClickListener(it, this@MatchBasketBallDetailActivity, league, TeamLeagueClickListener.KIND_BASKETBALL_MATCH_LIVE)) }
            var leagueText = league?.name_cn_short ?: ""
            // A round is appended after a slash. For example, league "A" with round "3" shows
            // "A/3", followed by the time on a second line in the form yyyy-MM-dd HH:mm.
            if (!TextUtils.isEmpty(detail.league_round)) leagueText += "/" + detail.league_round
            tvLeagueTime.text = leagueText + "\n" + DateUtils.formatDate(detail.match_time, "yyyy-MM-dd HH:mm")
            ivFocus.isChecked = detail.is_attach() == 1
            tvAnimationLive.visibility = if (detail.live_dh.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvVideoLive.visibility = if (detail.live_sp.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The divider appears only when both live buttons are visible.
            viewDivider.visibility =
                if (tvAnimationLive.visibility == View.VISIBLE && tvVideoLive.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // This runs only while tabType is -1, so the tab is picked once: a match_state of "0"
            // opens tab 1 and any other state opens tab 0. Later detail updates leave the tab
            // alone.
            if (tabType == -1) {
                tabType = if ("0" == detail.match_state) 1 else 0
                tabLayout.currentTab = tabType
                viewPager.currentItem = tabType
            }
        }
        matchInfo.homeid = detail.home_id
        matchInfo.awayid = detail.away_id
        matchInfo.homeName = home?.name_cn
        matchInfo.awayName = away?.name_cn
        matchInfo.homeLogo = home?.logo
        matchInfo.awayLogo = away?.logo
        matchInfo.league_Name = league?.name_cn_short
        showScore(detail)
    }

    /** Before the start the header shows "VS" and no points. */
    private fun showScore(detail: LiveDetailBean) {
        // Any non-empty state other than "0" counts as started, including negative states, so an
        // ended match still shows its points.
        val started = !detail.match_state.isNullOrEmpty() && "0" != detail.match_state
        with(mBinding) {
            // tvScore shows "0" for a missing side, while the single-side views are left empty.
            tvScore.text = if (started) String.format("%s - %s", detail.home_score ?: "0", detail.away_score ?: "0") else "VS"
            tvHomeScore.text = if (started) detail.home_score else ""
            tvAwayScore.text = if (started) detail.away_score else ""
            val state = BasketBallMatchLiveAdapter.getMatchStatusName(detail.match_state)
            tvMatchStatus.text = state
            tvMatchStatusSmall.text = state
        }
        MatchInfo.newInstance().home_score = detail.home_score
        MatchInfo.newInstance().away_score = detail.away_score
    }

    /**
     * A live source is "url##flag##type##width##height": flag 1 means the url answers with the
     * address to play; type 1 plays in the video player, 2 in the web view at the given size.
     * A source without "##" plays as the button's kind (1 video, 2 animation).
     */
    private fun startLive(sources: List<String>?, kind: Int) {
        // The state must parse as an integer. Null or non-numeric gives the data-error toast, a
        // negative value the ended toast, 0 the not-started toast, and anything above 0 plays.
        val state = liveDetailBean?.match_state?.toIntOrNull()
        when {
            state == null -> Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show()
            state < 0 -> Toast.makeText(this, "比赛已结束", Toast.LENGTH_SHORT).show()
            state == 0 -> Toast.makeText(this, "比赛未开始", Toast.LENGTH_SHORT).show()
            else -> {
                // Only the first source is used. A null or empty list makes the button do nothing.
                val parts = sources?.firstOrNull()?.split("##") ?: return
                // Saved for GetByHttpClient, which reads it when the fetched address comes back.
                liveKind = kind
                when {
                    // The flag is checked before the type. For example, "u##1##2##640##360"
                    // fetches an address from u instead of playing u directly.
                    parts.size > 1 && "1" == parts[1] -> {
                        mBinding.layoutBuffering.visibility = View.VISIBLE
                        executor.execute(Runnable(DoSmzbFetchAction(this, parts[0])))
                    }
                    // Type 2 plays in the web view with the given size; a missing or non-numeric
                    // size becomes 0.
                    parts.size > 2 && "2" == parts[2] ->
                        playUrl(parts[0], 2, parts.getOrNull(3)?.toIntOrNull() ?: 0, parts.getOrNull(4)?.toIntOrNull() ?: 0)
                    // Any other type number is passed on as is, and a non-numeric type falls back
                    // to kind. playUrl does nothing for types other than 1 and 2.
                    parts.size > 2 -> playUrl(parts[0], parts[2].toIntOrNull() ?: kind, 0, 0)
                    else -> playUrl(parts[0], kind, 0, 0)
                }
            }
        }
    }

    /**
     * Read when the fetch answer arrives, so it holds the kind of the last live button pressed by
     * then.
     */
    private var liveKind = 0

    /**
     * Asks url for the address to play (off the main thread) and plays the answer as the kind of
     * the live button pressed; an empty answer is reported and nothing plays.
     */
    fun GetByHttpClient(url: String) {
        // Any exception, such as a bad URL or a network failure, gives "", which is reported as an
        // empty result.
        val address = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Connecting may take up to 5000 ms.
            connection.connectTimeout = 5000
            // Only a 200 answer is read, and its trimmed body is the address; any other status
            // gives "".
            if (connection.responseCode == 200) connection.inputStream.bufferedReader().use { it.readText().trim() } else ""
        } catch (e: Exception) {
            ""
        }
        // View changes have to happen on the main thread. onDestroy removes pending posts, so this
        // never runs after the screen is destroyed.
        mainHandler.post {
            mBinding.layoutBuffering.visibility = View.GONE
            if (address.isEmpty()) {
                Toast.makeText(this, "请求失败，结果为空", Toast.LENGTH_LONG).show()
            } else {
                playUrl(address, liveKind, 0, 0)
            }
        }
    }

    private fun playUrl(url: String, type: Int, width: Int, height: Int) {
        when (type) {
            1 -> {
                showLayout(2)
                // The path is set before start is called.
                mBinding.vpVideo.setPath(url)
                mBinding.vpVideo.start()
            }
            2 -> {
                showLayout(1)
                mBinding.webView.loadLiveUrl(url, mBinding.layoutBuffering, width, height)
            }
        }
    }

    /**
     * Exactly one of the three layouts is visible at a time, and currentLayout records which one
     * for onBackPressed.
     */
    private fun showLayout(layout: Int) {
        currentLayout = layout
        with(mBinding) {
            layoutMatchInfo.visibility = if (layout == 0) View.VISIBLE else View.GONE
            layoutWeb.visibility = if (layout == 1) View.VISIBLE else View.GONE
            layoutVideo.visibility = if (layout == 2) View.VISIBLE else View.GONE
        }
    }

    /** From a live view back goes to the match info first. */
    override fun onBackPressed() {
        // The activity closes only from the match info layout.
        if (currentLayout == 0) {
            super.onBackPressed()
            return
        }
        // Both players are stopped, whichever was showing. Loading about:blank ends the web live.
        mBinding.vpVideo.stop()
        mBinding.webView.loadUrl("about:blank")
        showLayout(0)
    }

    override fun onDestroy() {
        // shutdownNow drops queued fetches and interrupts a running one.
        executor.shutdownNow()
        // Removing pending posts keeps a late fetch result from touching views after destroy.
        mainHandler.removeCallbacksAndMessages(null)
        mBinding.vpVideo.release()
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
