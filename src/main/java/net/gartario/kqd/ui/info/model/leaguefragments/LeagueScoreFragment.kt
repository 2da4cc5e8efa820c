/*
 * Shows a league's standings in one of two layouts, chosen by the DATA_LEAGUE_TYPE argument. Type
 * 1 uses a radio group whose four tabs swap score pages inside frameLayout, while type 2 lists
 * grouped cup standings in recyclerView with rule text in a footer. initView reads the arguments,
 * wires the views and requests the first table. fetchScore sends the request through
 * LeagueScoreViewModel, and createObserve subscribes to its scoreData and to the activity-scoped
 * home title. updateView repaints from footballOptions or cupScoreBean, and a click on textView
 * opens a wheel picker filled with the option names of the current data.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.ObserverDispatcher
import app.lifecycle.ViewModelObserver
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import listeners.DispatchClickListener
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import com.qiyukf.nimlib.d.b.h.s_2
import sports.model.LeagueDetail
import sports.model.LeagueInfo
import sports.model.LeagueInfo.ScoreGroup
import sports.model.Option
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.FragmentDataLeagueScoreBinding
import net.gartario.kqd.ui.info.adapter.DataCupScoreAdapter
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel
import net.gartario.kqd.ui.info.model.leaguefragments.score.GuestScorePage
import net.gartario.kqd.ui.info.model.leaguefragments.score.HalfScorePage
import net.gartario.kqd.ui.info.model.leaguefragments.score.HomeScorePage
import net.gartario.kqd.ui.info.model.leaguefragments.score.TotalScorePage
import net.gartario.kqd.utils.DataCache

/**
 * 积分榜页面
 *
 */
