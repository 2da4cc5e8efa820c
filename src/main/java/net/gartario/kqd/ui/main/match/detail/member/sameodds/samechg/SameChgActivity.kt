/*
 * Pages through past matches whose odds matched this match's. initView reads type, match id and
 * company id from the launching Intent, wires refresh and load more, and makes the first request.
 * SameChgModel posts each reply to sameChg. onSameChgLoaded parses that reply, colours the rows
 * and fills or extends the adapter. It advances currentPage only after a full page.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.ext.createEmptyViewDefault
import com.evbevia.lib_base.ext.setRefreshColors
import com.google.gson.reflect.TypeToken
import ext.toJson
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivitySameChgBinding
import net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg.adapter.SameOddsChgAdapter
import oddschange.AvgOddsChgBean
import util.OddsColorUtils

/**
 * The past matches whose odds of one kind (type: 0 总计, 1 五大, 2 同赔) matched this match's at
 * the same moment, 20 to a page.
 */
class SameChgActivity : BaseActivity<SameChgModel, ActivitySameChgBinding>(R.layout.activity_same_chg) {
    private val sameOddsChgAdapter by lazy { SameOddsChgAdapter() }
    /**
     * This is the page to ask for next. It moves forward only after a full page arrives, and a
     * refresh sets it back to 1.
     */
    private var currentPage = 1
    private var type = 0
    private var matchId = 0
    private var companyId = ""

    override fun createObserve() {
        super.createObserve()
        mViewModel.sameChg.observe(this) { onSameChgLoaded(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra(TYPE, 0)
        matchId = intent.getIntExtra(MATCH_ID, 0)
        companyId = intent.getStringExtra(COMPANY_ID) ?: ""
        mBinding.layoutTitle.setTitle(if (type == 1) "五大同赔变化" else if (type == 2) "同赔变化" else "总计同赔变化")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = sameOddsChgAdapter
        // Load more asks for currentPage again, which onSameChgLoaded has already advanced after
        // the last full page.
        sameOddsChgAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore(this) }
        mBinding.smartRefresh.setRefreshColors()
        mBinding.smartRefresh.setOnRefreshListener { onSwipeRefresh(this) }
        request()
    }

    private fun request() {
        mViewModel.fetchFootballVipSameMomentList(matchId, type, currentPage, companyId)
    }

    companion object {
        private const val TYPE = "SAMECHG_TYPE"
        private const val MATCH_ID = "SAMECHG_MATCH_ID"
        private const val COMPANY_ID = "SAMECHG_COMPANY_ID"

        @JvmStatic
        fun launch(context: Context, type: Int, matchId: Int, companyId: String?) {
            val intent = Intent(context, SameChgActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(MATCH_ID, matchId)
            // A null companyId is read back as an empty string in initView.
            intent.putExtra(COMPANY_ID, companyId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onLoadMore(activity: SameChgActivity) {
            activity.request()
        }

        @JvmStatic
        fun onSwipeRefresh(activity: SameChgActivity) {
            // Resetting to 1 makes the reply replace the list instead of being appended to it.
            activity.currentPage = 1
            activity.request()
        }

        /**
         * A page of rows: the first replaces the list, later ones are appended; a short page ends
         * the loading of more.
         */
        @JvmStatic
        fun onSameChgLoaded(activity: SameChgActivity, data: Any?) {
            activity.mBinding.smartRefresh.isRefreshing = false
            // sameChg carries untyped data, so it is serialised back to JSON and parsed as
            // AvgOddsChgBean rows. A null parse result counts as an empty page.
            val list: List<AvgOddsChgBean> =
                JsonUtils.fromJson(data.toJson(), object : TypeToken<List<AvgOddsChgBean>>() {}.type) ?: emptyList()
            // Each row is coloured by its change against the row after it (the earlier odds).
            list.forEachIndexed { i, row ->
                val next = list.getOrNull(i + 1)
                // The last row has no next row, so it is compared against null.
                row.homeColor = OddsColorUtils.getColor(row.homeWin, next?.homeWin)
                // The draw column's colour is kept in goalColor.
                row.goalColor = OddsColorUtils.getColor(row.draw, next?.draw)
                row.awayColor = OddsColorUtils.getColor(row.awayWin, next?.awayWin)
            }
            val adapter = activity.sameOddsChgAdapter
            if (activity.currentPage == 1) {
                // The empty view is set only when the first page comes back empty.
                if (list.isEmpty()) adapter.setEmptyView(activity.mBinding.recyclerView.createEmptyViewDefault())
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            // 20 is the page size. A first page of 20 rows moves currentPage to 2 and allows load
            // more. A following reply of 7 rows is appended and ends loading, leaving currentPage
            // at 2. A last page of exactly 20 rows costs one more request, which returns empty and
            // ends loading.
            if (list.size < 20) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                activity.currentPage++
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
