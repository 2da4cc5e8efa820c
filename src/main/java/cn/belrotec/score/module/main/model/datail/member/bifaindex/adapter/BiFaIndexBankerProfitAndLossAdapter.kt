/*
 * Binds a sectioned banker profit-and-loss list with a header layout plus item types 200, 201 and
 * 202. Types 200 and 202 show a bet bean's against type, volume and odds, and only 202 colors
 * volume and odds. Type 201 gets its layout but no bound data. Bound rows are striped by layout
 * position less the count of section headers before them.
 */
package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import bean.BankerProfitAndLossBean
import net.gartario.kqd.R

class BiFaIndexBankerProfitAndLossAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_bifa_index_banker_profit_loss_header) {

    val profitColors = arrayOf(Color.parseColor("#F34B4A"), Color.parseColor("#71BB2E"))

    // Number of section headers before the row being bound, used to offset the row striping
    var headerCount = 0

    init {
        addItemType(200, R.layout.item_bifa_index_banker_base)
        addItemType(201, R.layout.item_bifa_index_banker_profit_loss_mike_up_header)
        addItemType(202, R.layout.item_bifa_index_banker_profit_loss)


    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        headerCount++
    }

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        if (item.itemType == 200 || item.itemType == 202) {
            val bean = item.`object` as BankerProfitAndLossBean.BetFaBean
            helper.setText(R.id.tvAgainstType, bean.againstType)
            helper.setText(R.id.tvBetFaVolume, bean.betFaVolume)
            helper.setText(R.id.tvOdds, bean.odds)

            if (item.itemType == 202) {
                helper.setTextColor(R.id.tvBetFaVolume, getTextColor(bean.betFaVolume))
                helper.setTextColor(R.id.tvOdds, getTextColor(bean.odds))
            }

            // The slice skips headerLayoutCount, but the parity still uses the full layout
            // position. With no adapter header views, data [header, 200, 202] gives 0 and then 1,
            // so the rows are gray and then white.
            headerCount = data.take(helper.layoutPosition - headerLayoutCount).count { it.isHeader }
            if ((helper.layoutPosition - headerCount) % 2 == 1) {
                helper.setBackgroundResource(R.id.llContent, R.color.ppac_white)
            } else {
                helper.setBackgroundResource(R.id.llContent, R.color.ppac_color_back_gray)
            }
        }
    }


    /**
     * Red for a value above zero, green for zero or below; the value must parse as a whole number.
     */
    fun getTextColor(value: String): Int {
        return if (value.toInt() > 0) {
            profitColors[0]
        } else {
            profitColors[1]
        }

    }

}
