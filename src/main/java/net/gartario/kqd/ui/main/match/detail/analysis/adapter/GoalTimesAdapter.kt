/*
 * Binds goal-by-period rows into a section list whose headers keep their layout as inflated. Each
 * row is a GoalEvent with home and away goal and loss figures around a time label. One helper
 * writes each figure as a percentage and colours it by size.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import app.score.GoalTimeline.GoalEvent
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

/**
 * 时段进失球情况
 */
class GoalTimesAdapter(layoutResId: Int, headResId: Int
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headResId, null) {

    /**
     * Writes the value with a percent sign and picks the base colour above 20 and the score colour
     * at 20 or below. For example, 25 gives "25%" in the base colour, and 20 gives "20%" in the
     * score colour.
     */
    private fun getColorType(baseViewHolder: BaseViewHolder, viewId: Int, stateType: Int) {
        if (stateType > 20) {
            baseViewHolder.setText(viewId, "$stateType%")
            baseViewHolder.setTextColorRes(viewId, R.color.color_base)
        } else {
            baseViewHolder.setText(viewId, "$stateType%")
            baseViewHolder.setTextColorRes(viewId, R.color.color_title_item_score)
        }
    }

    init {
        setNormalLayout(layoutResId)
    }

    override fun convert(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        val timesBean = liveBattleSectionEntity.`object` as GoalEvent

        // Each figure must be a non-null integer string: null throws at !!, and a value such as
        // "12.5" throws NumberFormatException.
        getColorType(baseViewHolder, R.id.home_team_goal_text, timesBean.home_goal!!.toInt())
        getColorType(baseViewHolder, R.id.home_team_lost_text, timesBean.home_lost!!.toInt())

        baseViewHolder.setText(R.id.times_score_text, timesBean.time)

        getColorType(baseViewHolder, R.id.away_team_goal_text, timesBean.away_goal!!.toInt())
        getColorType(baseViewHolder, R.id.away_team_lost_text, timesBean.away_lost!!.toInt())

        // Only the top header views are subtracted, so section headers in the data shift the
        // parity. The first row at an even offset is grey, and the time cell gets its own paired
        // colour in each case.
        if ((baseViewHolder.layoutPosition - headerLayoutCount) % 2 == 1) {
            baseViewHolder.setBackgroundResource(R.id.goal_times_root_view, R.color.color_ffffff)
            baseViewHolder.setBackgroundResource(R.id.times_score_text, R.color.color_times_odd_bg)
        } else {
            baseViewHolder.setBackgroundResource(R.id.goal_times_root_view, R.color.color_f5f5f5)
            baseViewHolder.setBackgroundResource(R.id.times_score_text, R.color.color_f2f2f2)
        }
    }

    /**
     * Headers bind nothing, so they show whatever the header layout already holds.
     */
    override fun convertHeader(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {

    }
}
