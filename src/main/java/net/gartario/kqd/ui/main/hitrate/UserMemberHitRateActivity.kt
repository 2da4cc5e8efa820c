/*
 * Shows one member data model's picks for a day, with the model's 30-day record above them. The
 * model is chosen by the type string from the launch intent. type picks the list adapter in
 * initView and the request in loadDay. Each answer arrives on its own LiveData, whose observer
 * updates the header through showHistory and, for types that have an adapter, the rows. Every prev
 * or next tap moves dayOffset by one and reloads; loadDay starts the spinner, and showHistory or
 * requestError stops it.
 */
package net.gartario.kqd.ui.main.hitrate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.CallbackDispatcher
import cn.belrotec.score.module.mine.model.member.hitrate.adapter.UserHitPlayValueAdapter
import cn.belrotec.score.module.mine.model.member.hitrate.adapter.UserHitSameOddsAdapter
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import football.predict.PredictBase
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUserMemberHitRateBinding
import net.gartario.kqd.ui.main.disicion.UserDecisionProfileActivity
import net.gartario.kqd.ui.main.hitrate.adapter.UserHitForecastAdapter
import net.gartario.kqd.ui.main.hitrate.adapter.UserHitLotterySameAdapter
import net.gartario.kqd.ui.main.hitrate.adapter.UserHitRateLeagueAdapter
import util.DateUtils

/**
 * 命中率: what one VIP data model (type 20..36, UserMemberConString) called on a day and how often
 * it was right in the last 30 days. Rows the user may see carry the model's analysis, the others
 * a buy tip; the buy button opens the model's purchase page.
 */
