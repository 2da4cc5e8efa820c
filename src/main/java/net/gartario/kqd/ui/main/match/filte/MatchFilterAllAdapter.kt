/*
 * A sectioned league list for the match filter: header rows show a section title, and item rows
 * show a league name in a checkable text view. Headers use the filter header layout. The item
 * layout is whatever the caller passes to the constructor.
 */
package net.gartario.kqd.ui.main.match.filte

import android.widget.CheckedTextView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.ui.main.match.filte.bean.FilterLeagueData

class MatchFilterAllAdapter(normalLayout: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.item_dialog_football_filter_header,null){

    init {
        // Needed so BaseSectionQuickAdapter inflates non-header rows with the caller's layout
        // rather than only the header layout.
        setNormalLayout(normalLayout)
    }

    override fun convert(holder: BaseViewHolder, entity: LiveBattleSectionEntity) {
        // Item entities must carry a FilterLeagueData in object; any other type throws
        // ClassCastException here.
        val item: FilterLeagueData = entity.`object` as FilterLeagueData
        val checkbox = holder.getView<CheckedTextView>(R.id.checkbox)
        checkbox.isChecked = item.isSelect
        checkbox.text = item.league_name
    }

    override fun convertHeader(
        helper: BaseViewHolder,
        item: LiveBattleSectionEntity
    ) {
        val textView = helper.getView<TextView>(R.id.header)
        val Head = item.`object` as String
        var head = Head

        // "!" marks the hot section, which gets the hot icon on its left and a fixed title. Other
        // headers clear the icon, because a recycled holder could still carry it from a hot
        // header.
        if ("!" == Head) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.shape_football_filter_hot,
                0,
                0,
                0
            )
            head = "热门赛事"
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        helper.setText(R.id.header, head)
    }

}
