/*
 * Fills a sectioned lineup list with two kinds of rows. A header row shows three strings: one team
 * line and a left and a right lineup line. Each normal row shows a home player on the left and an
 * away player on the right, each as a number and a name. A side with no player gets empty text.
 */
package net.gartario.kqd.ui.main.match.detail.live.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.match.MatchDetail
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

/**
 * 阵容的adapter
 */
class LiveBattleAdapter(
    layoutResId: Int, sectionHeadResId: Int
) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(sectionHeadResId) {
    private var index = 0

    /**
     * The superclass is given only the header layout, so the layout for normal rows must be
     * registered here before any row is bound.
     */
    init {
        setNormalLayout(layoutResId)
    }

    override fun convert(baseViewHolder: BaseViewHolder, processData: LiveBattleSectionEntity) {
        // The cast throws ClassCastException if a normal entry carries anything other than a
        // player pair.
        val itemBean = processData.t as MatchDetail.PlayerPair
        if (itemBean.home != null){
            baseViewHolder.setText(R.id.left_player_number_text, itemBean.home!!.player_num)
            baseViewHolder.setText(R.id.left_player_name_text, itemBean.home!!.player_name)
        } else {
            baseViewHolder.setText(R.id.left_player_number_text, "")
            baseViewHolder.setText(R.id.left_player_name_text, "")
        }
        if (itemBean.away != null){
            baseViewHolder.setText(R.id.right_player_number_text, itemBean.away!!.player_num)
            baseViewHolder.setText(R.id.right_player_name_text, itemBean.away!!.player_name)
        } else {
            baseViewHolder.setText(R.id.right_player_number_text, "")
            baseViewHolder.setText(R.id.right_player_name_text, "")
        }

        // The divider is hidden on any entry whose isBottom() is true, so the last row of a
        // section draws no separator line.
        baseViewHolder.setGone(R.id.divider, processData.isBottom())
        index++
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // The header's payload must be a list of at least three strings. A shorter list throws
        // IndexOutOfBoundsException at the index reads below.
        val itemBean = item.t as List<String>

        helper.setText(R.id.team_name_text_view, itemBean[0])
        helper.setText(R.id.left_team_line_up_text_view, itemBean[1])
        helper.setText(R.id.right_team_line_up_text_view, itemBean[2])
        index = 0
    }


}
