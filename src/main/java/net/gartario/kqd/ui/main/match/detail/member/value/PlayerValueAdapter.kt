package net.gartario.kqd.ui.main.match.detail.member.value

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import valuedata.PlayerDataBean

class PlayerValueAdapter :
    BaseQuickAdapter<PlayerDataBean, BaseViewHolder>(R.layout.layout_live_obtain_qd) {

    private fun setWeight(view: TextView, str: String?, sum: Float) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        // The cast requires the parent to be a LinearLayout. Non-numeric text throws here.
        layoutParams.weight = if (sum == 0f) 0f else str!!.toFloat() / sum

        view.layoutParams = layoutParams
    }

    override fun convert(holder: BaseViewHolder, item: PlayerDataBean) {
        holder.setText(R.id.battle_type_tv, item.type)
        holder.setText(R.id.home_obtain_qd_tv, item.home + "万")
        holder.setText(R.id.away_obtain_qd_tv, item.away + "万")
        // Each bar's weight is its share of the total. For example, home "3" and away "1" give
        // 0.75 and 0.25. If both are zero, both weights are zero.
        val sum = item.home!!.toFloat() + item.away!!.toFloat()
        setWeight(holder.getView(R.id.home_qd_view), item.home, sum)
        setWeight(holder.getView(R.id.away_qd_view), item.away, sum)
    }
}
