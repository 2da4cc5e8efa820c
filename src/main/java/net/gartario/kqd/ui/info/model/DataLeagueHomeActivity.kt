/*
 * Hosts a league's data screen built from the HotDataBean passed in the starting Intent. initView
 * reads that bean, shows its season and short name as the title, and creates five tab fragments,
 * each given the league id, current season and type in its own arguments Bundle. An anonymous
 * FragmentPagerAdapter serves those fragments in the order of tabTitles. Tapping the title builds
 * a wheel picker over the bean's match_season list, opened at selectedSeasonIndex. The activity's
 * DataLeagueHomeViewModel is the same instance the tabs fetch with
 * ViewModelProvider(requireActivity()), so its title LiveData is state shared between the activity
 * and its tabs.
 */
package net.gartario.kqd.ui.info.model

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.qiyukf.nimlib.d.b.h.s_2
import listener.SeasonListener
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityDataLeagueHomeBinding
import net.gartario.kqd.ui.info.bean.HotDataBean
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueAssistFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueMatchFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueScoreFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueShotFragment
import net.gartario.kqd.ui.info.model.leaguefragments.LeagueValueRankFragment
import java.util.ArrayList

class DataLeagueHomeActivity : BaseActivity<DataLeagueHomeViewModel,ActivityDataLeagueHomeBinding>(R.layout.activity_data_league_home), View.OnClickListener {

    /**
     * Filled from the DATA_LEAGUE_SEASON extra in initView, and every later use dereferences it
     * with !!, so it must be non-null once initView has run.
     */
    @JvmField
    var hotDataBean: HotDataBean?= null

    lateinit var mFragmentPagerAdapter: FragmentPagerAdapter
    private val tabTitles = arrayOf("积分","比赛","射手榜","助攻榜","身价排名")
    @JvmField
    val fragments = ArrayList<Fragment>()

    companion object Starter {
        // Puts data as a Serializable extra under DATA_LEAGUE_SEASON, the key initView reads back;
        // passing null makes initView throw NullPointerException at its first !!.
        fun start(context: Context, data: HotDataBean?) {
            val intent = Intent(context, DataLeagueHomeActivity::class.java)
            intent.putExtra("DATA_LEAGUE_SEASON",data)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        hotDataBean = intent.getSerializableExtra("DATA_LEAGUE_SEASON") as HotDataBean?
        mBinding.a.setOnClickListener { finish() }

        // The two strings are joined with no separator, so curr_season "S1" and name_cn_short "Lg"
        // give the title "S1Lg".
        mBinding.titleView.text = hotDataBean!!.curr_season + hotDataBean!!.name_cn_short
        mBinding.titleView.setOnClickListener(this)

        // Every tab gets a separate Bundle with the same three keys; LeagueAssistFragment reads
        // them back through requireArguments, which throws if no Bundle was set.
        val leagueScoreF = LeagueScoreFragment()
        val bundle1 = Bundle()
        bundle1.putString("DATA_LEAGUE_ID",hotDataBean!!.id)
        bundle1.putString("DATA_LEAGUE_CURSEASON",hotDataBean!!.curr_season)
        bundle1.putString("DATA_LEAGUE_TYPE",hotDataBean!!.type)
        leagueScoreF.arguments = bundle1
        fragments.add(leagueScoreF)

        val leagueMatchF = LeagueMatchFragment()
        val bundle2 = Bundle()
        bundle2.putString("DATA_LEAGUE_ID",hotDataBean!!.id)
        bundle2.putString("DATA_LEAGUE_CURSEASON",hotDataBean!!.curr_season)
        bundle2.putString("DATA_LEAGUE_TYPE",hotDataBean!!.type)
        leagueMatchF.arguments = bundle2
        fragments.add(leagueMatchF)

        val leagueShotF = LeagueShotFragment()
        val bundle3 = Bundle()
        bundle3.putString("DATA_LEAGUE_ID",hotDataBean!!.id)
        bundle3.putString("DATA_LEAGUE_CURSEASON",hotDataBean!!.curr_season)
        bundle3.putString("DATA_LEAGUE_TYPE",hotDataBean!!.type)
        leagueShotF.arguments = bundle3
        fragments.add(leagueShotF)

        val leagueAssistF = LeagueAssistFragment()
        val bundle4 = Bundle()
        bundle4.putString("DATA_LEAGUE_ID",hotDataBean!!.id)
        bundle4.putString("DATA_LEAGUE_CURSEASON",hotDataBean!!.curr_season)
        bundle4.putString("DATA_LEAGUE_TYPE",hotDataBean!!.type)
        leagueAssistF.arguments = bundle4
        fragments.add(leagueAssistF)

        val leagueValueF = LeagueValueRankFragment()
        val bundle5 = Bundle()
        bundle5.putString("DATA_LEAGUE_ID",hotDataBean!!.id)
        bundle5.putString("DATA_LEAGUE_CURSEASON",hotDataBean!!.curr_season)
        bundle5.putString("DATA_LEAGUE_TYPE",hotDataBean!!.type)
        leagueValueF.arguments = bundle5
        fragments.add(leagueValueF)

        // Only the visible tab is resumed. POSITION_NONE makes the pager treat every page as
        // changed on notifyDataSetChanged, while getItem keeps returning the same instances from
        // fragments.
        mFragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        }
        mBinding.d.offscreenPageLimit = fragments.size
        mBinding.d.adapter = mFragmentPagerAdapter
        // tabTitles and fragments must stay in the same order and the same length (five), or
        // titles will sit over the wrong pages.
        mBinding.b.setViewPager(mBinding.d,tabTitles)

    }

    /**
     * Assigned only inside onClick, so reading it before the first title tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var seasonPicker: OptionsPickerView<String>
    /**
     * Starting row of the season wheel; -1 is mapped to 0, so with -1 the wheel opens on the first
     * season.
     */
    @JvmField
    var selectedSeasonIndex: Int = 0
    override fun onClick(v: View) {
        when(v) {
            // Only the title view is handled, and any other view falls through the when without
            // effect.
            mBinding.titleView -> {
                // 赛季
                val seasonAllList = hotDataBean!!.match_season
                val seasonAdapter = s_2(seasonAllList,this, 2)
                val config = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
                config.context = this
                config.optionsSelectListener = seasonAdapter
                config.customListener = SeasonListener(this)
                config.layoutRes = R.layout.qc_sports_picker
                config.cyclic = false
                // Five rows show at once with doubled line spacing, and with cyclic off the wheel
                // stops at the first and last season instead of wrapping.
                config.itemsVisibleCount = 5
                config.lineSpacingMultiplier = 2f
                config.textColorCenter = resources.getColor(R.color.color_33)
                // The picker is placed inside the activity's content view, looked up through
                // android.R.id.content.
                config.decorView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                config.dividerColor = Color.parseColor("#dcdcdc")
                config.textColorOut = resources.getColor(R.color.color_e0)
                config.bgColorWheel = Color.WHITE
                // A new picker is built on every tap, so the config above is reapplied each time.
                seasonPicker = OptionsPickerView(config)
                // The wheel gets the same match_season list the select listener was built with, so
                // a wheel position is an index into that list.
                seasonPicker.setPicker(seasonAllList)
                seasonPicker.setSelectOptions(if (selectedSeasonIndex != -1) selectedSeasonIndex else 0)
                seasonPicker.show()
            }
        }
    }
}
