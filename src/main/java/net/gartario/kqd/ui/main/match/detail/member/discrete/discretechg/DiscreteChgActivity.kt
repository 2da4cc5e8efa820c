/*
 * Shows a paged list of odds-trend rows for one match and a set of companies, loaded through
 * DiscreteChgModel. initView reads the type, match id and company list from the intent, joins the
 * company ids and asks for page 1. Later pages come from the adapter's load-more, and pull to
 * refresh starts again at page 1. Both result streams end in onAvgOddsChgLoaded, which stamps each
 * row with the type, colours it against its neighbour through getTypeColor, then sets or appends
 * the rows and advances currentPage. A scroll listener shows or hides a scroll-to-top button.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evbevia.lib_base.ext.createEmptyViewDefault
import com.evbevia.lib_base.ext.setRefreshColors

import ext.toJson

import json.JsonUtils
import jsonutil.fromJson

import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityDiscreteChgBinding
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.adapter.AvgOddsChgAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

import odds.trend.OddsTrendPage
import odds.trend.OddsTrendRow

import com.google.gson.reflect.TypeToken

class DiscreteChgActivity : BaseActivity<DiscreteChgModel, ActivityDiscreteChgBinding>(
    R.layout.activity_discrete_chg
) {
    private val avgOddsChgAdapter by lazy { AvgOddsChgAdapter() }
    /**
     * Page number sent with the next request; it starts at 1, goes up by one after each page of 20
     * or more rows and is set back to 1 by reset.
     */
    private var currentPage = 1
    /**
     * Offset that the last slide animation started from.
     */
    private var curTranslationX = 0f
    /**
     * Last visible position seen at the first scroll-state change; it stays -1 until then and
     * afterwards is the threshold for showing the scroll-top button.
     */
    private var mLastItemPostion = -1

    /**
     * 0 asks for average odds and 1 for discrete values; it also picks which fields of each row
     * getTypeColor compares.
     */
    private var type = 0
    private var matchId = 0

    /**
     * Company ids joined with commas and sent with every request; while null, normalRequest sends
     * nothing.
     */
    private var companyIds: String? = null
    private var companyBeanList: List<MatchCompanyBean>? = null

    /**
     * Subclassing TypeToken keeps the list's element type at run time, so the JSON can be parsed
     * into MatchCompanyBean objects.
     */
    class CompanyListToken : TypeToken<List<MatchCompanyBean>>()
    override fun createObserve() {
        super.createObserve()
        /**
         * Both streams go to the same handler; the row type taken from the activity decides which
         * fields it reads.
         */
        mViewModel.discreteAvgOddsChg.observe(this) { onAvgOddsChgLoaded(this, it) }
        mViewModel.discreteChg.observe(this) { onDiscreteDataChanged(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("MATCHINDEX_TYPE", 0)
        matchId = 0
        try {
            matchId = intent.getIntExtra("MATCHINDEX_ID", 0)
            // The extra is a JSON array of companies; a parse error is swallowed here and leaves
            // companyBeanList as it was.
            companyBeanList = JsonUtils.fromJson(
                intent.getStringExtra(
                    "MATCHINDEX_COMPANY"
                ), CompanyListToken().type
            )
        } catch (e: Exception) {
            //ignore
        }
        // Joins the ids and drops the last comma: ids 3, 7 and 12 give "3,7,12," and then
        // "3,7,12".
        val stringBuffer = StringBuffer("")
        for (i in companyBeanList!!.indices) {
            stringBuffer.append(companyBeanList!![i].companyId).append(",")
        }
        stringBuffer.deleteCharAt(stringBuffer.length - 1)
        companyIds = stringBuffer.toString()
        mBinding.apply {
            // Type 1 gets the first title and any other type the second.
            val title = if (type == 1) "主流机构离散变化" else "主流机构变化"
            layoutTitle.setTitle(title)
            scrollTop.setOnClickListener { onScrollTopClick(this, it) }
            smartRefresh.setRefreshColors()
            // A pull clears the list and goes back to page 1 before requesting.
            smartRefresh.setOnRefreshListener {
                reset()
                normalRequest()
            }
        }
        initRecycleView()
        normalRequest()
    }

    /**
     * Picks a colour resource by comparing two odds parsed as floats. If the first is larger the
     * result is color_FF0000, if it is smaller color_00D040, and if they are equal color_2d2d2d. A
     * null or empty value gives color_2d2d2d, and text that is not a number makes toFloat throw
     * NumberFormatException. Example: "2.10" against "1.95" yields color_FF0000.
     */
    private fun getDifferenceType(gsOdds: String?, companyOdds: String?): Int {
        var colorId = R.color.color_2d2d2d
        if (!TextUtils.isEmpty(gsOdds) && !TextUtils.isEmpty(companyOdds)) {
            if (gsOdds != null && companyOdds != null) {
                colorId = if (gsOdds.toFloat() > companyOdds.toFloat()) {
                    R.color.color_FF0000
                } else if (gsOdds.toFloat() == companyOdds.toFloat()) {
                    R.color.color_2d2d2d
                } else if (gsOdds.toFloat() < companyOdds.toFloat()) {
                    R.color.color_00D040
                } else {
                    // Reached only when a NaN is involved, which is neither larger, smaller nor
                    // equal.
                    R.color.color_2d2d2d
                }
            }
        }
        return colorId
    }

    /**
     * Colours each row's odds by comparing them with the following row; the last row gets
     * the neutral colour. On later pages the last row already shown is compared with the
     * first new row.
     */
    private fun getTypeColor(oddsTrendRow: List<OddsTrendRow>?): List<OddsTrendRow>? {
        // Current row's three values: the Avg fields when its type is 0, otherwise the Discrete
        // fields.
        var toOdds: String?
        var conOdds: String?
        var awayOdds: String?
        if (oddsTrendRow != null && oddsTrendRow.size == 0) {
            return oddsTrendRow
        }
        oddsTrendRow?.let {
            for (i in oddsTrendRow.indices) {
                if (oddsTrendRow[i].type == 0) {
                    toOdds = oddsTrendRow[i].homeWinAvg
                    conOdds = oddsTrendRow[i].drawAvg
                    awayOdds = oddsTrendRow[i].awayWinAvg
                } else {
                    toOdds = oddsTrendRow[i].homeWinDiscrete
                    conOdds = oddsTrendRow[i].drawDiscrete
                    awayOdds = oddsTrendRow[i].awayWinDiscrete
                }
                // The last row has nothing after it, so comparing with "" gives it the neutral
                // colour, and the loop ends at the next check.
                if (i == oddsTrendRow.size - 1) {
                    oddsTrendRow[i].homeColor = getDifferenceType(toOdds, "")
                    oddsTrendRow[i].goalColor = getDifferenceType(conOdds, "")
                    oddsTrendRow[i].awayColor = getDifferenceType(awayOdds, "")
                }
                if (i + 1 >= oddsTrendRow.size) {
                    return oddsTrendRow
                }
                var ToOdds: String?
                var ConOdds: String?
                var AwayOdds: String?
                if (currentPage > 1 && i == 0) {
                    val oddsTrendRow1 = avgOddsChgAdapter.data[avgOddsChgAdapter.data.size - 1]
                    if (oddsTrendRow1.type == 0) {
                        ToOdds = oddsTrendRow1.homeWinAvg
                        ConOdds = oddsTrendRow1.drawAvg
                        AwayOdds = oddsTrendRow1.awayWinAvg
                    } else {
                        ToOdds = oddsTrendRow1.homeWinDiscrete
                        ConOdds = oddsTrendRow1.drawDiscrete
                        AwayOdds = oddsTrendRow1.awayWinDiscrete
                    }
                    oddsTrendRow1.homeColor = getDifferenceType(ToOdds, toOdds)
                    oddsTrendRow1.goalColor = getDifferenceType(ConOdds, conOdds)
                    oddsTrendRow1.awayColor = getDifferenceType(AwayOdds, awayOdds)
                }
                // Row i is marked by whether its value is above, equal to or below the row after
                // it. Example: home values 1.90 then 1.85 mark row 0 with color_FF0000.
                val oddsTrendRow1: OddsTrendRow = oddsTrendRow[i + 1]
                if (oddsTrendRow1.type == 0) {
                    ToOdds = oddsTrendRow1.homeWinAvg
                    ConOdds = oddsTrendRow1.drawAvg
                    AwayOdds = oddsTrendRow1.awayWinAvg
                } else {
                    ToOdds = oddsTrendRow1.homeWinDiscrete
                    ConOdds = oddsTrendRow1.drawDiscrete
                    AwayOdds = oddsTrendRow1.awayWinDiscrete
                }
                oddsTrendRow[i].homeColor = getDifferenceType(toOdds, ToOdds)
                oddsTrendRow[i].goalColor = getDifferenceType(conOdds, ConOdds)
                oddsTrendRow[i].awayColor = getDifferenceType(awayOdds, AwayOdds)
            }
        } ?: return oddsTrendRow
        return oddsTrendRow
    }

    private fun initLoadMore() {
        // Each load-more request uses currentPage, which onAvgOddsChgLoaded has already moved on
        // to the next page.
        avgOddsChgAdapter.loadMoreModule.setOnLoadMoreListener {
            normalRequest()
        }
        // Lets load-more fire even when the rows do not fill the screen, and fire by itself at the
        // end of the list.
        avgOddsChgAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        avgOddsChgAdapter.loadMoreModule.isAutoLoadMore = true
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = avgOddsChgAdapter
        initLoadMore()
        listenScroll()
    }

    private fun normalRequest() {
        // Types 0 and 1 call different fetches; any other type, or a null companyIds, requests
        // nothing.
        if (type == 0) {
            companyIds?.let { mViewModel.fetchFootballVipAvgOddsChg(matchId, currentPage, it) }
        } else if (type == 1) {
            companyIds?.let { mViewModel.fetchFootballVipDiscreteChg(matchId, currentPage, it) }
        }
    }

    private fun reset() {
        // Load-more is switched off and the list emptied, so the next result counts as page 1 and
        // replaces the rows.
        currentPage = 1
        avgOddsChgAdapter.loadMoreModule.isEnableLoadMore = false
        avgOddsChgAdapter.setList(null)
    }

    private fun startHidePopsAnimTrans(target: View) {
        // Starting from the view's current offset lets a slide begun mid-way move on from there
        // rather than jump. The view slides right by its measured width less 9 pixels over 500 ms.
        curTranslationX = target.translationX
        val anim = ObjectAnimator.ofFloat(
            target, "translationX",
            curTranslationX,
            (target.measuredWidth - 9).toFloat()
        )
        anim.duration = 500
        anim.start()
    }

    private fun startShowPopsAnimTrans(target: View) {
        curTranslationX = target.translationX
        // Slides the view back to offset 0 over 500 ms, starting from wherever it is.
        val anim = ObjectAnimator.ofFloat(target, "translationX", curTranslationX, 0f)
        anim.duration = 500
        anim.start()
    }

    private fun listenScroll() {
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManages = recyclerView
                    .layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManages
                    .findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManages.findLastVisibleItemPosition()
                // The threshold is taken once, from the first scroll event. If rows 0 to 7 were
                // visible then, it is 7, and the button shows when the list stops with row 7 or
                // later at the top.
                if (mLastItemPostion == -1) {
                    mLastItemPostion = lastVisibleItem
                }
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (firstVisibleItem < mLastItemPostion) {
                            mBinding.scrollTop.visibility = View.GONE
                        } else {
                            mBinding.scrollTop.visibility = View.VISIBLE
                        }
                    }
                    // The button hides while the user drags, and its visibility is decided again
                    // when scrolling stops.
                    RecyclerView.SCROLL_STATE_DRAGGING -> mBinding.scrollTop.visibility = View.GONE
                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                }
            }
        })
    }

    companion object {
        /**
         * The company extra must be the JSON array of companies that initView parses, whatever the
         * parameter's name says.
         */
        fun launch(context: Context, type: Int, matchId: Int, companyIds: String) {
            val intent = Intent(context, DiscreteChgActivity::class.java)
            intent.putExtra("MATCHINDEX_TYPE", type)
            intent.putExtra("MATCHINDEX_ID", matchId)
            intent.putExtra("MATCHINDEX_COMPANY", companyIds)
            context.startActivity(intent)
        }

        /**
         * A page of type 0 rows: the first replaces the list (or shows the empty view), later ones
         * are appended; a page of fewer than 20 ends the loading of more.
         */
        @JvmStatic
        fun onAvgOddsChgLoaded(activity: DiscreteChgActivity, resultState: Any?) {
            // The refresh spinner stops for any result, null included.
            activity.mBinding.smartRefresh.isRefreshing = false
            resultState?.let {
                // The result arrives untyped and is turned into an OddsTrendPage by going through
                // JSON.
                val bean = fromJson(it.toJson(), OddsTrendPage::class.java)
                bean.list?.let {
                    // Type must be set before getTypeColor runs, because getTypeColor reads it to
                    // choose between the Avg and Discrete fields.
                    for (oddsTrendRow in it) {
                        oddsTrendRow.type = activity.type
                    }
                }
                activity.avgOddsChgAdapter.apply {
                    // Colouring runs while currentPage still holds this page's number, so page 2
                    // and later pages link to the last row already shown.
                    val typeColor = activity.getTypeColor(bean.list)
                    // On page 1 an empty list shows the empty view, and a null list changes
                    // nothing.
                    if (activity.currentPage == 1) {
                        typeColor?.let {
                            if (it.isEmpty()) {
                                setEmptyView(recyclerView.createEmptyViewDefault())
                                setList(null)
                            } else {
                                setList(it)
                            }
                        }
                        activity.currentPage = 1
                    } else {
                        typeColor?.let { addData(it) }
                    }
                }
                bean.list?.let {
                    // A page of fewer than 20 rows counts as the last. Example: after a full page
                    // 1 of 20 rows, currentPage becomes 2 and the next load-more asks for page 2.
                    // If that page has 12 rows, loading ends.
                    if (it.size < 20) {
                        activity.avgOddsChgAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        activity.currentPage++
                        activity.avgOddsChgAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                // Redraws every row, including the earlier last row that getTypeColor recoloured
                // in place before addData.
                activity.avgOddsChgAdapter.notifyDataSetChanged()
            }
        }

        /** A page of type 1 rows, handled as onAvgOddsChgLoaded handles type 0. */
        @JvmStatic
        fun onDiscreteDataChanged(activity: DiscreteChgActivity, resultState: Any?) = onAvgOddsChgLoaded(activity, resultState)

        @JvmStatic
        fun onRefresh(activity: DiscreteChgActivity) {
            // Same steps as a pull to refresh.
            activity.reset()
            activity.normalRequest()
        }

        @JvmStatic
        fun onLoadMore(activity: DiscreteChgActivity) = activity.normalRequest()

        /** The scroll-to-top button. */
        @JvmStatic
        fun onScrollTopClick(binding: ActivityDiscreteChgBinding, view: View) {
            // The button hides at once, and the scroll listener decides again when scrolling
            // stops.
            binding.recyclerView.smoothScrollToPosition(0)
            binding.scrollTop.visibility = View.GONE
        }
    }
}
