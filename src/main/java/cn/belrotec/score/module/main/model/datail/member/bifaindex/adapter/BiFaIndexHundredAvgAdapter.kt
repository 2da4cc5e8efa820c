/*
 * Binds hundred-average rows showing against type, index, win percent and return percent, striped
 * white at odd adapter positions and gray at even ones. Return percent shows only at position 2
 * and the divider only at position 3. The return-percent cell is set white after the stripe, so it
 * never takes the gray.
 */
package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import xd.HundredAvgBean
import net.gartario.kqd.R

class BiFaIndexHundredAvgAdapter : BaseQuickAdapter<HundredAvgBean, BaseViewHolder>(R.layout.item_bifa_index_hundred_avg) {

    override fun convert(helper: BaseViewHolder,
                         item: HundredAvgBean) {

        helper.setText(R.id.tvAgainstType, item.againstType)
        helper.setText(R.id.tvHundredIndex, item.hundredIndex)
        helper.setText(R.id.tvHundredWinPer, item.hundredWinPer)
        helper.setText(R.id.tvHundredReturnPer, item.hundredReturnPer)
        val pos = helper.adapterPosition
        helper.setVisible(R.id.tvHundredReturnPer, pos == 2)
        helper.setVisible(R.id.vLine, pos == 3)

        if (pos % 2 == 1) {
            helper.setBackgroundResource(R.id.llContent, R.color.ppac_white)
        } else {
            helper.setBackgroundResource(R.id.llContent, R.color.ppac_color_back_gray)
        }
        helper.setBackgroundResource(R.id.tvHundredReturnPer, R.color.ppac_white)
    }

}
