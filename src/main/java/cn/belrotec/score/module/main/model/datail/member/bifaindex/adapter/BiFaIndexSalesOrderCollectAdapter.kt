/*
 * Binds sales order summary rows with buy and sell trade counts and totals per against type.
 */
package cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import xd.SalesOrderCollectBean
import net.gartario.kqd.R

class BiFaIndexSalesOrderCollectAdapter : BaseQuickAdapter<SalesOrderCollectBean.SalesOrderCollectItemBean, BaseViewHolder>(R.layout.item_bifa_index_sales_order_collect) {
    override fun convert(helper: BaseViewHolder, item: SalesOrderCollectBean.SalesOrderCollectItemBean) {
        with(helper) {
            setText(R.id.tvAgainstType, item.againstType)
            setText(R.id.tvBuyNum, item.buyTradeNum)
            setText(R.id.tvBuyTotal, item.buyTradeTotal)
            setText(R.id.tvSellNum, item.sellTradeNum)
            setText(R.id.tvSellTotal, item.sellTradeTotal)
            // Layout position counts any adapter header views above the list, so position 0 is
            // gray and position 1 is white; adding a header view shifts every row's stripe.
            if (helper.layoutPosition % 2 == 1) {
                setBackgroundResource(R.id.llContent, R.color.ppac_white)
            } else {
                setBackgroundResource(R.id.llContent, R.color.ppac_color_back_gray)
            }
        }

    }
}
