/*
 * Shows one football match: a header with teams, score, status and league round, a three-page tab
 * pager of fragments, and a player area that can show the header, a web page or a video stream.
 * initView(Bundle) reads the match id, builds the pager, wires the listeners and asks the view
 * model for the match. The LiveDetail observer then passes the result to initView(LiveDetailBean),
 * which fills the header and stores the bean in liveDetailBean and in the object returned by
 * MatchInfo.newInstance(). Score and state events from the app-wide view model, plus every 30th
 * onTick call, keep that bean and the header current. A tap on a live button turns a
 * "##"-separated play source into a web or video layout via playUrl; some sources are first
 * resolved by an HTTP request on a one-thread executor, whose result returns through handler
 * message 2, while currentLayout and currentClick record the active layout and button for
 * onBackPress to unwind.
 */
package net.gartario.kqd.ui.main.match.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.BaseApp

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.text.ParseException
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import live.LiveDetailBean
import match.MatchInfo

import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.data.bean.LeagueBean
import net.gartario.kqd.data.bean.TeamBean
import net.gartario.kqd.databinding.ActivityMatchDetailBinding
import net.gartario.kqd.ui.main.match.detail.analysis.AnalysisFragment
import net.gartario.kqd.ui.main.match.detail.live.MatchLiveFragment
import net.gartario.kqd.ui.main.match.detail.member.HuiyuanFragment
import net.gartario.kqd.ui.main.match.detail.player.VideoPlayerControllerPanel
import net.gartario.kqd.utils.DataCache
import net.gartario.kqd.webscoket.bean.LiveScoreBean

import orientation.OrientationManager
import orientation.RotationObserver

import playsource.PlaySource

import matchbean.MatchStateBean

import tv.danmaku.ijk.media.player.IMediaPlayer

import util.DateUtils
import utils.DeviceUtils
import util.TickTimer

import video.VideoListener

