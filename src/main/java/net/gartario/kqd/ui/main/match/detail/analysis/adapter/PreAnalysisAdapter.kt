package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

/**
 * Rows show their String object as is. Headers show a title read from a JSON string.
 */
class PreAnalysisAdapter(id: Int, headId: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(headId) {

    init {
        setNormalLayout(id)
    }

    public override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        helper.setText(R.id.txt_home_name, item.`object` as String)
    }

    public override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        val analysis = item.`object` as String
        // The header object is a JSON string, and its title is read through JsonUtils.parseTitle
        // at index 0.
        helper.setText(R.id.txt_home_name, JsonUtils.parseTitle(analysis, 0))
    }
}