class UserMemberHitRateActivity :
    BaseActivity<UserMemberHitRateViewModel, ActivityUserMemberHitRateBinding>(R.layout.activity_user_member_hit_rate) {

    /**
     * Empty when the intent carries no type; then no adapter is set and loadDay stops at once.
     */
    private var type = ""
    /** The day shown, in days from today. */
    private var dayOffset = 0
    private val leagueAdapter = UserHitRateLeagueAdapter()
    private val forecastAdapter = UserHitForecastAdapter()
    private val playValueAdapter by lazy { UserHitPlayValueAdapter(this, supportFragmentManager) }
    private val sameOddsAdapter = UserHitSameOddsAdapter()
    private val lotterySameAdapter = UserHitLotterySameAdapter()
    private lateinit var swipeRefresh: SwipeRefreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getStringExtra(HITRATE_TYPE).orEmpty()
        // The title prefers the name given to launch, then the type's entry in
        // UserMemberConString's map, and is empty if neither exists.
        findViewById<TextView>(R.id.tv_title).text =
            intent.getStringExtra(HITRATE_NAME) ?: UserMemberConString.getmVipHashMap()[type].orEmpty()
        findViewById<View>(R.id.iv_back).setOnClickListener(SwitchClickListener(this, 15))
        // Each tap moves one day and reloads; two prev taps give offset -2, which is two days
        // before today.
        findViewById<View>(R.id.tv_prev_day).setOnClickListener { dayOffset--; loadDay() }
        findViewById<View>(R.id.tv_next_day).setOnClickListener { dayOffset++; loadDay() }
        findViewById<View>(R.id.tv_buy).setOnClickListener { UserDecisionProfileActivity.launch(this, type) }
        findViewById<RecyclerView>(R.id.rv_league).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = leagueAdapter
        }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Only types 20, 21, 23 and 30 show rows; 25, 31, 32 and 33 fetch but show only the
            // header, and any other type gets no adapter.
            adapter = when (type) {
                "20" -> forecastAdapter
                "21" -> playValueAdapter
                "23" -> sameOddsAdapter
                "30" -> lotterySameAdapter
                else -> null
            }
        }
        swipeRefresh = findViewById(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener(CallbackDispatcher(this, 10))
        // The first load is for today, offset 0.
        loadDay()
    }

    override fun createObserve() {
        super.createObserve()
        // Each observer serves one model; a null answer or list empties its rows through
        // setList(null).
        mViewModel.forecastListLiveData.observe(this) { showHistory(it); forecastAdapter.setList(it?.list) }
        mViewModel.playValueListLiveData.observe(this) { showHistory(it); playValueAdapter.setList(it?.list) }
        mViewModel.sameOddsListLiveData.observe(this) { showHistory(it); sameOddsAdapter.setList(it?.list) }
        mViewModel.jcSameListLiveData.observe(this) { showHistory(it); lotterySameAdapter.setList(it?.list) }
        mViewModel.tradeListLiveData.observe(this) { showHistory(it) }
        mViewModel.featureListLiveData.observe(this) { showHistory(it) }
        mViewModel.reboundListLiveData.observe(this) { showHistory(it) }
        mViewModel.staticPredictListLiveData.observe(this) { showHistory(it) }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed request stops the spinner and leaves the last rows in place.
        swipeRefresh.isRefreshing = false
    }

    /**
     * The model's 30-day record, its leagues and introduction.
     */
    private fun showHistory(history: PredictBase?) {
        // The spinner stops even when the answer is null.
        swipeRefresh.isRefreshing = false
        if (history == null) return
        // With c_30_num "12" and c_30_per "75" this reads "近30天 12 场，命中率 75%"; a missing field
        // shows 0, and %% prints the percent sign.
        findViewById<TextView>(R.id.tv_hit_rate).text =
            String.format("近30天 %s 场，命中率 %s%%", history.c_30_num ?: "0", history.c_30_per ?: "0")
        findViewById<TextView>(R.id.tv_introduction).text = history.introduction?.content
        leagueAdapter.setList(history.c_tag)
        // The buy button is hidden only when the user's is_vip is 1; it stays visible when no user
        // is logged in.
        findViewById<View>(R.id.tv_buy).visibility =
            if (UserManager.user?.is_vip == 1) View.GONE else View.VISIBLE
    }

    /**
     * Loads the model's list of the day shown.
     */
    private fun loadDay() {
        // dayKey gives the request date and dayLabel the text shown, both for the same offset.
        val date = DateUtils.dayKey(dayOffset)
        findViewById<TextView>(R.id.tv_day).text = DateUtils.dayLabel(dayOffset)
        swipeRefresh.isRefreshing = true
        // Types with no request here stop the spinner at once, since no answer would stop it.
        when (type) {
            "20" -> mViewModel.fetchFootballForecastPolicyList(date, "")
            "21" -> mViewModel.fetchFootballPlayValueList(date, "")
            "23" -> mViewModel.fetchFootballSameOddsList(date, "")
            "25" -> mViewModel.fetchFootballTradeTradeList(date, "")
            "30" -> mViewModel.fetchFootballLotterySameList(date, "")
            "31" -> mViewModel.fetchFootballTradeList(date, "")
            "32" -> mViewModel.fetchFootballReboundList(date, "")
            "33" -> mViewModel.fetchFootballStaticPredictList(date, "")
            else -> swipeRefresh.isRefreshing = false
        }
    }

    companion object {
        private const val HITRATE_TYPE = "HITRATE_TYPE"
        private const val HITRATE_NAME = "HITRATE_NAME"

        /**
         * name may be null; the title then falls back to the type's map entry.
         */
        fun launch(context: Context, type: String?, name: String? = null) {
            val intent = Intent(context, UserMemberHitRateActivity::class.java)
            intent.putExtra(HITRATE_TYPE, type)
            intent.putExtra(HITRATE_NAME, name)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onBackClick(target: UserMemberHitRateActivity, view: View) {
            target.finish()
        }

        /**
         * Pull-to-refresh, for CallbackDispatcher.
         */
        fun refreshList(target: UserMemberHitRateActivity) {
            // Reloads the day dayOffset currently points to.
            target.loadDay()
        }
    }
}
