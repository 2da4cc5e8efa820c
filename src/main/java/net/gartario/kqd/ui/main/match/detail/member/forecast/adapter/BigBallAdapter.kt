/*
 * Binds over/under forecast rows, choosing each row's layout by its itemType from the two types
 * registered at construction.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast.adapter

import bean.BigBallBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

/**
 * 大小球 rows: type 1 (an agency with over/under percentages) and type 2 (forecast text only).
 */
class BigBallAdapter : BaseMultiItemQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>() {

    /**
     * The type numbers must match the itemType that each LiveBattleSectionEntity carries, or the
     * row has no matching layout.
     */
    init {
        addItemType(1, R.layout.live_zq_hy_jgyc_dxq_one_item)
        addItemType(2, R.layout.live_zq_hy_jgyc_dxq_two_item)
    }

    override fun convert(holder: BaseViewHolder, item: LiveBattleSectionEntity) {
        // Both item types hold a BigBallBean, and the name and detail are set on both layouts.
        val bean = item.`object` as BigBallBean
        holder.setText(R.id.tv_agency, bean.agencyName)
        holder.setText(R.id.tv_detail, bean.forecasDetail)
        // graphData is read without a null check, so type 1 items need it present. percent turns
        // "60" into "60%" and an empty value into "-".
        if (item.itemType == 1) {
            holder.setText(R.id.tv_r1, ForecastItemAdapter.percent(bean.graphData.r1))
            holder.setText(R.id.tv_r2, ForecastItemAdapter.percent(bean.graphData.r2))
        }
    }
}
