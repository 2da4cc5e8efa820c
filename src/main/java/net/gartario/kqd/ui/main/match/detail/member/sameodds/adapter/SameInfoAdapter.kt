package net.gartario.kqd.ui.main.match.detail.member.sameodds.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.ui.main.match.detail.member.sameodds.SameOddsBaseBean

/**
 * 同赔制导 rows under the column titles: type 1 are the bookmaker's own odds (初始/即时), type 2
 * the averages (总计/五大/同赔). Averages of the live odds (bShowAvg) show the arrow that opens
 * their change list.
 */
class SameInfoAdapter :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_hy_tpzd_tpxx_title) {

    init {
        addItemType(1, R.layout.item_hy_tpzd_tpxx_item)
        addItemType(2, R.layout.item_hy_tpzd_tpxx_item)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {}

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val bean = item.`object` as SameOddsBaseBean
        helper.setText(R.id.tv_type, bean.typeName)
        helper.setText(R.id.tv_home, bean.homeWin)
        helper.setTextColorRes(R.id.tv_home, bean.homeColor)
        helper.setText(R.id.tv_draw, bean.draw)
        helper.setTextColorRes(R.id.tv_draw, bean.drawColor)
        helper.setText(R.id.tv_away, bean.awayWin)
        helper.setTextColorRes(R.id.tv_away, bean.awayColor)
        helper.setText(R.id.tv_home_per, bean.homeWinPer)
        helper.setTextColorRes(R.id.tv_home_per, bean.homePerColor)
        helper.setText(R.id.tv_draw_per, bean.drawPer)
        helper.setTextColorRes(R.id.tv_draw_per, bean.drawPerColor)
        helper.setText(R.id.tv_away_per, bean.awayWinPer)
        helper.setTextColorRes(R.id.tv_away_per, bean.awayPerColor)
        helper.setVisible(R.id.right, bean.bShowAvg)
        // Each kind of row is striped on its own count.
        val pos = helper.layoutPosition - headerLayoutCount
        val index = data.subList(0, pos).count { it.itemType == item.itemType }
        helper.itemView.setBackgroundResource(
            if (index % 2 == 0) R.color.exchange_index_listview_bg_single else R.color.exchange_index_listview_bg_double
        )
    }

    companion object {
        /** Reset by the page with the list; stripes are counted from the data. */
        var indexHead = 0
        /** Reset by the page with the list; stripes are counted from the data. */
        var indexBottom = 0
    }
}
