/*
 * Binds league rows for the match filter. Each row's CheckedTextView shows the league name and is
 * checked from isSelect, so a selection change shows only after the item's isSelect is changed and
 * the row is rebound.
 */
package net.gartario.kqd.ui.main.match.filte

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData

class MatchFilterAdapter :
    BaseQuickAdapter<FilterLeagueData, BaseViewHolder>(R.layout.dialog_football_item_league2, null) {

    override fun convert(helper: BaseViewHolder, item: FilterLeagueData) {
        helper.setText(R.id.checkbox, item.league_name)
        helper.getView<CheckedTextView>(R.id.checkbox).isChecked = item.isSelect
    }


}