class MatchDetailActivity : TickTimer.OnTickListener, View.OnClickListener, VideoListener,
    CompoundButton.OnCheckedChangeListener, View.OnTouchListener,
    VideoPlayerControllerPanel.OnClarityCheckedListener,
    BaseActivity<MatchDetailModel, ActivityMatchDetailBinding>(R.layout.activity_match_detail) {
    /**
     * Parsed from the "LIVE_MATCH_ID" extra; used for the initial fetch, the favorite request and
     * the fragments, and to drop state events of other matches.
     */
    var matchId = -1
    /**
     * -1 means no tab was requested; initView(LiveDetailBean) then picks a tab from the match
     * state and overwrites this value, so a later LiveDetail emission keeps the first choice.
     */
    var tabType = -1
    var noticeId = ""

    /**
     * Signal list built from live_sp when the video button is tapped; onClarityChanged indexes
     * into it, and onError tests its size to decide whether another signal can be tried.
     */
    private var mCurrentPlayList: List<PlaySource>? = null

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}

    /**
     * Titles in page order; getItemCount uses this size, so it must match the three fragments
     * added by initFragment.
     */
    private val tabList = arrayOf("直播", "分析", "会员")
    private val mFragmentList = arrayListOf<Fragment>()
    override fun setFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Clears translucent status and draws the system bar background with a transparent color,
        // so content runs under the status bar while the navigation bar stays translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT
        // Both extras are strings; a missing one fails at the !!, and a non-numeric one throws
        // NumberFormatException, so callers should go through launch, which puts both.
        matchId = intent.getStringExtra("LIVE_MATCH_ID")?.toInt()!!
        tabType = intent.getStringExtra("LIVE_MATCH_TYPE")?.toInt()!!
        // Must run before the adapter is set, because createFragment returns entries of
        // mFragmentList by position.
        initFragment()
        // Handler on this thread's looper, handed to RotationObserver; orientationManger and
        // mRotationObserver are registered in onResume and unregistered in onPause.
        mHandler = Handler(Looper.myLooper()!!)
        orientationManger = OrientationManager(this)
        // The orientation sensor starts enabled; tapping the video signal or the full-screen
        // button disables it, and backing out of portrait video enables it again.
        orientationManger.sensorEnabled = true
        mRotationObserver = RotationObserver(mHandler, this, orientationManger)
        val binding = this@MatchDetailActivity.mBinding
        binding.let {
            mFragmentStateAdapter = object :
                androidx.viewpager2.adapter.FragmentStateAdapter(
                    supportFragmentManager,
                    lifecycle
                ) {
                override fun getItemCount(): Int {
                    return tabList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Hands out the prebuilt instances rather than new ones, so each page shows
                    // the fragment made in initFragment for this match id.
                    return mFragmentList[position]
                }
            }
            it.viewPager.adapter = mFragmentStateAdapter
            // Keeps one page on each side of the current one attached.
            it.viewPager.offscreenPageLimit = 1
            it.viewPager.registerOnPageChangeCallback(
                (mPageChangeCallback)
            )
            it.tabLayout.bindViewPager(it.viewPager, tabList)
            it.ivBack.setOnClickListener {
                onBackPress()
            }
            it.ivFavorite.setOnClickListener {
                // The request sends 2 when the box is checked at tap time and 1 otherwise; the
                // callback flips the box and publishes CollectData whose flag is true only for
                // focus 1.
                val focus = if (binding.ivFavorite.isChecked) 2 else 1
                mViewModel.fetchFootballMatchFocus(matchId, focus, 1) {
                    binding.ivFavorite.isChecked = !binding.ivFavorite.isChecked
                    App.appViewModel.collectData.value = CollectData(matchId, focus == 1)
                }
            }
        }
        initOffsetChangedListener()
        initListen()
        // Registers for the ticks that drive the 30-tick header refresh in onTick; onDestroy
        // removes the listener.
        TickTimer().addOnTickListener(this)
        setWindowKeepScreen()

        // One worker runs the source-resolving requests of doSMzb one at a time, in submission
        // order; onDestroy shuts it down.
        this.singleThreadExecutor = Executors.newFixedThreadPool(1)
        // The answer arrives through mViewModel.LiveDetail, which createObserve observes.
        mViewModel.fetchFootballLiveMatchInfo(this.matchId)
    }

    companion object {
        /**
         * Both ids travel as strings because initView(Bundle) parses them with toInt; the default
         * "-1" tab type lets the screen choose a tab from the match state.
         */
        fun launch(context: Context, matchid: String, tabType: String = "-1", noticeId: String = "") {
            val intent = Intent(context, MatchDetailActivity::class.java)
            intent.putExtra("LIVE_MATCH_ID", matchid)
            intent.putExtra("LIVE_MATCH_TYPE", tabType)
            context.startActivity(intent)
        }

        /** The header's back button. */
        @JvmStatic
        fun onViewClick(activity: MatchDetailActivity, view: View) = activity.onBackPress()

        /** A score pushed by the websocket. */
        @JvmStatic
        fun onLiveScoreChanged(activity: MatchDetailActivity, bean: LiveScoreBean) = activity.onUpdateLiveScore(bean)

        /** A team logo of the header. */
        @JvmStatic
        fun onAwayTeamClick(team: TeamBean, activity: MatchDetailActivity, league: LeagueBean, view: View) =
            activity.showTeamInfo(team.id, league.id)
    }

    private var mFragmentStateAdapter: androidx.viewpager2.adapter.FragmentStateAdapter? = null
    /**
     * Scroll flags for the collapsing toolbar in the header layout; stays -1 until
     * setCollapsingToolbarLayoutFlag stores a value, and updateCollapsingLayout reapplies it on
     * each return to layout 0.
     */
    private var collapsingType: Int = -1

    /**
     * Order must match tabList, since pager position i shows mFragmentList[i] under tabList[i].
     */
    private fun initFragment(){
        mFragmentList.add(MatchLiveFragment.newInstance(matchId))
        mFragmentList.add(AnalysisFragment.newInstance(matchId))
        mFragmentList.add(HuiyuanFragment.newInstance(matchId))
    }

    /**
     * onClick sets it before playback starts, handler message 2 is ignored while it is 0, and
     * onBackPress resets it to 0 whenever it ends on layout 0.
     */
    private var currentClick = 0// current mode 0 nothing 1 is sgin 2 is dh
    /**
     * Null values from any of the three sources are skipped; score and state events come from the
     * app-wide view model and are filtered by match inside their handlers.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.LiveDetail.observe(this) { liveDetailBean ->
            if (liveDetailBean != null) {
                initView(liveDetailBean)
            }
        }

        App.appViewModel.liveScoreData.observe(this) { bean ->
            if (bean != null) {
                onUpdateLiveScore(bean)
            }
        }
        App.appViewModel.matchStateData.observe(this) { bean ->
            if (bean != null) {
                onMatchStateInfo(bean)
            }
        }

    }

    /**
     * Response text of the last doSMzb request; written on the executor thread and read on the
     * main thread when message 2 arrives.
     */
    private var detail: String? = ""


    //设置点击、触摸及播放监听
    private fun initListen() {
        // Each view goes to the single onClick, which tells them apart by identity; the web view
        // gets a touch listener instead, and onTouch returns false so the web view still receives
        // the event.
        mBinding.tvAnimationLive.setOnClickListener(this)
        mBinding.tvVideoLive.setOnClickListener(this)
        mBinding.controllerPanel.binding.ivFullScreen.setOnClickListener(this)
        mBinding.controllerPanel.binding.ivBack.setOnClickListener(this)
        mBinding.controllerPanel.binding.tvBack.setOnClickListener(this)
        mBinding.controllerPanel.binding.cbPlay.setOnCheckedChangeListener(this)
        mBinding.controllerPanel.binding.tvSwitchClarity.setOnClickListener(this)
        mBinding.controllerPanel.setOnClickListener(this)
        mBinding.webView.setOnTouchListener(this)
        mBinding.layoutWeb.setOnClickListener(this)
        mBinding.vpVideo.setOnClickListener(this)
        mBinding.layoutBuffering.setOnClickListener(this)
        mBinding.vpVideo.setVideoListener(this)
        // Links the controller panel to the player it drives.
        mBinding.controllerPanel.setNiceVideoPlayer(mBinding.vpVideo)
        mBinding.controllerPanel.setOnClarityCheckedListener(this)
        mBinding.ivShare.setOnClickListener(this)
    }

    /**
     * Unwinds one level. From the header with no live button active it finishes; from the web
     * layout it returns to the header, stepping back in web history if possible or else loading a
     * blank page; from landscape video it only changes orientation; from portrait video it
     * releases the player and returns to the header.
     */
    private fun onBackPress() {
        if (currentLayout == 0 && currentClick == 0) {
            finish()
        } else if (currentLayout == 1) {
            currentLayout = 0
            updateCollapsingLayout()
            // After a history step it returns early, so the loading overlay and currentClick are
            // left as they are.
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
                return
            } else {
                mBinding.webView.loadLiveUrl("about:blank", mBinding.layoutBuffering,0,0)
            }
        } else if (currentLayout == 2) {
            // A requested orientation of 0 is what fullScreen sets from portrait; calling it again
            // from landscape requests 1 and keeps the video layout, so a second back press
            // releases the player.
            if (requestedOrientation == 0) { //切换竖屏
                fullScreen()
            } else {
                requestedOrientation = 1
                orientationManger.sensorEnabled = true
                mBinding.vpVideo.release()
                currentLayout = 0
                updateCollapsingLayout()
            }
        }
        // Runs for every path that ends on the header, including the case where currentLayout was
        // already 0 while a live button was still resolving; clearing currentClick turns a late
        // message 2 into a no-op.
        if (currentLayout == 0) {
            mBinding.layoutLoading.setVisibility(View.GONE)
            val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
            animationDrawable.stop()
            mBinding.layoutBuffering.setVisibility(View.GONE)

            currentClick = 0
        }
    }

    private  fun onMatchStateInfo(bean: MatchStateBean) {
        // schedule_id is converted through its string form to compare with matchId; events for
        // other matches are dropped.
        if (bean.schedule_id.toString().toInt() != matchId) {
            return
        }

        // Only the bean is updated; the header shows the new state at the next 30-tick refresh in
        // onTick.
        if (liveDetailBean != null) {
            liveDetailBean!!.match_state = bean.match_state.toString()
            liveDetailBean!!.start_time_1 = bean.start_time_1.toString()
            liveDetailBean!!.start_time_3 = bean.start_time_3.toString()
        }
    }
    private  fun onUpdateLiveScore(bean: LiveScoreBean) {
        // Events are matched against the id stored on MatchInfo.newInstance() by
        // initView(LiveDetailBean); before that, or for another match, they are dropped. Only kind
        // 1 is counted.
        if (""+bean.schedule_id != MatchInfo.newInstance().matchId) {
            return
        }
        if (bean.kind != 1) {
            return
        }
        // Each event adds one goal to the side chosen by if_home; a missing or non-numeric score
        // counts as 0, so "2" becomes "3" and null becomes "1".
        if (bean.if_home == 1) {
            MatchInfo.newInstance().home_score = ((MatchInfo.newInstance().home_score?.toIntOrNull() ?: 0) + 1).toString()
        } else {
            MatchInfo.newInstance().away_score = ((MatchInfo.newInstance().away_score?.toIntOrNull() ?: 0) + 1).toString()
        }
        mBinding.tvScore.text = String.format("%s - %s",
            MatchInfo.newInstance().home_score,
            MatchInfo.newInstance().away_score
        )
        mBinding.tvHomeScore.text = MatchInfo.newInstance().home_score
        mBinding.tvAwayScore.text = MatchInfo.newInstance().away_score
        // The bean is kept in step so that the 30-tick refresh in onTick does not put the old
        // score back on the header.
        if(liveDetailBean != null) {
            liveDetailBean!!.home_score = MatchInfo.newInstance().home_score
            liveDetailBean!!.away_score = MatchInfo.newInstance().away_score
        }
    }

    private fun initSenorListener() {
    }

    /**
     * Created in initView(Bundle); doSMzb uses it with !!, so requests can only start after that.
     */
    var singleThreadExecutor: ExecutorService? = null

    private lateinit var mHandler: Handler
    private lateinit var orientationManger: OrientationManager
    private lateinit var mRotationObserver: RotationObserver
    private fun setWindowKeepScreen() {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Kept in a field so the finally block of GetByHttpClient can disconnect it on every exit
     * path.
     */
    private var connection: HttpURLConnection? = null
    /**
     * Blocking GET with a 5 s connect timeout. For status 200 it returns the whole body, decoded
     * as UTF-8 by Kotlin's String(ByteArray); any other status or a caught I/O error gives null.
     * It must run off the main thread, as doSMzb arranges.
     */
    private fun GetByHttpClient(urlstr: String): String? {
        try {

            var url: URL = URL(urlstr)
            connection = url.openConnection() as HttpURLConnection
            connection!!.setConnectTimeout(5000)
            connection!!.setRequestMethod("GET") //连接设置
            if (connection!!.getResponseCode() == 200) {
                val content = connection!!
                    .getInputStream()
                val os = ByteArrayOutputStream()
                val by = ByteArray(1024)
                var len: Int
                while (content.read(by).also { len = it } != -1) {
                    os.write(by, 0, len)
                }
                content.close()
                return String(os.toByteArray())
            }
            return null
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: ProtocolException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        return null
    }

    /**
     * Blocking JSON POST with 20 s connect and read timeouts and fixed headers; returns the body
     * for status 200, and null for any other status or a caught I/O error.
     */
    private fun PostByHttpClient(urlstr: String, jstr:String): String? {
        try {
            var s:String? = null
            var url: URL = URL(urlstr)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setDoOutput(true)
            conn.setDoInput(true)
            conn.setUseCaches(false)
            conn.setInstanceFollowRedirects(true)
            conn.setRequestProperty(
                "Content-Type",
                "application/json"
            )
            conn.setRequestProperty("appId","YOUR_APP_ID")
            conn.setRequestProperty("platform","m-h5")
            conn.setRequestProperty("User-Agent","Mozilla/5.0 (Linux; Android 4.2.1; Nexus 7 Build/JOP40D) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166  Safari/535.19")

            conn.setConnectTimeout(20000)
            conn.setReadTimeout(20000)
            var dos =  DataOutputStream(conn.getOutputStream())
            // The body is parsed and re-serialized, so the text passed in must be a JSON object.
            val content: JSONObject = JSON.parseObject(jstr)
            val js: String = JSON.toJSONString(content)
            dos.writeBytes(js)
            dos.flush()
            dos.close()
            // 获取响应状态
            try {
                if (conn.responseCode == 200) {
                    var reader =  InputStreamReader(conn.getInputStream())
                    var br =  BufferedReader(reader)
                    s = ""
                    while (true) {
                        val line = br.readLine() ?: break
                        // Each line is wrapped in indented newlines, and trimIndent drops the
                        // blank first and last lines and the common indent; a response line "abc"
                        // therefore adds "abc\n", with any leading spaces of its own removed.
                        s = s + ("\n                " + line + "\n                \n                ").trimIndent()
                    }
                    reader.close()
                }
            } finally {
                conn.disconnect()
            }
            return s
        } catch (e: ProtocolException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()

        }
        return null
    }

    /**
     * Resolves a source on the executor. A URL containing "YQPostKey=" is split into a POST target
     * and a JSON body, and any other URL is fetched with GET; the text lands in detail, and
     * message 2 hands it to the main thread.
     */
    private fun doSMzb(url: String) {

        val runnable= Runnable {
            val index = url.indexOf("YQPostKey=")
            if(index != -1)
            {
                // For "A?YQPostKey=B" the target is A, with the character before the key dropped,
                // and the body is B, everything after the 10-character key.
                detail = PostByHttpClient(url.substring(0,index-1), url.substring(index+9+1))
            }
            else
            detail = GetByHttpClient(url)
            // Sent even when the request returned null, so the main thread can report the failure.
            handler.sendEmptyMessage(2)
        }
        singleThreadExecutor!!.execute(runnable)
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                888 -> {
                }
                // An empty or null result (for example a non-200 POST) shows a toast and backs out
                // of the player. currentClick is 0 once the user has backed out, so a late result
                // neither backs out again nor restarts playback.
                2 -> if (currentClick == 0) return else if (TextUtils.isEmpty(detail)) {
                    Toast.makeText(
                        BaseApp.instance,
                        "请求失败，结果为空",
                        Toast.LENGTH_LONG
                    ).show()
                    onBackPress()
                } else { // 获取到数据
                    // Passes the resolved text together with the active live button.
                    getLiveBroadcast(detail, currentClick)
                }
            }
        }
    }

    private fun getLiveBroadcast(urlstr: String?, playtype:Int) {}
    private fun showTeamInfo(teamId: String, leagueId: String) {}

    /**
     * True until onError has made its one automatic switch to the second signal; each
     * direct-source tap on the video button sets it again.
     */
    private var bAutoSwitch: Boolean = true
    /**
     * Restarts the 8 s window on every call: the single timer is cancelled, created on first use,
     * then started, and its onFinish hides the bars.
     */
    private fun startDismissTopBottomTimer() {
        cancelDismissTopBottomTimer()
        if (null == mDismissTopBottomCountDownTimer) {
            mDismissTopBottomCountDownTimer = object : CountDownTimer(8000, 8000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    setTopBottomVisible(false)
                }
            }
        }
        mDismissTopBottomCountDownTimer!!.start()
    }

    private fun cancelDismissTopBottomTimer() {
        if (null != mDismissTopBottomCountDownTimer) {
            mDismissTopBottomCountDownTimer!!.cancel()
        }
    }

    private var mDismissTopBottomCountDownTimer: CountDownTimer? = null
    private var topBottomVisible = false

    /**
     * Fades the header info out and the toolbar info in as the app bar collapses. Alpha is
     * |offset| / range, so an offset of -150 in a range of 300 gives 0.5 for both. A zero range
     * shows the header info fully and hides the toolbar info, which also avoids dividing by zero.
     */
    private fun initOffsetChangedListener() {
        mBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, i ->
                val totalScrollRange = mBinding.appBarLayout.getTotalScrollRange()
                if (totalScrollRange != 0) {
                    val alpha = Math.abs(i * 1.0f) / totalScrollRange
                    Log.d("alpha", "" + alpha)
                    mBinding.layoutMatchInfo.setAlpha(1 - alpha)
                    mBinding.tvLeagueTime.setAlpha(1 - alpha)
                    mBinding.layoutToolbarInfo.setAlpha(alpha)
                } else {
                    mBinding.layoutMatchInfo.setAlpha(1f)
                    mBinding.tvLeagueTime.setAlpha(1f)
                    mBinding.layoutToolbarInfo.setAlpha(0f)
                }
            })
    }

    /**
     * Drives the player from the controller's play box: checking starts only a stopped player, and
     * a start failure shows a toast; unchecking pauses only a playing one.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            //开始播放
            if (!mBinding.vpVideo.isPlaying()) {
                try {
                    mBinding.vpVideo.start()
                } catch (e: IOException) {
                    Toast.makeText(
                        this,
                        "播放失败",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }
        } else {
            //暂停
            if (mBinding.vpVideo.isPlaying()) mBinding.vpVideo.pause()
        }
    }

    /**
     * Plays the signal picked in the controller panel, using the same "##" source format as
     * onClick.
     */
    override fun onClarityChanged(clarityIndex: Int) {
		if(mCurrentPlayList!!.size< clarityIndex){
			return
		}
        // Clearing mPlaySource makes onError use the signal-list branch instead of stepping back
        // through playUrls.
        mPlaySource = null
        val playSource = mCurrentPlayList!![clarityIndex].source
        // Fields are [0] URL, [1] "1" to resolve through doSMzb or "0" to play directly, [2] play
        // type, and for type "2" the size in [3] and [4]. For example, "u##0##2##640##360" opens u
        // in the web view at 640 by 360, and "u##0##1" plays u in the video view.
        val playItemArray = playSource.split("##").toTypedArray()
        if (playItemArray.size > 1) {
            if ("1" == playItemArray[1]) {
                doSMzb(playItemArray[0])
                // While the request runs, the video view is hidden and stopped behind the
                // buffering and loading overlays.
                mBinding.layoutBuffering.setVisibility(View.VISIBLE)
                mBinding.vpVideo.setVisibility(View.GONE)
                mBinding.layoutLoading.setVisibility(View.VISIBLE)
                val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
                animationDrawable.start()
                mBinding.vpVideo.stop()
            } else if ("0" == playItemArray[1]) {
                if ("2" == playItemArray[2]) {
                    playUrl(
                        playItemArray[0],
                        playItemArray[2].toInt(),
                        playItemArray[3].toInt(),
                        playItemArray[4].toInt()
                    )
                } else {
                    playUrl(playItemArray[0], playItemArray[2].toInt(), 0, 0)
                }
            }
        }
    }

    override fun onClarityNotChanged() {}

    // 0:数据异常 1:比赛已结束 2:比赛未开始 3:比赛进行中
    private fun getMatchState(): Int {
        // No bean yet counts as 0, so the live buttons only show a toast until the first
        // LiveDetail arrives.
        if (liveDetailBean == null) {
            return 0
        }
        try {
            // Maps match_state: "-1" gives 1, any other value up to 0 gives 2, and positive or
            // non-numeric text gives 3. A null match_state throws from the !!, since only
            // NumberFormatException is caught.
            val state = liveDetailBean!!.match_state!!.toInt()
            if (state == -1) {
                return 1
            }
            if (state <= 0) {
                return 2
            }
        } catch (e: NumberFormatException) {
        }
        return 3
    }

    /**
     * Independent if blocks compared by identity; the two live buttons first check the match state
     * and return with a toast unless getMatchState gives 3.
     */
    override fun onClick(v: View) {
        if (v === mBinding.tvAnimationLive) { // dh
            val matchState = getMatchState()
            if (matchState == 0) {
                Toast.makeText(BaseApp.instance, "数据异常", Toast.LENGTH_SHORT).show()
                return
            }
            if (matchState == 1) {
                Toast.makeText(BaseApp.instance, "比赛已结束", Toast.LENGTH_SHORT).show()
                return
            }
            if (matchState == 2) {
                Toast.makeText(
                    BaseApp.instance,
                    "比赛未开始",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // currentClick is set before any request starts, so handler message 2 accepts the
            // result.
            currentClick = 2
            // Only the first animation source is used; the button is visible only when live_dh is
            // non-null, and a null element fails at the !!.
            val live_dh = liveDetailBean?.live_dh
            val playSource = live_dh?.get(0)
            val playItemArray = playSource?.split("##")?.toTypedArray()
            if (playItemArray!!.size > 1) {
                if ("1" == playItemArray[1]) {
                    doSMzb(playItemArray[0])
                    mBinding.layoutBuffering.setVisibility(View.VISIBLE)
                } else if ("0" == playItemArray[1]) {
                    if ("2" == playItemArray[2]) {
                        playUrl(
                            playItemArray[0],
                            playItemArray[2].toInt(),
                            playItemArray[3].toInt(),
                            playItemArray[4].toInt()
                        )
                    } else {
                        playUrl(playItemArray[0], playItemArray[2].toInt(), 0, 0)
                    }
                }
            }
        }
        if (v === mBinding.tvVideoLive) { // signal
            val matchState = getMatchState()
            if (matchState == 0) {
                Toast.makeText(BaseApp.instance, "数据异常", Toast.LENGTH_SHORT).show()
                return
            }
            if (matchState == 1) {
                Toast.makeText(BaseApp.instance, "比赛已结束", Toast.LENGTH_SHORT).show()
                return
            }
            if (matchState == 2) {
                Toast.makeText(
                    BaseApp.instance,
                    "比赛未开始",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Sensor-driven rotation stays off while the video signal is active; onBackPress from
            // portrait video turns it back on.
            orientationManger.sensorEnabled = false
            currentClick = 1
            val live_sp = liveDetailBean!!.live_sp
            // Every live_sp entry becomes a PlaySource, labelled from 1; the panel lists them with
            // the first one checked, and that first entry is played.
            val list = getPlayUrlList(live_sp!!)
            mCurrentPlayList = list
            val source = list[0].source
            mBinding.controllerPanel.setClarity(list,0)
            val playItemArray = source.split("##").toTypedArray()
            if (playItemArray.size > 1) {
                if ("1" == playItemArray[1]) {
                    doSMzb(playItemArray[0])
                } else if ("0" == playItemArray[1]) {
                    if ("2" == playItemArray[2]) {
                        playUrl(
                            playItemArray[0],
                            playItemArray[2].toInt(),
                            playItemArray[3].toInt(),
                            playItemArray[4].toInt()
                        )
                    } else {
                        playUrl(playItemArray[0], playItemArray[2].toInt(), 0, 0)
                    }
                    // Re-arms the one automatic fallback to the second signal in onError.
                    bAutoSwitch = true
                }
                // Shown after playUrl because playUrl's updateCollapsingLayout hides the loading
                // overlay; onPrepared, onInfo or onError hides it again.
                mBinding.layoutLoading.setVisibility(View.VISIBLE)
                val animationDrawable =
                    mBinding.ivLoading.background as AnimationDrawable
                animationDrawable.start()
            }
        }
        if (v === mBinding.controllerPanel.binding.ivFullScreen) {
            fullScreen()
            orientationManger.sensorEnabled = false
        }
        // Taps on the web container or the buffering overlay toggle the bars.
        if (v === mBinding.layoutWeb || v === mBinding.layoutBuffering) {
            setTopBottomVisible(!topBottomVisible)
        }
        if (v === mBinding.controllerPanel || v === mBinding.vpVideo) {
            // An open clarity list slides out and is hidden when the animation ends; otherwise the
            // tap toggles the bars.
            if (mBinding.controllerPanel.binding.layoutClarity.getVisibility() == View.VISIBLE) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.fragment_push_right_out)
                mBinding.controllerPanel.binding.layoutClarity.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mBinding.controllerPanel.binding.layoutClarity.setVisibility(View.GONE)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            } else {
                setTopBottomVisible(!topBottomVisible)
            }
        }
        if (v === mBinding.controllerPanel.binding.ivBack || v === mBinding.controllerPanel.binding.tvBack) {
            onBackPress()
        }
        if (v === mBinding.controllerPanel.binding.tvSwitchClarity) { // 切换线路
            // Opens the line-switch panel, then hides the bars and cancels their timer.
            mBinding.controllerPanel.setSwitchClarity()
            setTopBottomVisible(false)
        }
        if (v === mBinding.ivShare) {
            Toast.makeText(BaseApp.instance, "专家分享", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Layout 0 always shows the top bar, layout 1 toggles it, and layout 2 toggles the
     * controller's top and bottom bars instead; the flag is stored for the next toggle.
     */
    private fun setTopBottomVisible(topBottomVisible: Boolean) {
        if (currentLayout < 2) {
            mBinding.layoutTopBar.visibility = if (topBottomVisible) View.VISIBLE else View.GONE
        }
        if (currentLayout <= 0) {
            mBinding.layoutTopBar.visibility = View.VISIBLE
        }
        if (currentLayout == 2) {
            mBinding.controllerPanel.binding.layoutTop.visibility = if (topBottomVisible) View.VISIBLE else View.GONE
            mBinding.controllerPanel.binding.layoutBottom.visibility = if (topBottomVisible) View.VISIBLE else View.GONE
        }
        this.topBottomVisible = topBottomVisible
        if (topBottomVisible) {
            // Reads as (video layout and playing) or web layout: only then do shown bars hide
            // after 8 s. Hiding always cancels the timer.
            if (currentLayout == 2 && mBinding.vpVideo.isPlaying() || currentLayout == 1) {
                //8秒后自动隐藏
                startDismissTopBottomTimer()
            }
        } else {
            cancelDismissTopBottomTimer()
        }
    }

    //按当前布局切换显示内容
    private fun updateCollapsingLayout() {
        // Shows the one container that matches currentLayout, so callers set currentLayout first;
        // the top bar is visible in layout 0 and hidden in the others until toggled.
        mBinding.layoutMatchInfo.setVisibility(if (currentLayout == 0) View.VISIBLE else View.GONE)

        mBinding.layoutWeb.setVisibility(if (currentLayout == 1) View.VISIBLE else View.GONE)
        mBinding.layoutVideo.setVisibility(if (currentLayout == 2) View.VISIBLE else View.GONE)
        mBinding.vpVideo.setVisibility(if (currentLayout == 2) View.VISIBLE else View.GONE)
        mBinding.layoutTopBar.setVisibility(if (currentLayout == 0) View.VISIBLE else View.GONE)

        // Layout 0 restores the scroll flags from setCollapsingToolbarLayoutFlag; the web and
        // video layouts use exit-until-collapsed.
        if (currentLayout == 0) {
            val collapsingToolbarParams =
                mBinding.collapsingToolbar.getLayoutParams() as AppBarLayout.LayoutParams
            collapsingToolbarParams.scrollFlags = collapsingType
            mBinding.collapsingToolbar.setLayoutParams(collapsingToolbarParams)
        } else {
            val collapsingToolbarParams = mBinding.collapsingToolbar.getLayoutParams() as AppBarLayout.LayoutParams
            collapsingToolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            mBinding.collapsingToolbar.setLayoutParams(collapsingToolbarParams)
        }
        //停止加载动画
        mBinding.layoutLoading.setVisibility(View.GONE)
        val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
        animationDrawable.stop()
        mBinding.layoutBuffering.setVisibility(View.GONE)
        // Each layout change ends with the bars hidden, no loading or buffering overlay and no
        // pending auto-hide timer; callers that want the loading overlay show it afterwards, as
        // playUrl does.
        setTopBottomVisible(false)
    }

    /**
     * Toggles by the current configuration rather than the requested value: portrait requests 0,
     * anything else requests 1, and onConfigurationChanged then resizes the video container.
     */
    private fun fullScreen() { // 横竖屏切换
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = 0
            Log.i("ToVmp", "横屏")
        } else {
            requestedOrientation = 1
            Log.i("ToVmp", "竖屏")
        }
    }

    /**
     * A press on the web view toggles the bars; returning false leaves the event to the web view.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v === mBinding.webView) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                Log.d("test", "cansal button ---> down")
                setTopBottomVisible(!topBottomVisible)
            }
        }
        return false
    }


    /**
     * System back uses the same step-by-step unwinding as the on-screen back buttons.
     */
    override fun onBackPressed() {
        onBackPress()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen size is read again here because it changes with the orientation.
        initScreenInfo()
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE //切换到横屏
            -> {
                //隐藏状态栏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // In landscape the video container takes the full size read by initScreenInfo.
                val lp = mBinding.layoutVideo.layoutParams
                lp.height = screenHeight
                lp.width = screenWidth
                mBinding.layoutVideo.layoutParams = lp
            }
            Configuration.ORIENTATION_PORTRAIT //切换到竖屏
            -> {
                //显示状态栏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                val layoutParams = mBinding.layoutVideo.layoutParams
                layoutParams.height = 0
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.layoutVideo.layoutParams = layoutParams
            }
        }
        // The panel gets 10 for portrait and 11 for any other orientation.
        mBinding.controllerPanel.onPlayModeChanged(if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 10 else 11)
    }

    private var screenWidth = 0 //屏幕宽度
    private var screenHeight = 0 //屏幕高度

    //获取屏幕尺寸
    private fun initScreenInfo() {
        // Display.getSize fills the point in pixels for the current rotation.
        var point = Point()
        this.getWindowManager().getDefaultDisplay().getSize(point)
        screenWidth = point.x
        screenHeight = point.y
    }

    override fun onResume() {
        try {
            // Resumes only a player that already has a media player, so a screen that never played
            // stays idle.
            if (mBinding.vpVideo.mediaPlayer != null) mBinding.vpVideo.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The listener and observer registered here are removed in onPause, so they are active
        // only while the screen is in front; the observer watches the system auto-rotate setting.
        orientationManger.sensorManager.registerListener(
            orientationManger.sensorListener,
            orientationManger.sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        mRotationObserver.contentResolver.registerContentObserver(
            Settings.System.getUriFor("accelerometer_rotation"),
            false,
            mRotationObserver
        )
        super.onResume()
    }

    override fun onPause() {
        mBinding.vpVideo.pause()
        mRotationObserver.contentResolver.unregisterContentObserver(mRotationObserver)
        orientationManger.sensorManager.unregisterListener(orientationManger.sensorListener)
        super.onPause()
    }

    /**
     * Teardown order: tick listener, pending handler messages, then the executor, whose
     * shutdownNow interrupts a running request and drops queued ones, and finally the web view,
     * the player and the bar timer.
     */
    override fun onDestroy() {
        TickTimer().removeOnTickListener(this)
        // Drops any message 2 already queued.
        handler.removeCallbacksAndMessages(null)
        singleThreadExecutor?.shutdownNow()
        mBinding.webView.destroy()
        if (null != mBinding.vpVideo) {
            mBinding.vpVideo.stop()
            mBinding.vpVideo.release()
        }
        cancelDismissTopBottomTimer()
        super.onDestroy()
    }

    fun onTabReselected(tab: TabLayout.Tab?) {}

    fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Expects tab.text to be a String and tab.tag to be the page index as an Int; other types
     * throw ClassCastException. The title checks do nothing, so the effect is moving the pager to
     * that index and hiding the share icon.
     */
    fun onTabSelected(tab: TabLayout.Tab) {


        val tabText = tab.text as String
        val position = tab.tag as Int
        val fragment = mFragmentList[position]
        if ("直播" == tabText) {
        } else if ("评论" == tabText) {
        } else if ("分析" == tabText) {
        } else if ("专家" == tabText) {
        } else if ("会员" == tabText) {
        }
        val old_pager = mBinding.viewPager.currentItem
        // Smooth scrolling is requested only when the tab's page is already current.
        mBinding.viewPager.setCurrentItem(position, old_pager == position)
        mBinding.ivShare.visibility = View.GONE
    }

    /**
     * Stores the flags for later returns to layout 0, and applies them at once only while the
     * header layout is showing.
     */
    fun setCollapsingToolbarLayoutFlag(collapsingType: Int) {
        if (currentLayout <= 0) {
            val collapsingToolbarParams =
                mBinding.collapsingToolbar.getLayoutParams() as AppBarLayout.LayoutParams
            collapsingToolbarParams.scrollFlags = collapsingType
            mBinding.collapsingToolbar.setLayoutParams(collapsingToolbarParams)
        }
        this.collapsingType = collapsingType
    }

    /**
     * Counts onTick calls; every 30th one refreshes the header and resets the count to 0.
     */
    private var countTime = 0
    /**
     * Current match data, shared by the header, the live buttons, getMatchState and onError; null
     * until the first LiveDetail arrives.
     */
    private var liveDetailBean: LiveDetailBean? = null

    /**
     * Fills the header from the fetched match and stores it; any exception not handled inside ends
     * the method silently, with the remaining views unchanged.
     */
    private fun initView(liveDetailBean: LiveDetailBean) {
        try {
            this.liveDetailBean = liveDetailBean
            // Fills the object from MatchInfo.newInstance() that onUpdateLiveScore matches against
            // and counts into.
            val matchInfo = MatchInfo.newInstance()
            matchInfo.liveDetailBean = liveDetailBean
            matchInfo.matchId = liveDetailBean.id
            matchInfo.home_score = liveDetailBean.home_score
            matchInfo.away_score = liveDetailBean.away_score
            mBinding.apply {
                // The team icon is used while loading, for a null logo and on load failure.
                var option = RequestOptions().placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon).error(R.drawable.team_icon)
                val homeTeam: TeamBean? =
                    liveDetailBean.home_id?.let { DataCache.instance().getTeamById(it) }

                // Runs only when the team cache knows home_id. A failure here blanks the logos,
                // the name and the MatchInfo fields, and if that also fails the whole method
                // returns.
                homeTeam?.apply {
                    try{
                        Glide.with(this@MatchDetailActivity)
                            .load(this.logo)
                            .apply(
                                option)
                            .into(ivHomeLogo)
                        Glide.with(this@MatchDetailActivity)
                            .load(this.logo)
                            .apply(option)
                            .into(ivHomeLogoSmall)
                    
                        tvHomeName.text = this.name_cn
                        matchInfo.homeName = this.name_cn
                        matchInfo.homeid = liveDetailBean.home_id
                        matchInfo.homeLogo = this.logo
                    } catch (e:Exception) {
                        try {
                            Glide.with(this@MatchDetailActivity)
                                .load("")
                                .apply(
                                    option)
                                .into(ivHomeLogo)
                            Glide.with(this@MatchDetailActivity)
                                .load("")
                                .apply(option)
                                .into(ivHomeLogoSmall)
                        
                            mBinding.tvHomeName.text = ""
                            matchInfo.homeName = ""
                            matchInfo.homeid = ""
                            matchInfo.homeLogo = ""
                        } catch (e:Exception) {
                            return
                        }
                    }
                }

                val awayTeam: TeamBean? =
                    liveDetailBean.away_id?.let { DataCache.instance().getTeamById(it) }
                
               // Same as the home team, except that a failure in the blanking step goes to the
               // outer catch.
               awayTeam?.apply {
                   try {
                       Glide.with(this@MatchDetailActivity)
                           .load(this.logo)
                           .apply(option)
                           .into(ivAwayLogo)
                       Glide.with(this@MatchDetailActivity)
                           .load(this.logo)
                           .apply(option)
                           .into(ivAwayLogoSmall)
                   
                       tvAwayName.text = this.name_cn
                       matchInfo.awayName = this.name_cn
                       matchInfo.awayid = liveDetailBean.away_id
                       matchInfo.awayLogo = this.logo
                   } catch (e:Exception) {
                       Glide.with(this@MatchDetailActivity)
                           .load("")
                           .apply(option)
                           .into(ivAwayLogo)
                       Glide.with(this@MatchDetailActivity)
                           .load("")
                           .apply(option)
                           .into(ivAwayLogoSmall)
                   
                       mBinding.tvAwayName.text = ""
                       matchInfo.awayName = ""
                       matchInfo.awayid = ""
                       matchInfo.awayLogo = ""
                   }
                }
                // For these states the scores are blanked and "VS" is shown. onTick uses the same
                // test.
                if ("0" == liveDetailBean.match_state ||  "-14" == liveDetailBean.match_state || "-12" == liveDetailBean.match_state || "-11" == liveDetailBean.match_state) {
                    tvScore.text = "VS"
                    tvHomeScore.text = ""
                    tvAwayScore.text = ""
                } else {
                    tvScore.text = String.format(
                        "%s - %s", liveDetailBean.home_score,
                        liveDetailBean.away_score
                    )
                    tvHomeScore.text = liveDetailBean.home_score
                    tvAwayScore.text = liveDetailBean.away_score
                }
                // States "1" and "3" show the running minute followed by an apostrophe, for
                // example "37'"; other states show getMatchStatusName.
                if ("1" == liveDetailBean.match_state || "3" == liveDetailBean.match_state) {
                    tvMatchStatus.text = liveDetailBean.matchLiveTime + "'"
                    tvMatchStatusSmall.text = liveDetailBean.matchLiveTime + "'"
                } else {
                    tvMatchStatus.text = liveDetailBean.match_state?.let { liveDetailBean.getMatchStatusName(it) }
                    tvMatchStatusSmall.text = liveDetailBean.match_state?.let { liveDetailBean.getMatchStatusName(it) }
                }
                // The league text is the short name, plus "/" and league_round when a round is
                // set, for example "A/5".
                val league: LeagueBean? =
                    liveDetailBean.league_id?.let { DataCache.instance().getLeagueById(it) }
                var roundString = ""
                league?.apply{
                    if (TextUtils.isEmpty(liveDetailBean.league_round)) {
                        roundString = this.name_cn_short
                    } else {
                        roundString = this.name_cn_short + "/" + liveDetailBean.league_round
                    }
                    // Logo taps are wired only when the league is cached; a missing team makes the
                    // tap do nothing.
                    ivHomeLogo.setOnClickListener{
                        homeTeam ?: return@setOnClickListener
                        showTeamInfo(homeTeam.id, this.id)
                    }
                    ivAwayLogo.setOnClickListener{
                        awayTeam ?: return@setOnClickListener
                        showTeamInfo(awayTeam.id, this.id)
                    }
                    matchInfo.league_Name = this.name_cn_short
                }

                // The date follows the league text on a new line; in the player's top bar the
                // newline becomes five spaces, keeping both on one line. A ParseException leaves
                // the league text unset.
                try {
                    roundString += "\n"
                    val data = DateUtils.formatDate(liveDetailBean.match_time, "yyyy-MM-dd HH:mm:ss")
                    roundString += data
                    tvLeagueTime.setText(roundString)
                    mBinding.controllerPanel.binding.layoutTitle.findViewById<TextView>(R.id.tvTitle)!!.text = roundString
                    val roundStr = roundString.replace("\n", "     ")
                    mBinding.controllerPanel.binding.layoutTopTime.findViewById<TextView>(R.id.tv_toptime)!!.text = roundStr
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            
                // Checked when is_attach() is 1; the favorite click chooses its request from this
                // state.
                ivFavorite.isChecked = liveDetailBean.is_attach() == 1
                matchInfo.matchId = liveDetailBean.id
                matchInfo.home_score = liveDetailBean.home_score
                matchInfo.away_score = liveDetailBean.away_score
                tabLayout.visibility = View.VISIBLE
                viewPager.visibility = View.VISIBLE
                // Without a requested tab, states "0", "-10", "-11" and "-14" open tab 1, and all
                // other states open tab 0.
                if (tabType == -1) {
                    tabType = 0
                    when (liveDetailBean.match_state) {
                        "0", "-10", "-11", "-14" -> {
                            tabType = 1
                        }
                    }
                }
                tabLayout.setCurrentTab(tabType)
                // The video button needs live_sp and a false DeviceUtils.isRestricted; the
                // animation button needs live_dh. The divider shows only when both are visible.
                tvVideoLive.visibility = if (liveDetailBean.live_sp != null && !DeviceUtils.isRestricted(this@MatchDetailActivity)) View.VISIBLE else View.GONE
                tvAnimationLive.visibility = if (liveDetailBean.live_dh != null) View.VISIBLE else View.GONE
            
                if(tvVideoLive.visibility == View.VISIBLE && tvAnimationLive.visibility == View.VISIBLE){
                    viewDivider.visibility = View.VISIBLE
                } else {
                    viewDivider.visibility = View.GONE
                }
            }
          
        } catch (e: Exception) {

        }
    }

    /**
     * Shows the plan button only while the match state is "0" and kick-off is more than 30 minutes
     * away; otherwise the button is made invisible but keeps its space. liveDetailBean and
     * match_time must be set, or the !! throws.
     */
    private fun updatePlanBtn() {
        //比赛开始前半小时内或比赛不是未开始状态时隐藏计划按钮
        val isEndTime: Boolean = bEndTime(
            liveDetailBean?.match_time!!
        )
        val planEnableButtons = if (!isEndTime) {
            liveDetailBean?.match_state.equals("0", false)
        } else {
            false
        }
       mBinding.btnPlan.setVisibility(
            if (planEnableButtons) View.VISIBLE else View.INVISIBLE
        )
    }

    //比赛时间 - 当前时间 < 1800000
    fun bEndTime(matchTimes: String): Boolean {
        // match_time is epoch seconds. The result is true when kick-off is less than 30 minutes
        // (1,800,000 ms) after now, which includes matches already started; 20 minutes ahead gives
        // 1,200,000 ms and true.
        val node = Date().time
        val matchTime = java.lang.Long.parseLong(matchTimes) * 1000L
        return if (matchTime - node < 30 * 60 * 1000) {
            true
        } else false
    }


    /**
     * On every 30th call, refreshes the status and score from liveDetailBean, picking up what
     * onMatchStateInfo and onUpdateLiveScore wrote to the bean.
     */
    override fun onTick() {
        countTime += 1
        if (countTime == 30) {
            if (liveDetailBean != null) {
                when (liveDetailBean!!.match_state) {
                    "1", "3" -> {
                        mBinding.tvMatchStatus.text = liveDetailBean!!.matchLiveTime + "'"
                        mBinding.tvMatchStatusSmall.text = liveDetailBean!!.matchLiveTime + "'"
                    }
                    else -> {
                        mBinding.tvMatchStatus.text = liveDetailBean!!.getMatchStatusName(
                            liveDetailBean!!.match_state!!
                        )
                        mBinding.tvMatchStatusSmall.text = liveDetailBean!!.getMatchStatusName(
                            liveDetailBean!!.match_state!!
                        )
                    }
                }
                // Same state test as initView(LiveDetailBean): for these four states the score is
                // hidden and "VS" is shown.
                if ("0" != liveDetailBean!!.match_state
                    && "-14" != liveDetailBean!!.match_state
                    && "-12" != liveDetailBean!!.match_state
                    && "-11" != liveDetailBean!!.match_state) {
                    // Empty scores are written back as "0" in the bean, so a started match with no
                    // score shows "0 - 0".
                    if (TextUtils.isEmpty(liveDetailBean!!.home_score)) {
                        liveDetailBean!!.home_score = "0"
                    }
                    if (TextUtils.isEmpty(liveDetailBean!!.away_score)) {
                        liveDetailBean!!.away_score = "0"
                    }
                    mBinding.tvScore.text = String.format(
                        "%s - %s", liveDetailBean!!.home_score,
                        liveDetailBean!!.away_score
                    )
                    mBinding.tvHomeScore.text = liveDetailBean!!.home_score
                    mBinding.tvAwayScore.text = liveDetailBean!!.away_score
                } else {
                    mBinding.tvScore.text = "VS"
                    mBinding.tvHomeScore.text = ""
                    mBinding.tvAwayScore.text = ""
                }
            }
        }
        if (countTime == 30) {
            countTime = 0
        }
    }

    /**
     * updateCollapsingLayout shows the container for this value, onBackPress steps it back to 0,
     * and setTopBottomVisible chooses the bars by it.
     */
    private var currentLayout = 0 // current [0:playSign  1:htmlView 2:playMovie]
    /**
     * Index into mPlaySource; onError steps it down by one and retries while it stays at 0 or
     * above.
     */
    private var mCurrentIndex = 0
    /**
     * Set to null by onClarityChanged; while it is non-null, onError retries earlier entries via
     * playUrls instead of switching signals.
     */
    private var mPlaySource: List<PlaySource>? = null
    private fun getPlayUrlList(backupLists: List<String>): List<PlaySource> {
        return getPlayUrlList(backupLists, 0)
    }

    /**
     * Builds PlaySources from the entries at index backupList onward, numbered from 1; with three
     * entries and backupList 1, entries 1 and 2 become "信号 1" and "信号 2".
     */
    private fun getPlayUrlList(backupLists: List<String>, backupList:Int): List<PlaySource> {
        var playlist: MutableList<PlaySource> = mutableListOf<PlaySource>()
        // Reading the first entry makes an empty list throw IndexOutOfBoundsException.
        val instance = backupLists[0]
        for (i in 0 until backupLists.size) {
            if(backupList <= i) {
            var source = PlaySource()
            source.type = String.format("信号 %d", i + 1-backupList)
            source.source = backupLists[i]
            playlist.add(source)
            }
        }
        return playlist
    }

    /**
     * Lists the request headers as "key:value" lines; getRequestProperties throws
     * IllegalStateException once the connection is open, so call this before connecting.
     */
    private fun getReqeustHeader(conn: HttpURLConnection): String {
        val requestHeaderMap: Map<String, List<String>> = conn.requestProperties
        val requestHeaderIterator: Iterator<String> = requestHeaderMap.keys.iterator()
        val sbRequestHeader = StringBuilder()
        while (requestHeaderIterator.hasNext()) {
            val requestHeaderKey = requestHeaderIterator.next()
            val requestHeaderValue = conn.getRequestProperty(requestHeaderKey)
            sbRequestHeader.append(requestHeaderKey).append(":").append(requestHeaderValue).append("\n")
        }
        return sbRequestHeader.toString()
    }

    /**
     * Lists the response headers by index, one "key:value" line each; the loop runs as many times
     * as getHeaderFields has keys.
     */
    private fun getResponseHeader(conn: HttpURLConnection): String {
        val responseHeaderCount = conn.getHeaderFields().size
        val sbResponseHeader = StringBuilder()
        for (i in 0 until responseHeaderCount) {
            val responseHeaderKey = conn.getHeaderFieldKey(i)
            val responseHeaderValue = conn.getHeaderField(i)
            sbResponseHeader.append(responseHeaderKey).append(":").append(responseHeaderValue).append("\n")
        }
        return sbResponseHeader.toString()
    }

    /**
     * Type 1 switches to the video layout and plays the URL; type 2 switches to the web layout and
     * loads the URL at the given size; other types change nothing.
     */
    private fun playUrl(playUrl: String, playType: Int, width: Int, height: Int) {
        when (playType) {
            1 -> {
                currentLayout = 2
                // updateCollapsingLayout hides the overlays, so the loading overlay is shown after
                // it and stays until onPrepared, onInfo or onError hides it.
                updateCollapsingLayout()
                mBinding.layoutBuffering.setVisibility(View.GONE)
                mBinding.layoutLoading.setVisibility(View.VISIBLE)
                val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
                animationDrawable.start()
                mBinding.vpVideo.stop()
                val list: MutableList<PlaySource> = mutableListOf<PlaySource>()

                var source = PlaySource()


                source.type =  "信号0"
                source.source = playUrl
                list.add(source)
                mBinding.vpVideo.setPath(
                    playUrl
                )
                try {
                    mBinding.vpVideo.start()
                } catch (e: IOException) {
                    Toast.makeText(
                        this,
                        "播放失败",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }
            2 -> {
                currentLayout = 1
                updateCollapsingLayout()
                mBinding.webView.loadLiveUrl(playUrl, mBinding.layoutBuffering,width,height)
            }
        }
    }

    /**
     * Replays entry backupIndex of list in the video layout, with a negative index clamped to 0;
     * only type 1 is handled. onError uses it to step back through mPlaySource.
     */
    private fun playUrls(list: List<PlaySource>, backupIndex:Int, playType: Int, width: Int, height: Int){
        when (playType) {
            1 -> {
                currentLayout = 2
                updateCollapsingLayout()
                var index = backupIndex
                if(index<0) index = 0
                mBinding.controllerPanel.setPath(
                    list.get(index).source
                )
                try {
                    mBinding.vpVideo.start()
                } catch (e: IOException) {
                    Toast.makeText(
                        this,
                        "播放失败",
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            }
        }
    }



    /**
     * A what of 701 shows the buffering overlay; 702 hides the buffering and loading overlays and
     * stops the animation. Other values are ignored.
     */
    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            701 -> mBinding.layoutBuffering.setVisibility(View.VISIBLE)
            702 -> {
                mBinding.layoutLoading.setVisibility(View.GONE)
                val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
                animationDrawable.stop()
                mBinding.layoutBuffering.setVisibility(View.GONE)
            }
        }
        return false
    }

    override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {}
    override fun onVideoSizeChanged(
        mp: IMediaPlayer?,
        width: Int,
        height: Int,
        sar_num: Int,
        sar_den: Int
    ) {}

    override fun onSeekComplete(mp: IMediaPlayer?) {}

    /**
     * Clears the overlays, then chooses a path. With mPlaySource set, it retries the previous
     * index; otherwise, with more than one signal, it switches once automatically to the second
     * signal and afterwards asks the user to pick one; otherwise it shows a toast and backs out.
     * It returns true after a retry or a switch.
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mBinding.layoutBuffering.setVisibility(View.GONE)
        mBinding.layoutLoading.setVisibility(View.GONE)
        val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
        animationDrawable.stop()
        val playSource = mPlaySource
        if (playSource != null) {
            // With mCurrentIndex at 2, errors retry index 1 and then 0; at -1 the branch below is
            // skipped and the method falls through to the toast and back-out.
            mCurrentIndex -= 1
            if (mCurrentIndex >= 0) {
                playUrls(playSource, mCurrentIndex, 1, 0, 0)
                return true
            }
        }
        else if ((mCurrentPlayList?.size ?: 0) > 1) {
            // First failure with several signals: the list is rebuilt, entry 1 is marked and
            // played, and further automatic switches are disabled. With three signals, a failing
            // first signal moves to the second, and a second failure lands in the else branch.
            if (bAutoSwitch) {
                val list = liveDetailBean!!.live_sp?.let { getPlayUrlList(it) }
                mCurrentPlayList = list
                mBinding.controllerPanel.setClarity(list, 1)
                val playItemArray =
                    list!![1].source.split("##")
                        .toTypedArray()
                if (playItemArray.size > 1) {
                    if ("1" == playItemArray[1]) {
                        doSMzb(playItemArray[0])
                    } else if ("0" == playItemArray[1]) {
                        if ("2" == playItemArray[2]) {
                            playUrl(playItemArray[0], playItemArray[2].toInt(), playItemArray[3].toInt(), playItemArray[4].toInt())
                        } else {
                            playUrl(playItemArray[0], playItemArray[2].toInt(), 0, 0)
                        }
                    }
                }
                bAutoSwitch = false
            } else {
                val list = liveDetailBean?.live_sp?.let { getPlayUrlList(it) }
                mCurrentPlayList = list
                // Keeps the user's current choice checked, shows the error codes and opens the
                // line-switch panel instead of retrying.
                mBinding.controllerPanel.setClarity(list, mBinding.controllerPanel.getmCurrentCheckedIndex())

                val error = String.format("播放错误:(%d,%d),请切换信号源重试！", what, extra)
                Toast.makeText(BaseApp.instance, error, Toast.LENGTH_LONG).show()

                setTopBottomVisible(false)
                mBinding.controllerPanel.setSwitchClarity()
            }
            return true
        }
        val error = String.format("播放错误:(%d,%d),请稍候重试！", what, extra)
        Toast.makeText(BaseApp.instance, error, Toast.LENGTH_LONG).show()
        onBackPress()
        return false
    }

    override fun onCompletion(mp: IMediaPlayer?) {}

    /**
     * Clears the overlays, starts playback, checks the play box and shows the bars, which in the
     * video layout starts the 8 s auto-hide timer.
     */
    override fun onPrepared(mp: IMediaPlayer?) {
        mBinding.layoutLoading.setVisibility(View.GONE)
        mBinding.layoutBuffering.setVisibility(View.GONE)
        val animationDrawable = mBinding.ivLoading.background as AnimationDrawable
        animationDrawable.stop()
        mp?.start()
        mBinding.controllerPanel.binding.cbPlay.isChecked = true
        setTopBottomVisible(true)
    }
}
