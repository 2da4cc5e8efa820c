/*
 * Binds each WeekInfo to a week cell, where showType picks which of two text views shows weekName
 * and isSelect sets the checked state.
 */
package net.gartario.kqd.ui.main.match.race.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import ne.WeekInfo

class RaceWeekAdapter : BaseQuickAdapter<WeekInfo, BaseViewHolder>(R.layout.item_common_week_info,null) {
    override fun convert(baseViewHolder: BaseViewHolder, item: WeekInfo) {
        val tv_content = baseViewHolder.getView<CheckedTextView>(R.id.tv_content)
        // Only showType 2 shows tv_content, and only showType 0 shows tv_traditional_week, which
        // otherwise becomes invisible but keeps its space, so showType 1 shows neither.
        baseViewHolder.setGone(R.id.tv_content, item.showType!=2)
        baseViewHolder.setVisible(R.id.tv_traditional_week, item.showType==0)
        baseViewHolder.setText(R.id.tv_content,item.weekName)
        tv_content.isChecked =item.isSelect
        baseViewHolder.setText(R.id.tv_traditional_week,item.weekName)

    }
}
