/*
 * Turns a JSON odds summary for one match into a sectioned list shown in a RecyclerView, and opens
 * a detail screen when a child view inside a row is tapped. The host calls renderView first, which
 * builds the list and adapter. It then calls onDataSetChanged, which parses the string in
 * objectParame and hands the bean to parseData. parseData labels and colours each initial row from
 * its own values, colours each live row by comparing it with the initial row of the same kind,
 * then replaces the adapter's list in one call. matchId and companyId from the last parse, plus
 * the tapped row's type, are what a tap passes on; inside MemberExamplesActivity the filter is not
 * wired and taps are ignored.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.R.color
import com.youth.banner.R
import json.JsonUtils
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LiveZqHyTpzdTpxxBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.main.match.detail.member.sameodds.adapter.SameInfoAdapter
import net.gartario.kqd.ui.main.match.detail.member.sameodds.samechg.SameChgActivity
import util.OddsColorUtils

/**
 *  @名称：同场盘赔信息
 */
@SuppressLint("ResourceAsColor")
class SameInfoPage : RBasePage<LiveZqHyTpzdTpxxBinding?>, OnItemChildClickListener {
    /**
     * Assigned only in initRecycleView. Because it is lateinit, reading it before renderView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created in initRecycleView and dereferenced with !! in parseData and initRecycleView. Data
     * must therefore not reach parseData before renderView has set it up.
     */
    private var nodeAdapter: SameInfoAdapter? = null

    /**
     * Built on the first filter tap and kept afterwards, so its listener is attached exactly once
     * and later taps only call show again.
     */
    private var sameOddsCompanySelectDialog: SameOddsCompanySelectDialog? = null

    /**
     * Written by parseData from the bean, becoming 0 when the bean carries no match id. This
     * value, not anything read from the tapped row, is what a row tap sends to SameChgActivity.
     */
    private var matchId = 0
    /**
     * Copied unchanged from the last parsed bean and may be null. It is passed as-is to
     * SameChgActivity.launch when a row is tapped.
     */
    private var companyId: String? = null

    /**
     * Both constructors only forward to RBasePage; this one passes just the context.
     */
    constructor(context: Context): super(context)
    /**
     * Same as the first constructor, but it also hands clickEvent to the base page.
     */
    constructor(context: Context, clickEvent: Any?): super(context, clickEvent)

    private fun initListen() {
    }

    override fun createObserve() {
    }

    /**
     * Tells the base page which layout to inflate. The rv_list view looked up in initRecycleView
     * and the filter TextView in renderView must both exist in this layout.
     */
    override fun loadViewLayout(): Int {
        return net.gartario.kqd.R.layout.live_zq_hy_tpzd_tpxx
    }

    /**
     * 截取第一个 % 之前的部分
     */
    private fun getSubString(num: String?): String? {
        // Keeps the text before the first percent sign, so "45.5%" becomes "45.5" and "45.5" stays
        // "45.5", which lets callers run toFloat on stored percentages. Null or empty input is
        // returned unchanged straight away, without reaching the search below.
        val temp: String? = if (TextUtils.isEmpty(num)) {
            return num
        } else {
            num
        }
        // temp cannot be null here, because the empty check above has already returned for null.
        // indexOf gives -1 when the text has no percent sign.
        val index = temp!!.indexOf("%")
        // A percent sign at position 0, as in "%", gives an empty string. The callers' isEmpty
        // checks then treat it like a missing value and pick _333333.
        return if (index != -1) {
            temp.substring(0, index)
        } else {
            temp
        }
    }

    override fun initData() {
    }

    /**
     * Runs after the layout is inflated. It sets up the list and adapter, and wires the filter
     * view only when the host is not MemberExamplesActivity.
     */
    override fun renderView() {
        initRecycleView()
        // In MemberExamplesActivity the filter view gets no listener, which matches the early
        // return in onItemChildClick. That host therefore shows the list without the dialog or the
        // detail screen.
        if (context !is MemberExamplesActivity) {
            // The view is found by a raw numeric id rather than an R constant, so the layout must
            // keep a TextView with that id for this listener to attach.
            findViewById<TextView>(2131232414).setOnClickListener { showFilterDialog() }
        }
    }

    fun registerMessageReceiver() {}

    fun unRegisterMessageReceiver() {}

