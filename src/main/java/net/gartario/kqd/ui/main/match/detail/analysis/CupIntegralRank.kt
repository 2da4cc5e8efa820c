/*
 * Shows a cup's standings on a match detail page. A JSON string passed in as the page parameter is
 * parsed into LeagueData, and the list then shows either the cup group tables or the two teams'
 * league tables. renderView inflates the content, creates both adapters and only then calls
 * parseData, because parsing and list building dereference those views and adapters with !!.
 * parseData picks selectType from which parts of the data are present and calls resolvDate, which
 * builds a flat list of header and row entries and puts the matching adapter on the RecyclerView.
 * Later radio checks change selectType and run resolvDate again.
 */
package net.gartario.kqd.ui.main.match.detail.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonIOException

import app.score.LeagueData

import app.lifecycle.ActivityStack
import match.MatchInfo
import json.JsonUtils

import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewBinding
import net.gartario.kqd.ui.info.bean.HotDataBean
import net.gartario.kqd.ui.info.model.DataLeagueHomeActivity
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.CupIntegralRankAdapter
import net.gartario.kqd.ui.main.match.detail.analysis.adapter.LeagueIntegralRankAdapter
import net.gartario.kqd.utils.DataCache

class CupIntegralRank : RBasePage<LayoutLiveBaseviewBinding>, RadioGroup.OnCheckedChangeListener {

    /**
     * 杯赛积分排名
     */
    var cupInteGralRankBean: LeagueData? = null

    var cupInteGralRankBeanList: MutableList<LeagueData.CupGroup?>? = null

