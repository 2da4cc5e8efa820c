/*
 * Binds a sectioned transaction-data list where the item type picks both the layout and the bean.
 * Type 200 rows show first-half price, win, return and volume figures, and type 202 rows show
 * history figures with colored values. Type 201 rows and section headers bind nothing. Both bound
 * types are striped by raw adapter position, which counts header rows too.
 */
package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import xd.BetFaInfo
import net.gartario.kqd.R

class BiFaIndexTransactionDataAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_biface_index_transaction_data) {


    /**
     * Each type number maps to its own layout; the layout passed to the constructor serves the
     * section header rows.
     */
    init {
        addItemType(200, R.layout.item_biface_index_transaction_data_header_firsthalf)
        addItemType(201, R.layout.item_biface_index_transaction_data_header_fullcourt)
        addItemType(202, R.layout.item_bifa_index_transaction_data_header_history)
    }

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
    }

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val pos = helper.adapterPosition
        when (item.itemType) {
            202 -> {
                val historyData = item.`object` as BetFaInfo.BetFaData2Bean
                helper.setText(R.id.tvAgainstType, historyData.againstType)

                helper.setText(R.id.tvBetFaConvert, historyData.betFaConvert)
                // A converted value containing an asterisk anywhere turns red, so "1.2*" is red
                // and "1.2" is dark gray.
                helper.setTextColor(R.id.tvBetFaConvert, if (historyData.betFaConvert.indexOf("*") >= 0) {
                    Color.parseColor("#F34B4A")
                } else {
                    Color.parseColor("#333333")
                })
                helper.setText(R.id.tvBankerProfitLoss, historyData.bankerProfitLoss)
                // Both profit figures go through getTextColor, so each must be a whole-number
                // string.
                helper.setTextColor(R.id.tvBankerProfitLoss, getTextColor(historyData.bankerProfitLoss))
                helper.setText(R.id.tvProfitLossPer, historyData.profitLossPer)
                helper.setTextColor(R.id.tvProfitLossPer, getTextColor(historyData.profitLossPer))
                helper.setText(R.id.tvColdHotPer, historyData.coldHotPer)
                helper.setText(R.id.tvBuyTrend, historyData.buyTrend)
                helper.setText(R.id.tvSellTrend, historyData.sellTrend)

                if (pos % 2 == 1) {
                    helper.setBackgroundResource(R.id.llContent, R.color.ppac_white)
                } else {
                    helper.setBackgroundResource(R.id.llContent, R.color.ppac_color_back_gray)
                }
            }
            200 -> {
                val bean = item.`object` as BetFaInfo.BetFaData1Bean
                helper.setText(R.id.tvAgainstType, bean.againstType)
                helper.setText(R.id.tvBetFaPrice, bean.betFaPrice)
                helper.setText(R.id.tvBetFaWinPer, bean.betFaWinPer)
                helper.setText(R.id.tvBetFaReturnPer, bean.betFaReturnPer)
                helper.setText(R.id.tvBetFaVolume, bean.betFaVolume)
                helper.setText(R.id.tvBetFaVolumePer, bean.betFaVolumePer)
                // The divider follows the bean's own flag rather than the row position.
                helper.setVisible(R.id.vLineDivider, bean.isbShowDivider)

                // Return percent is visible only at adapter position 2, so with a section header
                // at 0, only the second data row shows it.
                helper.setVisible(R.id.tvBetFaReturnPer, pos == 2)

                if (pos % 2 == 1) {
                    helper.setBackgroundResource(R.id.llContent, R.color.ppac_white)
                } else {
                    helper.setBackgroundResource(R.id.llContent, R.color.ppac_color_back_gray)
                }

                // Set after the stripe so the return-percent cell stays white on gray rows too.
                helper.setBackgroundResource(R.id.tvBetFaReturnPer, R.color.ppac_white)
            }
        }


    }


    /**
     * Red when the parsed whole number is above zero, green for zero or below.
     */
    fun getTextColor(value: String): Int {
        return if (value.toInt() > 0) {
            Color.parseColor("#F34B4A")
        } else {
            Color.parseColor("#71BB2E")
        }

    }

}