    /**
     * Prepares the RecyclerView with a vertical LinearLayoutManager and a fresh SameInfoAdapter.
     * It must run before parseData, which writes to nodeAdapter through !!.
     */
    private fun initRecycleView() {
        // rv_list comes from the app's own R class, while the child click id below comes from the
        // imported com.youth.banner R class.
        mRecyclerView = findViewById(net.gartario.kqd.R.id.rv_list)
        // Lets the list take part in nested scrolling with any scrolling parent it sits in.
        mRecyclerView.isNestedScrollingEnabled = true
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // 列表背景色
        mRecyclerView.setBackgroundResource(2131034198)
        // A new adapter is made on every call, so running this again drops the rows on screen
        // until parseData supplies a new list.
        nodeAdapter = SameInfoAdapter()
        mRecyclerView.adapter = nodeAdapter
        // Only taps on child views whose id is right inside a row are routed to onItemChildClick.
        // Taps elsewhere on the row produce no callback here.
        nodeAdapter!!.addChildClickViewIds(R.id.right)
        // The page itself is the listener, which is how a tap reaches the matchId and companyId
        // stored by parseData.
        nodeAdapter!!.setOnItemChildClickListener(this)
    }

    /**
     * Builds the whole list in one pass: a leading entry, then up to four initial rows (odds,
     * total, five, same) and up to four live rows of the same kinds. Each row is added only when
     * its object is non-null. Labels and colours are written into the bean objects themselves, and
     * those objects become the row items. Example: with all eight parts present the list holds 9
     * entries; with sameInfo null nothing is changed and the adapter keeps its previous list.
     */
    private fun parseData(sameOddsBean: SameOddsBean) {
        // A missing match id becomes 0; a present one is converted with toInt.
        matchId =
            if (sameOddsBean.matchId != null) sameOddsBean.matchId!!.toInt() else 0
        // Kept for row taps, even when the rest of the bean is empty.
        companyId = sameOddsBean.companyId
        // These counters belong to the SameInfoAdapter class rather than to one adapter instance.
        // They are reset to 0 before every rebuild so that values from the previous list do not
        // carry over.
        SameInfoAdapter.indexHead = 0
        SameInfoAdapter.indexBottom = 0
        // Filled locally and handed to the adapter only at the end. An exception part-way through,
        // such as a failed toFloat, therefore leaves the old list on screen rather than a partial
        // one.
        val sectionList: MutableList<LiveBattleSectionEntity> = ArrayList()
        // The first entry is built with true and an empty string, while every data row below
        // passes false, a bean and a number. The first data row therefore sits at adapter position
        // 1.
        sectionList.add(
            LiveBattleSectionEntity(
                true,
                ""
            )
        )
        // When sameInfo is null the whole block is skipped, including setList.
        if (null != sameOddsBean.sameInfo) {
            // Each initial row gets a label, bShowAvg false and six colours worked out from its
            // own values, with no comparison against the live data.
            if (null != sameOddsBean.sameInfo!!.firstOdds) {
                // The initial odds part is checked on its own, so a null odds still lets total,
                // five and same be added.
                if (null != sameOddsBean.sameInfo!!.firstOdds!!.odds) {
                    // bShowAvg stays false on all four initial rows and on the live odds row; only
                    // the live total, five and same rows set it to true.
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.bShowAvg = false
                    // typeName is the label stored on the row object. It is written right before
                    // the object is added, so each parse labels it again.
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.typeName = "初始"
                    // The home, draw and away values each get their colour from
                    // OddsColorUtils.getColor, using the raw text and an empty second argument.
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.homeColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.odds!!.homeWin, "")
                    // Percentage fields go through getSubString first, so "52%" reaches
                    // OddsColorUtils as "52".
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.homePerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds!!.homeWinPer),
                        ""
                    )
                    // The draw value is coloured by the same utility call as home, with no
                    // reference to the other two values.
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.drawColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.odds!!.draw, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.drawPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds!!.drawPer),
                        ""
                    )
                    // The away value and its percentage complete the six colours set on each
                    // initial row.
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.awayColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.odds!!.awayWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.odds!!.awayPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds!!.awayWinPer),
                        ""
                    )
                    // The initial odds row is added with 1 as the third argument, while the
                    // initial total, five and same rows are added with 2.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.firstOdds!!.odds,
                            1
                        )
                    )
                }
                // The total part follows the same steps as the odds block, under its own label.
                if (null != sameOddsBean.sameInfo!!.firstOdds!!.total) {
                    // Initial rows never receive a type value in this method. A tap on one passes
                    // whatever type the parsed object already holds.
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.bShowAvg = false
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.typeName = "总计"
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.homeColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.total!!.homeWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.homePerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total!!.homeWinPer),
                        ""
                    )
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.drawColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.total!!.draw, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.drawPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total!!.drawPer),
                        ""
                    )
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.awayColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.total!!.awayWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.total!!.awayPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total!!.awayWinPer),
                        ""
                    )
                    // Rows appear in the order of these blocks (odds, total, five, same), not in
                    // an order taken from the data.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.firstOdds!!.total,
                            2
                        )
                    )
                }
                // The five part follows the same steps; its row is added with 2.
                if (null != sameOddsBean.sameInfo!!.firstOdds!!.five) {
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.bShowAvg = false
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.typeName = "五大"
                    // As in the other initial blocks, the colour depends only on this row's own
                    // home value.
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.homeColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.five!!.homeWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.homePerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five!!.homeWinPer),
                        ""
                    )
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.drawColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.five!!.draw, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.drawPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five!!.drawPer),
                        ""
                    )
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.awayColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.five!!.awayWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.five!!.awayPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five!!.awayWinPer),
                        ""
                    )
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.firstOdds!!.five,
                            2
                        )
                    )
                }
                // The same part is handled the same way and is the last initial row.
                if (null != sameOddsBean.sameInfo!!.firstOdds!!.same) {
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.bShowAvg = false
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.typeName = "同赛"
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.homeColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.same!!.homeWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.homePerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same!!.homeWinPer),
                        ""
                    )
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.drawColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.same!!.draw, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.drawPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same!!.drawPer),
                        ""
                    )
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.awayColor =
                        OddsColorUtils.getColor(sameOddsBean.sameInfo!!.firstOdds!!.same!!.awayWin, "")
                    sameOddsBean.sameInfo!!.firstOdds!!.same!!.awayPerColor = OddsColorUtils.getColor(
                        getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same!!.awayWinPer),
                        ""
                    )
                    // After this the initial section holds between zero and four rows, depending
                    // on which parts were present.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.firstOdds!!.same,
                            2
                        )
                    )
                }
            }
            // 即时数据与初始数据比较：升高、持平、降低分别着色
            if (null != sameOddsBean.sameInfo!!.momentOdds) {
                // The live odds row is labelled with bShowAvg false like the initial rows. Its
                // colours, however, come from comparing it with firstOdds.odds instead of calling
                // OddsColorUtils, and unlike the other live rows its type is not set.
                if (null != sameOddsBean.sameInfo!!.momentOdds!!.odds) {
                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.bShowAvg = false
                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.typeName = "即时"
                    // When firstOdds is null, none of the six colour assignments run, so the
                    // colours keep whatever the parsed bean held; the row is still added.
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Both texts must be non-empty before toFloat runs. If firstOdds.odds is
                        // null the safe call yields null, which isEmpty counts as empty, so the
                        // colour becomes _333333.
                        sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWin)
                            ) {
                                // Example: initial homeWin "2.10" with live "2.25" gives the win
                                // colour; live "2.10" gives _333333; live "1.95" gives the lose
                                // colour. Text that is not a number makes toFloat throw
                                // NumberFormatException, which ends the parse before setList.
                                when {
                                    // Both operands are read and parsed again for every branch, so
                                    // one colour can take up to three parses per side.
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    // Equality is numeric, so "2.1" and "2.10" count as equal and
                                    // give _333333.
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWin!!.toFloat() ->
                                        color._333333
                                    // When neither greater, equal nor less holds, which happens if
                                    // either side parses to NaN, the else branch picks _333333.
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                // Reached when either text is null or empty, so a missing initial
                                // or live value never shows the win or lose colour.
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Percentage colours compare the parts before the percent sign. For
                        // example, initial "40%" against live "43.5%" compares 40 with 43.5 and
                        // gives the win colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homePerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWinPer))
                            ) {
                                // The isEmpty checks above have already passed, so each
                                // getSubString result here is non-null before toFloat runs.
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.homeWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // The draw value follows the same rule as home: live above initial gives
                        // the win colour, below gives the lose colour, and equal gives _333333.
                        sameOddsBean.sameInfo!!.momentOdds!!.odds!!.drawColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.draw)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.odds?.draw)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.draw!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.draw!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.draw!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.draw!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.draw!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.draw!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Draw percentage: initial "30%" and live "30.0%" parse to equal floats
                        // and give _333333, because the comparison is numeric rather than textual.
                        sameOddsBean.sameInfo!!.momentOdds!!.odds!!.drawPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.drawPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.drawPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.drawPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.drawPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.drawPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.drawPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away value: initial "3.40" with live "3.10" gives the lose colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWin)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away percentage is compared in the same way as the home and draw
                        // percentages; this is the last colour on the live odds row.
                        sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.odds!!.awayWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.odds?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    // Added with 1, like the initial odds row. Its position after the initial rows
                    // depends on how many of those were present.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.momentOdds!!.odds,
                            1
                        )
                    )
                }
                // The live total row is compared with firstOdds.total, not firstOdds.odds, so each
                // live part is only ever measured against the initial part of the same kind.
                if (null != sameOddsBean.sameInfo!!.momentOdds!!.total) {
                    // Unlike the initial rows and the live odds row, this row and the live five
                    // and same rows set bShowAvg to true.
                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.bShowAvg = true
                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.typeName = "总计"
                    // type is set to 0 here, to 1 for five and to 2 for same. onItemChildClick
                    // passes this value to SameChgActivity.launch, so changing these numbers
                    // changes what a tap on these rows sends.
                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.type = 0
                    // As with the live odds row, a null firstOdds leaves all six colours of this
                    // row untouched.
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // If firstOdds exists but firstOdds.total is null, the safe call gives
                        // null and every colour of this row becomes _333333.
                        sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWin)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Home percentage of the total row: initial "60%" against live "58%"
                        // compares 60 with 58 and gives the lose colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.total!!.homePerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.homeWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Draw value of the total row, measured against the initial total's draw
                        // value.
                        sameOddsBean.sameInfo!!.momentOdds!!.total!!.drawColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.total!!.draw)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.total?.draw)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.draw!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.draw!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.draw!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.draw!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.draw!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.draw!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Draw percentage of the total row. A live text of "%" shortens to empty
                        // and gives _333333, whatever the initial value is.
                        sameOddsBean.sameInfo!!.momentOdds!!.total!!.drawPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.drawPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.drawPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.drawPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.drawPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.drawPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.drawPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away value of the total row: initial "2.80" with live "2.95" gives the
                        // win colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWin)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away percentage, the last colour on the live total row.
                        sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.total!!.awayWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.total?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    // Added with 2, like every row except the two odds rows.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.momentOdds!!.total,
                            2
                        )
                    )
                }
                // The live five row is compared with firstOdds.five, so a missing initial five
                // part gives _333333 for all six colours of this row.
                if (null != sameOddsBean.sameInfo!!.momentOdds!!.five) {
                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.bShowAvg = true
                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.typeName = "五大"
                    // type 1 marks this row for SameChgActivity when it is tapped.
                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.type = 1
                    // A null firstOdds skips the six comparisons, leaving the colours as parsed.
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWin)
                            ) {
                                when {
                                    // Example: initial "1.80" with live "1.80" gives _333333.
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Home percentage of the five row: "25%" initial against "27%" live gives
                        // the win colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.five!!.homePerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.homeWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        sameOddsBean.sameInfo!!.momentOdds!!.five!!.drawColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.five!!.draw)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.five?.draw)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.draw!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.draw!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.draw!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.draw!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.draw!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.draw!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Draw percentage of the five row, compared after removing everything from
                        // the percent sign on.
                        sameOddsBean.sameInfo!!.momentOdds!!.five!!.drawPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.drawPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.drawPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.drawPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.drawPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.drawPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.drawPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away value of the five row: initial "4.50" with live "4.20" gives the
                        // lose colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWin)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.five!!.awayWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.five?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    // Added with 2 after the live total row, if that row was present.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.momentOdds!!.five,
                            2
                        )
                    )
                }
                // The live same row is compared with firstOdds.same and is the last row built.
                if (null != sameOddsBean.sameInfo!!.momentOdds!!.same) {
                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.bShowAvg = true
                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.typeName = "同赛"
                    // type 2 marks this row for SameChgActivity when it is tapped.
                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.type = 2
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // If firstOdds.same or either home value is missing, the colour stays
                        // _333333.
                        sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWin)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Home percentage of the same row: "33%" initial against "33%" live gives
                        // _333333.
                        sameOddsBean.sameInfo!!.momentOdds!!.same!!.homePerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.homeWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.homeWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Draw value of the same row, using the same three-way comparison.
                        sameOddsBean.sameInfo!!.momentOdds!!.same!!.drawColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.same!!.draw)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.same?.draw)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.draw!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.draw!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.draw!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.draw!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.draw!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.draw!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Draw percentage of the same row, stripped by getSubString on both sides
                        // before parsing.
                        sameOddsBean.sameInfo!!.momentOdds!!.same!!.drawPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.drawPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.drawPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.drawPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.drawPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.drawPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.drawPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.drawPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away value of the same row: initial "5.00" with live "5.50" gives the
                        // win colour.
                        sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayColor =
                            if (!TextUtils.isEmpty(sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWin)
                                && !TextUtils.isEmpty(sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWin)
                            ) {
                                when {
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWin!!.toFloat() >
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWin!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWin!!.toFloat() ==
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWin!!.toFloat() ->
                                        color._333333
                                    sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWin!!.toFloat() <
                                            sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWin!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    if (null != sameOddsBean.sameInfo!!.firstOdds) {
                        // Away percentage, the last colour computed in this method.
                        sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayPerColor =
                            if (!TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWinPer))
                                && !TextUtils.isEmpty(getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWinPer))
                            ) {
                                when {
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWinPer)!!.toFloat() >
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_win_text_color
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWinPer)!!.toFloat() ==
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWinPer)!!.toFloat() ->
                                        color._333333
                                    getSubString(sameOddsBean.sameInfo!!.momentOdds!!.same!!.awayWinPer)!!.toFloat() <
                                            getSubString(sameOddsBean.sameInfo!!.firstOdds!!.same?.awayWinPer)!!.toFloat() ->
                                        color.live_zq_team_lose_text_color
                                    else -> color._333333
                                }
                            } else {
                                color._333333
                            }
                    }
                    // Last possible row; after this the list holds the leading entry plus at most
                    // eight rows.
                    sectionList.add(
                        LiveBattleSectionEntity(
                            false,
                            sameOddsBean.sameInfo!!.momentOdds!!.same,
                            2
                        )
                    )
                }
            }
            // One setList call replaces the adapter's whole list. Because it sits inside the
            // sameInfo check, a bean without sameInfo leaves the old rows showing, while a bean
            // with sameInfo but neither firstOdds nor momentOdds shows only the leading entry.
            nodeAdapter!!.setList(sectionList)
        }
    }

    /**
     * Opens the company selection dialog filled from SameOddsFragment.companyList, creating the
     * dialog only on the first call.
     */
    private fun showFilterDialog() {
        if (null == sameOddsCompanySelectDialog) {
            // Built with the page's context and kept in the field, so later taps reuse this
            // instance.
            sameOddsCompanySelectDialog = SameOddsCompanySelectDialog(context).also {
                it.setSelectCompanyListener(object : SameOddsCompanySelectDialog.OnSelectClickListener {
                    override fun setOnSelectClick(list: List<*>) {
                    }
                })
            }
        }
        // The list is read from SameOddsFragment's shared field on every call, so the dialog shows
        // whatever that field holds at the moment of the tap.
        sameOddsCompanySelectDialog!!.show(SameOddsFragment.companyList)
    }

    /**
     * Called by the base page when new data is delivered. objectParame must hold a JSON string,
     * because any other non-null value makes the cast below throw ClassCastException.
     */
    override fun onDataSetChanged() {
        // A null objectParame leaves the current list and the stored ids as they are.
        if (objectParame != null) {
            val result = objectParame as String
            // JsonUtils turns the string into a SameOddsBean, which parseData then labels, colours
            // and shows.
            parseData(JsonUtils.fromJson(result, SameOddsBean::class.java))
        }
    }

    /**
     * Receives taps on child views with id right, as registered in initRecycleView.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.right -> {
                // Inside MemberExamplesActivity taps do nothing, which matches the unwired filter
                // in renderView.
                if (context is MemberExamplesActivity) {
                    return
                }
                // The item at this position is cast to LiveBattleSectionEntity and its object to
                // SameOddsBaseBean. This assumes the tapped entry is one of the rows built with a
                // bean.
                val sameOddsBaseBean =
                    (adapter.getItem(position) as LiveBattleSectionEntity).getObject() as SameOddsBaseBean
                // Sends the row's type (0, 1 or 2 for the live total, five and same rows) together
                // with matchId and companyId from the last parse.
                SameChgActivity.launch(context, sameOddsBaseBean.type, matchId, companyId)
            }
        }
    }

    companion object {
        /** The bookmaker filter button. */
        @JvmStatic
        fun onViewClick(page: SameInfoPage, view: View) = page.showFilterDialog()
    }
}
