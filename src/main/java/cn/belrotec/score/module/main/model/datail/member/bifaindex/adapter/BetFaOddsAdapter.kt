/*
 * Binds a sectioned odds list: header rows use their own layout, and each odds row shows a bean's
 * fields, a time reformatted as date over time, and a percentage colored red above ten and dark
 * gray otherwise. Rows are striped by their index among non-header rows. Convert recounts the
 * headers from the data each time, so the counter bumped by convertHeader is overwritten before it
 * is used.
 */
package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.ui.main.match.detail.member.index.bean.BetFaComOddsBean
import u8.formatDate

class BetFaOddsAdapter : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
        R.layout.item_betfa_company_header,
        R.layout.item_betfa_company_odds) {


    companion object {
        // Number of section headers before the row being bound, used to offset the row striping
        var headerCount = 0
    }

    val oddsColors = arrayOf(Color.parseColor("#F34B4A"), Color.parseColor("#333333"))

    override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        headerCount++
    }

    override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {

        val bean = item.`object` as BetFaComOddsBean
        helper.setText(R.id.tvOddsType, bean.oddsType)
        helper.setText(R.id.tvOddsProp, bean.oddsProp)
        helper.setText(R.id.tvOddsVolume, bean.oddsVolume)
        helper.setText(R.id.tvOddsPrice, bean.oddsPrice)
        helper.setText(R.id.tvOddsTime, bean.oddsTime.formatDate("yyyy-MM-dd\nHH:mm"))
        helper.setText(R.id.tvOddsPer, bean.oddsPer)

        // Strips trailing percent signs, so "12.5%" becomes "12.5", which is above 10 and picks
        // the red color.
        var percent = ""
        for (i in bean.oddsPer.indices.reversed()) {
            if (bean.oddsPer[i] != '%') {
                percent = bean.oddsPer.substring(0, i + 1)
                break
            }
        }
        helper.setTextColor(R.id.tvOddsPer, if (percent.toFloat() > 10f) oddsColors[0] else oddsColors[1])
        // With data [header, row, row], the rows at positions 1 and 2 give 0 and 1 after
        // subtracting headers, so they are white and then gray.
        headerCount = data.take(helper.layoutPosition).count { it.isHeader }
        if ((helper.layoutPosition - headerCount) % 2 == 0) {
            helper.setBackgroundResource(R.id.llContent, R.color.ppac_white)
        } else {
            helper.setBackgroundResource(R.id.llContent, R.color.ppac_color_back_gray)
        }
    }
}
