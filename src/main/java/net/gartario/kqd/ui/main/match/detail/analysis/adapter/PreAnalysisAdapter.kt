package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.text.HtmlCompat
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

/**
 * Rows show their String object as is. Headers show the side's name, given as HTML.
 */
class PreAnalysisAdapter(id: Int, headId: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headId) {

    init {
        setNormalLayout(id)
    }

    public override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        helper.setText(R.id.txt_home_name, item.`object` as String)
    }

    public override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // The header object is the side's name in an HTML font tag; none while the team is not yet
        // in the dictionary.
        val analysis = item.`object` as String? ?: ""
        helper.setText(R.id.txt_home_name, HtmlCompat.fromHtml(analysis, 0))
    }
}
