/*
 * Shows the home and away teams' warning figures, either for all matches or for the same league
 * only. onDataSetChanged parses objectParame into a WarningItem and redraws. renderView registers
 * this page as the RadioGroup listener, and each radio change sets selectType and redraws.
 * updateTeamView takes names and logos from DataCache and the rate text from the chosen group. It
 * turns home_r and away_r into a label, a color, an icon and circular progress. A radio change
 * that arrives before data has been parsed hits listBean!! and throws.
 */
package net.gartario.kqd.ui.main.hitrate.value

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbevia.lib_base.widgets.CircleProgressBar
import java.text.NumberFormat
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.databinding.LayoutWarningPredictonBinding
import net.gartario.kqd.utils.DataCache
import football.predict.WarningHistory.Warning
import football.predict.WarningHistory.WarningItem
import fenbeno.MatchRateBean

class WarningPredictionPage : RBasePage<LayoutWarningPredictonBinding>,
    RadioGroup.OnCheckedChangeListener {
    /**
     * 0 selects the all-matches figures and 1 selects the same-league figures; getCountBaseBean
     * reads this value.
     */
    private var selectType = 0
    /**
     * Set in onDataSetChanged; updateTeamView dereferences it with !!.
     */
    private var listBean: WarningItem? = null


    /**
     * An unknown id leaves selectType unchanged but still triggers a redraw.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_all -> selectType = 0
            R.id.rb_sameleague -> selectType = 1
        }
        updateTeamView()
    }


    /**
     * Holds the label, color int and drawable resource for one warning row.
     */
    inner class TeamType {
        var name: String? = null
        var color = 0
        var drawable  = 0
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, objectParame: Any?) : super(context, objectParame) {}
    constructor(mContext: Context, objectParame: Any?, manager: FragmentManager?) : super(
        mContext,
        objectParame,
        manager
    ) {
    }

    constructor(
        mContext: Context, objectParame: Any?,
        fragmentManager: FragmentManager?, lifecycleOwner: LifecycleOwner?
    ) : super(mContext, objectParame, fragmentManager, lifecycleOwner) {
    }


    override fun loadViewLayout(): Int {
        return R.layout.layout_warning_predicton
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    /**
     * Returns warning.all when selectType is 0 and warning.same otherwise. It returns null when
     * there is no warning or when reading the group throws.
     */
    private fun getCountBaseBean(home: Boolean): MatchRateBean? {
        listBean!!.let {
            if (it.warning == null) {
                return null
            }
        }

        try {
            when (selectType) {
                0 ->{
                    listBean?.let {
                        return it.warning.all
                    }
                }
                else ->{
                    listBean?.let {
                        return it.warning.same
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    /**
     * "首选" and "首推" give red. "不推荐" gives grey. Any other value, including null, gives orange.
     */
    private fun getRankTextColor(rank: String?): Int {
        if ("首选" != rank && "首推" != rank) {
            return if ("不推荐" == rank) Color.parseColor("#898989") else Color.parseColor("#FDAC3F")
        }
        return Color.parseColor("#F34B4A")
    }

    /**
     * Takes a fraction. 0 gives "0%" and values above 100 give "100%". Other values are formatted
     * as a percentage with no decimals, so 0.35 gives "35%".
     */
    private fun getTeamRate(rate: Double): String {
        if (rate == 0.0) return "0%"
        if (rate > 100) return "100%"
        val nt = NumberFormat.getPercentInstance()
        nt.maximumFractionDigits = 0
        return nt.format(rate)
    }

    override fun renderView() {
        // The layoutBg section is hidden and this page starts receiving radio changes.
        mBinding!!.warningPrediction.layoutBg.visibility = View.GONE
        mBinding!!.warningPrediction.rgModel.setOnCheckedChangeListener(this)
    }
    override fun onDataSetChanged() {
        if (objectParame != null) {
            listBean = JsonUtils.fromJson(
                objectParame as String,
                WarningItem::class.java
            )
            // If fromJson yields null, the !! throws here.
            updateView(listBean!!.warning)
        }
    }

    private fun updateView(warning: Warning?) {
        // Nothing is redrawn when there is no warning.
        warning ?: return

        updateTeamView()
    }


    /**
     * Classifies a fraction. Below 0.2 gives "良心球队" in green, from 0.2 up to 0.3 gives "正常球队", and
     * from 0.3 up to 0.5 gives "神经球队". Anything else gives "涉假球队". For example, home_r 35 gives
     * 0.35, which falls in the "神经球队" band.
     */
    private fun getTeamType(rate: Double): TeamType? {
        val teamType = TeamType()
        if (rate < 0.2) {
            teamType.name = "良心球队"
            teamType.color = resources.getColor(R.color.green)
            teamType.drawable = R.drawable.ic_content
        } else if (rate >= 0.2 && rate < 0.3) {
            teamType.name = "正常球队"
            teamType.drawable = R.drawable.ic_normal
            teamType.color = Color.parseColor("#3185f2")
        } else if (rate >= 0.3 && rate < 0.5) {
            teamType.name = "神经球队"
            teamType.drawable = R.drawable.ic_dangerous
            teamType.color = Color.parseColor("#f88a1e")
        } else {
            teamType.name = "涉假球队"
            teamType.drawable = R.drawable.ic_hazardous
            teamType.color = Color.parseColor("#f13b29")
        }
        return teamType
    }

    /**
     * Returns the negated fraction times 360. For example, 0.35 gives -126f, and 0 gives 0f.
     */
    private fun getProgress(rate: Double): Float {
        if (rate == 0.0) return 0f
        val result = -rate
        return (result * 360).toFloat()
    }

    private fun updateTeamView() {

        // The same team_icon drawable serves as both the placeholder and the error image for both
        // logos.
        val options = RequestOptions()
            .placeholder(R.drawable.team_icon)
            .error(R.drawable.team_icon)
        val dhTeamLogo = findViewById<ImageView>(R.id.team_home_img)
        val dhTeamName = findViewById<TextView>(R.id.team_home_name)
        // The team is looked up by id. If the lookup returns null, the ?. calls load a null logo
        // and set a null name.
        val homeBean = DataCache.getInstance()
            .getTeamById(listBean!!.home_id)
        try {
            Glide.with(context).load(homeBean?.logo).apply(options).into(dhTeamLogo)
            dhTeamName.text = homeBean?.name_cn
        } catch (e: Exception) {
            // If loading throws, the catch loads an empty model with the same options.
            Glide.with(context).load("").apply(options).into(dhTeamLogo!!)
        }
        val awayTeamLogo = findViewById<ImageView>(R.id.team_away_img)
        val awayTeamName = findViewById<TextView>(R.id.team_away_name)
        val awayBean = DataCache.getInstance()
            .getTeamById(listBean!!.away_id)
        try {
            Glide.with(context).load(awayBean?.logo).apply(options).into(awayTeamLogo)
            awayTeamName.text = awayBean?.name_cn
        } catch (e: Exception) {
            Glide.with(context).load("").apply(options).into(awayTeamLogo)
        }

 
        val tvOpenRate1 = findViewById<TextView>(R.id.open_rate1)
        // Both calls return the same group for the current selectType. The home side reads home
        // and home_r, and the away side reads away and away_r.
        val countBaseBean = getCountBaseBean(true)
        countBaseBean?.let {
            tvOpenRate1.text = countBaseBean.home
        }

        val tvOpenRate2 = findViewById<TextView>(R.id.open_rate2)
        val countBaseBean2 = getCountBaseBean(false)
        countBaseBean2?.let {
            tvOpenRate2.text = countBaseBean2.away
        }

        val pbCircle1: CircleProgressBar = findViewById(R.id.pb_home_cirecle)
        // home_r is a percentage, and dividing by 100 gives the fraction used by getTeamType,
        // getProgress and getTeamRate. For example, 35 gives 0.35, which yields "35%" and a
        // progress of -126f.
        val teamType1 = countBaseBean?.let { getTeamType(it.home_r * 1.0 / 100) }
        // When there is no group, these views keep whatever they showed before.
        if (teamType1 != null && countBaseBean != null) {
            val warningdc = findViewById<TextView>(R.id.warning_team1)
            warningdc.setCompoundDrawablesWithIntrinsicBounds(teamType1.drawable,0,0,0)
            warningdc.text = teamType1.name
            warningdc.setTextColor(teamType1.color)
            pbCircle1.setRound(
                getProgress(countBaseBean.home_r * 1.0 / 100),
                getTeamRate(countBaseBean.home_r * 1.0 / 100)
            )
        }

        val pbCircle2: CircleProgressBar = findViewById(R.id.pb_away_cirecle)
        // The away side goes through the same percentage-to-fraction steps, using away_r.
        val teamType2 = countBaseBean2?.let { getTeamType(it.away_r * 1.0 / 100) }
        if (teamType2 != null && countBaseBean2 != null) {
            val warningdc = findViewById<TextView>(R.id.warning_team2)
            warningdc.setCompoundDrawablesWithIntrinsicBounds(teamType2.drawable,0,0,0)
            warningdc.text = teamType2.name
            warningdc.setTextColor(teamType2.color)
            pbCircle2.setRound(
                getProgress(countBaseBean2.away_r * 1.0 / 100),
                getTeamRate(countBaseBean2.away_r * 1.0 / 100)
            )
        }
    }

    fun registerMessageReceiver() {
    }

    fun unRegisterMessageReceiver() {
    }

}