class LeagueScoreFragment :
    BaseFragment<LeagueScoreViewModel, FragmentDataLeagueScoreBinding>(R.layout.fragment_data_league_score),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled from the DATA_LEAGUE_ID argument; fetchScore converts it with toInt, so it must hold
     * digits.
     */
    @JvmField
    var leagueId = ""//联赛id
    /**
     * 1 selects the tabbed page layout and 2 the cup list; any other value leaves both frameLayout
     * and recyclerView hidden.
     */
    @JvmField
    var leagueType = 0
    @JvmField
    var season = ""//赛季
    /**
     * The request type of the last fetch, reused by swipe-to-refresh so that a refresh reloads the
     * same table.
     */
    var requestType = DEFAULT_INDEX

    /**
     * Tab selected in the radio group, from 0 to 3; it starts on the total-score tab.
     */
    private var tabIndex = DEFAULT_INDEX
    /**
     * Each tab's page is created once per view, on first selection, and stays inside frameLayout.
     * Switching tabs only hides and shows pages.
     */
    private val pagesByTab: HashMap<Int, RBasePage<*>> = HashMap()
    /**
     * Page currently shown in frameLayout; updateView hides it before showing the next one.
     */
    private var currentPage: RBasePage<*>? = null
    /**
     * Data for type 1: it is handed to the shown score page and supplies the picker options.
     */
    @JvmField
    var footballOptions: LeagueDetail? = null
    /**
     * Data for the other types: its scores feed the cup list, its rules and league_type fill the
     * footer, and its options fill the picker.
     */
    @JvmField
    var cupScoreBean: LeagueInfo? = null
    private var cupScoreAdapter: DataCupScoreAdapter? = null
    /**
     * Footer holding the two rule TextViews that updateView writes to.
     */
    private var footerView: View? = null

    private var homeViewModel: DataLeagueHomeViewModel? = null

    /**
     * Assigned each time onClick opens the picker; as a lateinit property, reading it before the
     * first click throws.
     */
    lateinit var subPicker: OptionsPickerView<String>
    /**
     * Row preselected when the picker opens; it starts at -1.
     */
    @JvmField
    var selectedIndex = -1

    override fun initView() {
        val leagueId = requireArguments().getString("DATA_LEAGUE_ID", "")
        this.leagueId = leagueId.toString()
        season = requireArguments().getString("DATA_LEAGUE_CURSEASON", "")
        val leagueType =
            requireArguments().getString("DATA_LEAGUE_TYPE", "0")
        // A type string that is not a number makes toInt throw here.
        this.leagueType = leagueType.toInt()

        mBinding.run {
            textView.setOnClickListener(this@LeagueScoreFragment)
            if (this@LeagueScoreFragment.leagueType == 1) {
                // Tab changes are only listened for in type 1, the only type in which the radio
                // group is visible.
                radioGroup.setOnCheckedChangeListener(this@LeagueScoreFragment)
            }
            radioGroup.visibility =
                if (this@LeagueScoreFragment.leagueType == 1) View.VISIBLE else View.GONE
            when (this@LeagueScoreFragment.leagueType) {
                1 -> linearLayout.setBackgroundResource(R.color.white)
                2 -> linearLayout.setBackgroundResource(R.color.c_e8e8e8)
            }
            // A refresh repeats the last requestType rather than DEFAULT_INDEX.
            swipeRefresh.setOnRefreshListener { fetchScore(requestType) }
            if (this@LeagueScoreFragment.leagueType != 1) {
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.setBackgroundResource(R.color.c_f1f1f1)
                // The adapter and footer are fragment fields that outlive the view, so their
                // footer views are added only once; a recreated view reuses them instead of adding
                // the views again.
                if (cupScoreAdapter == null) {
                    cupScoreAdapter = DataCupScoreAdapter()
                    val view: View =
                        layoutInflater.inflate(R.layout.include_cup_score_head, recyclerView, false)
                    cupScoreAdapter!!.addFooterView(view)
                }
                if (footerView == null) {
                    footerView =
                        layoutInflater.inflate(R.layout.include_cup_score_bottom, recyclerView, false)
                    cupScoreAdapter!!.addFooterView(footerView!!)
                }
                recyclerView.adapter = cupScoreAdapter
                cupScoreAdapter!!.setEmptyView(R.layout.include_empty)
            }
        }
        // A recreated view has a new, empty frameLayout, so pages cached for the old view are
        // dropped and rebuilt on demand.
        pagesByTab.clear()
        currentPage = null
        // At this point footballOptions and cupScoreBean may still be null, and the cup branch of
        // updateView then does nothing.
        updateView()
        fetchScore(DEFAULT_INDEX)
    }

    fun fetchScore(requestType: Int) {
        this.requestType = requestType
        mViewModel.fetchFootballDataLeagueScore(leagueId.toInt(), season, requestType)
    }

    override fun createObserve() {
        super.createObserve()
        // The payload is a JSON string, parsed into LeagueDetail for type 1 and into LeagueInfo
        // for type 2.
        mViewModel.scoreData.observe(viewLifecycleOwner, ViewModelObserver(this, 9))
        // Activity-scoped, so it is shared with sibling fragments such as LeagueShotFragment. A
        // newly picked season reloads the table.
        homeViewModel = ViewModelProvider(requireActivity()).get(DataLeagueHomeViewModel::class.java)
        homeViewModel?.title?.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
    }

    override fun onClick(v: View) {
        if (v === mBinding.textView) {
            // Names are collected in list order with null entries skipped, and the picker shows
            // them as its single column.
            val optionStrings = ArrayList<String>()
            val options: MutableList<Option>? =
                if (leagueType == 1) {
                    // Type 1 takes options from footballOptions and other types from cupScoreBean;
                    // with no data yet the list is null and the picker opens empty.
                    footballOptions?.options ?: null
                } else {
                    cupScoreBean?.options ?: null
                }
            if (options != null) {
                for (i in options.indices) {
                    val opValue: Option? = options[i] ?: null
                    if (opValue !== null) {
                        optionStrings.add(opValue.name_cn)
                    }
                }
            }
            val context: Context? = getContext()
            val pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
            pickerOptions.context = context
            pickerOptions.optionsSelectListener = s_2(options, this@LeagueScoreFragment, 3)
            pickerOptions.layoutRes = R.layout.pickerview_customer_options
            pickerOptions.customListener = object : CustomListener {
                override fun customLayout(v: View) {
                    val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
                    val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView

                    tvSubmit.setOnClickListener(SwitchClickListener(this@LeagueScoreFragment, 11))
                    tvCancel.setOnClickListener(DispatchClickListener(this@LeagueScoreFragment, 2))
                }
            }
            // The wheel shows five rows with no wrap-around and double line spacing.
            pickerOptions.cyclic = false
            pickerOptions.itemsVisibleCount = 5
            pickerOptions.lineSpacingMultiplier = 2.0f
            pickerOptions.textColorCenter = resources.getColor(R.color.c_cccccc)
            // The picker attaches to the activity's content frame, so it overlays the whole screen
            // rather than only this fragment.
            pickerOptions.decorView =
                requireActivity().window.decorView.findViewById<View>(android.R.id.content)!! as ViewGroup
            val picker = OptionsPickerView<String>(pickerOptions)
            subPicker = picker
            picker.setPicker(optionStrings)
            // Selects selectedIndex, which is -1 until something sets it.
            subPicker.setSelectOptions(selectedIndex)
            subPicker.show()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the three named buttons falls through to tab 3.
        tabIndex = when (checkedId) {
            R.id.rb_zh -> 0
            R.id.rb_bc -> 1
            R.id.rb_zc -> 2
            else -> 3
        }
        updateView()
        Log.e("onCheckedChanged", "onCheckedChanged: $tabIndex")
    }

    fun updateView() {
        // The two containers exclude each other: type 1 shows frameLayout and type 2 shows
        // recyclerView.
        mBinding.frameLayout.visibility = if (leagueType == 1) View.VISIBLE else View.GONE
        mBinding.recyclerView.visibility = if (leagueType == 2) View.VISIBLE else View.GONE
        if (leagueType == 1) {
            // Hiding the current page first leaves only the selected tab's page visible
            // afterwards.
            currentPage?.visibility = View.GONE
            val page: RBasePage<*>? = pagesByTab[tabIndex]
            // The first visit to a tab creates its page, adds it to frameLayout, caches it in
            // pagesByTab and makes it current.
            if (page == null) {
                when (tabIndex) {
                    0 -> {
                        val newPage = TotalScorePage(requireContext())
                        mBinding.frameLayout.addView(newPage)
                        currentPage = newPage
                        pagesByTab[tabIndex] = newPage
                    }
                    1 -> {
                        val newPage = HalfScorePage(requireContext())
                        mBinding.frameLayout.addView(newPage)
                        currentPage = newPage
                        pagesByTab[tabIndex] = newPage
                    }
                    2 -> {
                        val newPage = HomeScorePage(requireContext())
                        mBinding.frameLayout.addView(newPage)
                        currentPage = newPage
                        pagesByTab[tabIndex] = newPage
                    }
                    3 -> {
                        val newPage = GuestScorePage(requireContext())
                        mBinding.frameLayout.addView(newPage)
                        currentPage = newPage
                        pagesByTab[tabIndex] = newPage
                    }
                }
            } else {
                // Every cached page other than the current one is already GONE, and the current
                // one was just hidden above, so this toggle always ends at VISIBLE. For example,
                // calling updateView again on tab 2 hides that page above and shows it again here.
                page.visibility = if (page.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                currentPage = page
            }
            //0：总积分；1：半场积分；2：主场积分；3：客场积分
            currentPage!!.setObjectParame(footballOptions)
        } else {
            // Nothing is drawn for the cup list until cupScoreBean has been set.
            if (cupScoreBean != null) {
                cupScoreAdapter!!.run {
                    // Flattens the groups into one list. Each group with a non-empty league_group
                    // adds a header entry and then one row per score, while groups with an empty
                    // name are dropped along with their rows. For groups A (2 rows), "" (3 rows)
                    // and B (1 row), the list holds 5 entries: header A, two rows, header B and
                    // one row.
                    val scoreList = mutableListOf<LiveBattleSectionEntity>()
                    val scores = cupScoreBean!!.scores
                    for (i in 0 until scores.size) {
                        val scoreGroup: ScoreGroup = scores[i]
                        if (!TextUtils.isEmpty(scoreGroup.league_group)) {
                            val groupValue = scoreGroup.league_group
                            scoreList.add(LiveBattleSectionEntity(true, groupValue))
                            for (j in scoreGroup.scores.indices) {
                                val entity = scoreGroup.scores[j]
                                // Null entries skip the color but are still added as rows.
                                entity?.color = resources.getColor(R.color.c_f1f1f1)
                                scoreList.add(LiveBattleSectionEntity(false, entity))
                            }
                        }
                    }
                    // Replaces the adapter data in one call, so rows from an earlier update do not
                    // pile up.
                    setList(scoreList)
                }

                // If the footer was never inflated, these lookups yield null and the text is
                // skipped.
                val tvCupScoreFLRule = footerView?.findViewById<TextView>(R.id.tv_cup_score_f_l_rule)
                tvCupScoreFLRule?.text = cupScoreBean!!.rules

                val tvCupScoreRules = footerView?.findViewById<TextView>(R.id.tv_cup_score_rules)
                if (tvCupScoreRules != null) {
                    // The league name comes from DataCache by leagueId, not from the response.
                    val leagueName = DataCache.getInstance().getLeagueName(leagueId)
                    val leagueType = cupScoreBean!!.league_type
                    // A league_type of "1" labels the rules 联赛 and any other value 杯赛, giving the
                    // cached name followed by, for example, 联赛积分规则.
                    val centerType = if ("1" == leagueType) {
                        "联赛"
                    } else {
                        "杯赛"
                    }
                    tvCupScoreRules.text = leagueName + centerType + "积分规则"
                }

            }
        }
    }

    /**
     * DEFAULT_INDEX is both the initial tab and the request type of the first fetch.
     */
    companion object {
        //默认选中的
        const val DEFAULT_INDEX = 0
    }

}
