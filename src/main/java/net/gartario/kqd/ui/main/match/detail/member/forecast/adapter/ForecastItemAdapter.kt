package net.gartario.kqd.ui.main.match.detail.member.forecast.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import outcome.WinDefeatItem

/**
 * One agency forecast per row: its name, its forecast and, where the row layout has them, the
 * three percentages (win, draw, loss).
 */
class ForecastItemAdapter(layoutResId: Int) : BaseQuickAdapter<WinDefeatItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WinDefeatItem) {
        holder.setText(R.id.tv_agency, item.agencyName)
        holder.setText(R.id.tv_detail, item.forecasDetail)
        holder.getViewOrNull<TextView>(R.id.tv_r1)?.text = percent(item.graphData?.r1)
        holder.getViewOrNull<TextView>(R.id.tv_r2)?.text = percent(item.graphData?.r2)
        holder.getViewOrNull<TextView>(R.id.tv_r3)?.text = percent(item.graphData?.r3)
    }

    companion object {
        /** "45" as "45%"; no value as "-". */
        fun percent(value: String?) = if (value.isNullOrEmpty()) "-" else "$value%"
    }
}
