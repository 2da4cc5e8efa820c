/*
 * Shows team records as a sectioned list. Header entries use the section header layout and bind
 * nothing. Normal entries use the layout passed in; each is unpacked into team data and bound as
 * win, draw and loss rate, colour and count.
 */
package net.gartario.kqd.ui.main.match.detail.member.value

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import matchvalue.TeamDataBean

class TeamValueAdapter(val layoutId: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
    R.layout.live_item_qd_team_analyze_live_section_header) {

    init {
        // The caller chooses the normal item layout, so every view id bound in convert must exist
        // in that layout.
        setNormalLayout(layoutId)
    }

    override fun convertHeader(baseViewHolder: BaseViewHolder, entity: LiveBattleSectionEntity) {}

    override fun convert(baseViewHolder: BaseViewHolder, entity: LiveBattleSectionEntity) {
        val item = entity.toObject<TeamDataBean>()
        baseViewHolder.setText(R.id.team_name_tv, item.name)
        baseViewHolder.setText(R.id.team_win_rate_tv, item.winPer)
        baseViewHolder.setTextColor(R.id.team_win_rate_tv, item.winColor)
        baseViewHolder.setText(R.id.team_win_num_tv, item.win.toString() + "场")

        baseViewHolder.setText(R.id.team_draw_rate_tv, item.drawPer)
        baseViewHolder.setTextColor(R.id.team_draw_rate_tv, item.drawColor)
        baseViewHolder.setText(R.id.team_draw_num_tv, item.draw.toString() + "场")

        baseViewHolder.setText(R.id.team_loss_rate_tv, item.lossPer)
        baseViewHolder.setTextColor(R.id.team_loss_rate_tv, item.lossColor)
        baseViewHolder.setText(R.id.team_loss_num_tv, item.loss.toString() + "场")

        // The divider is hidden on the entry marked as bottom.
        baseViewHolder.setVisible(R.id.line, !item.isBottom)
        // -1 means no help icon; the image view then keeps whatever its layout or a recycled
        // holder already shows.
        if (item.helpRes != -1) {
            baseViewHolder.setImageResource(R.id.help_iv, item.helpRes)
        }
    }

}
