/*
 * Binds the yes/no goal forecasts one agency per row, reusing the single-agency over/under layout
 * and ForecastItemAdapter.percent for formatting.
 */
package net.gartario.kqd.ui.main.match.detail.member.forecast.adapter

import bean.CanGoalBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R

/**
 * 双方球队是否进球: one agency per row with its yes/no percentages.
 */
class CanGoalAdapter : BaseQuickAdapter<CanGoalBean, BaseViewHolder>(R.layout.live_zq_hy_jgyc_dxq_one_item) {

    override fun convert(holder: BaseViewHolder, item: CanGoalBean) {
        holder.setText(R.id.tv_agency, item.agencyName)
        holder.setText(R.id.tv_detail, item.forecasDetail)
        // A missing graphData or an empty value shows "-"; r1 "55" shows "55%".
        holder.setText(R.id.tv_r1, ForecastItemAdapter.percent(item.graphData?.r1))
        holder.setText(R.id.tv_r2, ForecastItemAdapter.percent(item.graphData?.r2))
    }
}