    private var mRadioButton1: RadioButton? = null
    private var mRadioButton3: RadioButton? = null
    private var cupIntegralRankAdapter: CupIntegralRankAdapter? = null
    private var leagueIntegralRankAdapter: LeagueIntegralRankAdapter? = null
    private var tvMore: TextView? = null
    private var mBaseLinear: LinearLayout? = null
    /**
     * 0 lists the cup groups through cupIntegralRankAdapter and 1 lists the home and away league
     * tables through leagueIntegralRankAdapter; any other value makes resolvDate do nothing.
     */
    private var selectType = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, parames: Any?) : super(context, parames)

    private fun initRadioGroup(root: View) {
        val liveDetailBean = MatchInfo.newInstance()?.liveDetailBean
        // This local shadows the field of the same name and holds the league name looked up by the
        // live match's league_id, or null when either is missing.
        val mBaseLinear = liveDetailBean?.league_id?.let { DataCache.instance()?.getLeagueName(it) }
        mRadioButton1 = root.findViewById<View>(R.id.radio1) as RadioButton?
        mRadioButton1!!.text = mBaseLinear ?: ""
        // Both buttons start hidden; parseData shows them only when the data has a non-empty Cup
        // and a Sub.
        mRadioButton1!!.visibility = View.GONE
        mRadioButton3 = root.findViewById<View>(R.id.radio3) as RadioButton?
        mRadioButton3!!.text = "联赛"
        mRadioButton3!!.visibility = View.GONE
        val mRadioGroup = root.findViewById<View>(R.id.radio_group) as RadioGroup?
        mRadioGroup!!.check(R.id.radio1)
        mRadioGroup.setOnCheckedChangeListener(this)
    }

    private fun parseData(result: String?) {
        try {
            // Only JsonIOException is caught. If fromJson yields null, the !! checks below throw,
            // and that exception goes up to renderView.
            cupInteGralRankBean = JsonUtils.fromJson(result, LeagueData::class.java)
            // 是否包含联赛
            if (cupInteGralRankBean!!.Cup != null && !cupInteGralRankBean!!.Cup!!.isEmpty() && cupInteGralRankBean!!.Sub != null) {

                // 杯赛和联赛数据都有
                mRadioButton1!!.visibility = View.VISIBLE
                mRadioButton3!!.visibility = View.VISIBLE
            }
            // Cup data wins over league data. A non-empty Cup gives 0, otherwise a Sub gives 1,
            // and with neither selectType keeps its current value. For example, an empty Cup with
            // a Sub gives 1 while the buttons stay hidden.
            if (cupInteGralRankBean!!.Cup != null && !cupInteGralRankBean!!.Cup!!.isEmpty()) {
                selectType = 0
            } else if (cupInteGralRankBean!!.Sub != null) {
                selectType = 1
            }
            resolvDate()
            // 是否包含赛季参数
            tvMore!!.visibility =
                if (cupInteGralRankBean!!.dataParams == null) View.GONE else View.VISIBLE
            // The base layout is made visible only when the season link is visible; otherwise its
            // visibility is left as the layout set it.
            if (tvMore!!.visibility == View.VISIBLE) {
                mBaseLinear!!.visibility = View.VISIBLE
            }
        } catch (e: JsonIOException) {
        }
    }

    private fun resolvDate() {
        if (selectType == 0) {
            // Both adapter fields are reset to 0 before every rebuild of the cup list.
            cupIntegralRankAdapter!!.indexHeader = 0
            cupIntegralRankAdapter!!.residualValue = 0
            val datas: MutableList<LiveBattleSectionEntity> = ArrayList()
            val group = cupInteGralRankBean!!.Cup
            if (group != null) {
                for (i in group.indices) {
                    val b = group.get(i)
                    // 分组标题：联赛名 + 组名
                    val str = "${MatchInfo.newInstance()?.league_Name ?: ""}${b.league_group}"
                    // Each group adds one header entry followed by one row per score entry, so two
                    // groups of four teams give 10 entries.
                    datas.add(
                        LiveBattleSectionEntity(
                            true,
                            str
                        )
                    )

                    val cupScore = b.score
                    if (cupScore != null) {
                        for (j in cupScore.indices) {
                            datas.add(
                                LiveBattleSectionEntity(
                                    false,
                                    cupScore.get(j)
                                )
                            )
                        }
                    }
                }
            }
            cupIntegralRankAdapter!!.setList(datas)
            mBinding!!.recyclerView.adapter = (cupIntegralRankAdapter)
        }
        // This is a separate if rather than an else, but selectType is not changed by the first
        // branch, so at most one branch runs.
        if (selectType == 1) {
            val datas: MutableList<LiveBattleSectionEntity> = ArrayList()
            val home = MatchInfo.newInstance()?.homeName
            datas.add(
                LiveBattleSectionEntity(
                    true,
                    home
                )
            )
            val sub = cupInteGralRankBean!!.Sub
            if (sub!!.home != null) {
                // Each team adds a header even when its table is missing, then four rows in the
                // order total, home, guest, six. Both teams present gives 10 entries; a missing
                // home table gives 6.
                val range = sub.home!!
                datas.add(LiveBattleSectionEntity(false, range.total))
                datas.add(LiveBattleSectionEntity(false, range.home))
                datas.add(LiveBattleSectionEntity(false, range.guest))
                datas.add(LiveBattleSectionEntity(false, range.six))
            }

            val away = MatchInfo.newInstance()?.awayName
            datas.add(LiveBattleSectionEntity(true, away))
            if (sub.away != null) {
                val range = sub.away!!
                datas.add(LiveBattleSectionEntity(false, range.total))
                datas.add(LiveBattleSectionEntity(false, range.home))
                datas.add(LiveBattleSectionEntity(false, range.guest))
                datas.add(LiveBattleSectionEntity(false, range.six))
            }
            leagueIntegralRankAdapter!!.setList(datas)
            mBinding!!.recyclerView.adapter = (leagueIntegralRankAdapter)
        }
    }

    override fun initData() {

    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any checked id other than radio1 is treated as the league view.
        selectType = if (checkedId == R.id.radio1) {
            0
        } else {
            1
        }
        resolvDate()
    }

    override fun createObserve() {

    }

    override fun renderView() {
        mBaseLinear = this.findViewById<View>(R.id.baseLinearLayout) as LinearLayout?
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_cup_integral_rank, mBaseLinear, false)
        (mBaseLinear as ViewGroup).addView(contentView)
        tvMore = contentView.findViewById<View>(R.id.tv_more) as TextView?
        tvMore!!.setOnClickListener { onViewClick(this, it) }
        initRadioGroup(contentView)
        // mBinding's recyclerView comes from the base layout, which loadViewLayout supplies.
        val rvView = mBinding!!.recyclerView
        rvView.isFocusable = false
        rvView.layoutManager = LinearLayoutManager(rvView.context)

        // The adapters must exist before parseData below, since resolvDate uses them with !!.
        cupIntegralRankAdapter = CupIntegralRankAdapter(R.layout.mean_scre_item_ly)
        leagueIntegralRankAdapter =
            LeagueIntegralRankAdapter(
                R.layout.mean_soreleage_item_ly,
                R.layout.item_live_history
            )
        if (objectParame != null) {
            // The parameter is cast to String; with a null parameter nothing is parsed and the
            // list stays empty.
            parseData(objectParame as String)
        }
    }

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview
    }

    companion object {
        /** "更多": the league's data pages. */
        @JvmStatic
        fun onViewClick(page: CupIntegralRank, view: View) {
            // Nothing happens unless data was parsed and it carries dataParams.
            val cupInteGralRankBean = page.cupInteGralRankBean
            if (cupInteGralRankBean != null) {
                if (cupInteGralRankBean!!.dataParams != null) {
                    val bean = HotDataBean()
                    // A missing league id becomes "0" and a missing season list becomes an empty
                    // list. curr_season is set only when the list has at least one season,
                    // otherwise it keeps HotDataBean's own value.
                    bean.id = cupInteGralRankBean!!.dataParams?.league_id ?: "0"
                    bean.match_season = cupInteGralRankBean!!.dataParams?.season ?: ArrayList()
                    // The first season, when present, is taken as the current one.
                    cupInteGralRankBean.dataParams?.season?.firstOrNull()?.let { bean.curr_season = it }
                    bean.name_cn_short = MatchInfo.newInstance()?.league_Name
                    bean.type = "2"
                    // The league page is started from the activity at the top of ActivityStack,
                    // not from this page's context.
                    DataLeagueHomeActivity.start(ActivityStack.getTopActivity(), bean)
                }
            }
        }
    }
}
