/*
 * Shows a league's match schedule as a list and lets the user switch between sub-league options
 * and rounds. initView reads the league id, season and type from the arguments, wires the click
 * handlers and adapter, then requests data with type 0; swipe refresh requests type 1, and picking
 * an option requests with that option's id. The results arrive through
 * LeagueMatchViewModel.matchData, which createObserve observes. updateList, updateRoundButtons and
 * the click handlers all dereference matchBean, so it must be set before any of them run.
 * roundIndex and optionIndex are shared state between the arrows, the pickers and the list
 * filtering.
 */
package net.gartario.kqd.ui.info.model.leaguefragments

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import sports.model.LeagueSchedule
import sports.model.Option
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.databinding.FragmentDataMatchScheduleBinding
import net.gartario.kqd.ui.info.adapter.DataLeagueMatchAdapter
import net.gartario.kqd.ui.info.model.DataLeagueHomeViewModel
import net.gartario.kqd.ui.main.match.detail.MatchDetailActivity
import app.lifecycle.ObserverDispatcher
import app.lifecycle.ViewModelObserver
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import picker.PickerDismissListener

/**
 * Handles both view clicks and list item clicks itself, so onClick tells the arrows and the two
 * picker labels apart by view identity.
 */
class LeagueMatchFragment : BaseFragment<LeagueMatchViewModel, FragmentDataMatchScheduleBinding>(R.layout.fragment_data_match_schedule),
    View.OnClickListener, OnItemClickListener {

    // Fields
    var leagueId: String = ""
    /**
     * Season sent unchanged with every schedule request; it is empty when the argument is missing.
     */
    @JvmField
    var curSeason: String = ""
    /**
     * A value of 1 makes updateList find the round's schedule by round id; any other value indexes
     * the schedule list by roundIndex instead.
     */
    var leagueType: Int = 0
    /**
     * Schedule data read with !! by the list, round and picker code, which throws if any of them
     * runs before it is set.
     */
    @JvmField
    var matchBean: LeagueSchedule? = null
    /**
     * Kept across view recreation, so the header view is added only when the adapter is first
     * created.
     */
    var adapter: DataLeagueMatchAdapter? = null
    /**
     * Built lazily on the first tap and then reused; its items are reloaded from matchBean.options
     * on every tap.
     */
    var optionsPicker: OptionsPickerView<String>? = null
    /**
     * -1 until an option is picked; it is handed to the picker as the preselected position.
     */
    @JvmField
    var optionIndex = -1
    var roundsPicker: OptionsPickerView<String>? = null
    /**
     * Index into matchBean.rounds for the round shown; updateList and updateRoundButtons index
     * with it directly, so it must be a valid position before they run.
     */
    @JvmField
    var roundIndex = -1
    /**
     * Last type sent by fetchMatches: 0 on first load, 1 on swipe refresh, or a picked option's
     * id.
     */
    var requestType = 0

    /**
     * Activity-scoped, so every fragment in the same activity gets the same instance.
     */
    var homeViewModel: DataLeagueHomeViewModel? = null

    // 创建观察者
    override fun createObserve() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // registered again the next time createObserve runs.
        mViewModel.matchData.observe(viewLifecycleOwner, ViewModelObserver(this, 8))

        homeViewModel = ViewModelProvider(requireActivity()).get(DataLeagueHomeViewModel::class.java)
        if (homeViewModel != null) {
            // title is nullable; when it is null, nothing is observed.
            homeViewModel!!.title?.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        }
    }

    /**
     * leagueId must parse as an integer; an empty or non-numeric id throws NumberFormatException
     * before any request is sent.
     */
    fun fetchMatches(requestType: Int) {
        val leagueId = leagueId.toInt()
        this@LeagueMatchFragment.requestType = requestType
        mViewModel.fetchFootballDataLeagueMatch(leagueId, curSeason, requestType)
    }

    fun updateList() {
        var scheduleList: MutableList<LeagueSchedule.RoundSchedule.MatchSchedule> = ArrayList<LeagueSchedule.RoundSchedule.MatchSchedule>()
        // Type 1 example: rounds with ids [10, 11] and roundIndex 1 give roundId 11, and the list
        // becomes the schedule entry whose league_round is 11. If several entries match, the last
        // one wins; if none match, the list stays empty.
        if (leagueType == 1) {
            val rounds = matchBean!!.rounds
            if (rounds.size > 0) {
                val roundId = rounds[roundIndex].id
                val schedule = matchBean!!.schedule
                for (roundSchedule in schedule) {
                    if (roundSchedule!!.league_round == roundId) {
                        scheduleList = roundSchedule.schedule
                    }
                }
            } else {
                // Without rounds, only the first schedule entry is shown.
                if (matchBean!!.schedule.size > 0) {
                    scheduleList = matchBean!!.schedule[0].schedule
                }
            }
        } else {
            if (matchBean!!.rounds.size > 0) {
                val scheduleBeans = matchBean!!.schedule
                // Other types pair rounds and schedule entries by position, and skip the lookup
                // when roundIndex is past the end of the schedule list.
                if (scheduleBeans.size > 0 && scheduleBeans.size > roundIndex) {
                    scheduleList = scheduleBeans[roundIndex].schedule
                }
            } else {
                if (matchBean!!.schedule.size > 0) {
                    scheduleList = matchBean!!.schedule[0].schedule
                }
            }
        }
        // An empty list shows the empty view that initView set on the adapter.
        adapter!!.setList(scheduleList)
    }

    /**
     * The label is read from rounds[roundIndex] while the arrows follow pos, so callers pass
     * roundIndex as pos. imageView steps back and imageView2 steps forward. With 3 rounds, pos 0
     * hides back and shows forward, pos 1 shows both, and pos 2 shows back and hides forward. With
     * a single round, both arrows are hidden.
     */
    fun updateRoundButtons(pos: Int) {
        val mBinding = mBinding as FragmentDataMatchScheduleBinding
        val rounds = matchBean!!.rounds
        // With no rounds, both arrows are hidden and the round label keeps its previous text.
        if (rounds.isEmpty()) {
            mBinding.imageView.visibility = View.INVISIBLE
            mBinding.imageView2.visibility = View.INVISIBLE
        } else {
            val name = rounds[roundIndex].name
            mBinding.roundTextView.text = name

            // 第一个不可以向前
            val prevPosition = pos - 1
            if(prevPosition < 0) {
                mBinding.imageView.visibility = View.INVISIBLE
                mBinding.imageView2.visibility = if (pos + 1 < rounds.size) View.VISIBLE else View.INVISIBLE
            }else{
                // 最后一个不可以向后
                val nextPosition = pos + 1
                if(nextPosition >= rounds.size){
                    mBinding.imageView2.visibility = View.INVISIBLE
                    mBinding.imageView.visibility = View.VISIBLE
                }else{
                    mBinding.imageView.visibility = View.VISIBLE
                    mBinding.imageView2.visibility = View.VISIBLE
                }
            }
        }
    }

    fun updateFilterVisibility() {
        val mBinding = mBinding as FragmentDataMatchScheduleBinding
        if (matchBean == null) {
            mBinding.relativeLayout.visibility = View.GONE
            return
        }

        // Example: one option and no rounds hides the filter row; two options, or any rounds at
        // all, show it.
        val show = matchBean!!.options.size > 1 || matchBean!!.rounds.size != 0
        mBinding.relativeLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /////////////////////////////////////////////////////////////////////////////////// Override

    override fun initView() {
        val args = requireArguments()
        leagueId = args.getString("DATA_LEAGUE_ID", "").toString()
        curSeason = args.getString("DATA_LEAGUE_CURSEASON", "")
        // The type argument must be a numeric string; a missing value defaults to 0.
        leagueType = args.getString("DATA_LEAGUE_TYPE", "0").toInt()

        // 绑定点击事件
        val mBinding = mBinding as FragmentDataMatchScheduleBinding
        mBinding.imageView.setOnClickListener(this)
        mBinding.imageView2.setOnClickListener(this)
        mBinding.roundTextView2.setOnClickListener(this)
        mBinding.roundTextView.setOnClickListener(this)
        // Refresh sends type 1 for the same league and season.
        mBinding.swipeRefresh.setOnRefreshListener { fetchMatches(1) }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.setBackgroundResource(R.color.color_match_selector)

        if (adapter == null) {
            adapter = DataLeagueMatchAdapter()
            val view = layoutInflater.inflate(R.layout.layout_data_league_match_head, mBinding.recyclerView, false)
            adapter!!.addHeaderView(view)
        }

        // The kept adapter is attached to whichever RecyclerView the current view created.
        mBinding.recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(this)
        adapter!!.setEmptyView(R.layout.layout_recyclerview_empty_view)

        // Runs before any data arrives, so the filter row stays hidden while matchBean is null.
        updateFilterVisibility()
        fetchMatches(0)

        // Resolves the same activity-scoped instance that createObserve obtains.
        homeViewModel = ViewModelProvider(requireActivity()).get(DataLeagueHomeViewModel::class.java)
    }

    @SuppressLint("CutPasteId")
    override fun onClick(v: View) {
        val binding = mBinding as FragmentDataMatchScheduleBinding
        if (v == binding.roundTextView2) {
            val options: MutableList<String> = ArrayList<String>()
            // Picker entries are the name_cn of each option, in list order, so a picked index maps
            // straight back into matchBean.options.
            val optionBeans = matchBean!!.options
            for (bean: Option? in optionBeans) {
                options.add(bean!!.name_cn)
            }

            // 创建选项选择器
            if (optionsPicker == null) {
                val context = context
                val pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
                pickerOptions.context = context
                // Every selection, whether on the first or a later showing, is routed through
                // onOptionPicked.
                pickerOptions.optionsSelectListener = OnOptionsSelectListener { index, _, _, _ -> onOptionPicked(index) }
                pickerOptions.layoutRes = R.layout.layout_picker_dialog
                pickerOptions.customListener = PickerDismissListener(this, 0)
                pickerOptions.cyclic = false
                pickerOptions.itemsVisibleCount = 5
                pickerOptions.lineSpacingMultiplier = 2f
                pickerOptions.textColorCenter = resources.getColor(R.color.text_content_default)
                pickerOptions.decorView = requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                optionsPicker = OptionsPickerView(pickerOptions)
            }

            // Items are reloaded on every tap, so the picker follows the current matchBean even
            // though the picker itself is reused.
            optionsPicker!!.setPicker(options)
            optionsPicker!!.setSelectOptions(optionIndex)
            optionsPicker!!.show()
        }

        // The round picker follows the same pattern, and its selections go to onRoundPicked.
        if (binding.roundTextView === v) {
            val menus: MutableList<String> = ArrayList<String>()
            val menuBeans = matchBean!!.rounds
            for (bean: LeagueSchedule.Round? in menuBeans) {
                menus.add(bean!!.name)
            }

            // 创建轮次选择器
            if (roundsPicker == null) {
                val context = context
                val pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
                pickerOptions.context = context
                pickerOptions.optionsSelectListener = OnOptionsSelectListener { index, _, _, _ -> onRoundPicked(index) }
                pickerOptions.layoutRes = R.layout.layout_picker_dialog
                pickerOptions.customListener = PickerDismissListener(this, 1)
                pickerOptions.cyclic = false
                pickerOptions.itemsVisibleCount = 5
                pickerOptions.lineSpacingMultiplier = 2f
                pickerOptions.textColorCenter = resources.getColor(R.color.text_content_default)
                pickerOptions.decorView = requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                roundsPicker = OptionsPickerView(pickerOptions)
            }
            roundsPicker!!.setPicker(menus)
            roundsPicker!!.setSelectOptions(roundIndex)
            roundsPicker!!.show()
        }

        // There is no bounds check here; the back arrow is visible only when an earlier round
        // exists, as updateRoundButtons arranges.
        if (v === binding.imageView) {
            roundIndex -= 1
            updateRoundButtons(roundIndex)
            updateList()
        }

        // Likewise, the forward arrow is visible only when a later round exists.
        if (v === binding.imageView2) {
            roundIndex += 1
            updateRoundButtons(roundIndex)
            updateList()
        }
    }

    /** An option (sub-league) was picked: its schedule is fetched. */
    private fun onOptionPicked(index: Int) {
        // An index outside options, or a null matchBean, ignores the pick and leaves optionIndex
        // and the label unchanged.
        val option = matchBean?.options?.getOrNull(index) ?: return
        optionIndex = index
        (mBinding as FragmentDataMatchScheduleBinding).roundTextView2.text = option.name_cn
        // The option id must be numeric; it becomes the third request argument (league_id_sub in
        // the view model).
        fetchMatches(option.id.toInt())
    }

    /** A round was picked: its matches are shown, as the arrows do. */
    private fun onRoundPicked(index: Int) {
        // The picker offers only positions within rounds, so index is always a valid roundIndex.
        roundIndex = index
        updateRoundButtons(roundIndex)
        updateList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 跳转
        val matchBean: LeagueSchedule.RoundSchedule.MatchSchedule = adapter.getItem(position) as LeagueSchedule.RoundSchedule.MatchSchedule
        // The tapped row's match id opens its detail screen.
        MatchDetailActivity.launch(requireActivity(), matchBean.id)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
