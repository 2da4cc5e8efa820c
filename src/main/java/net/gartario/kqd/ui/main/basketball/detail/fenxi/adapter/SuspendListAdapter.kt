/*
 * Binds a sectioned list of suspended players, where header rows carry a "##"-joined string and
 * normal rows carry a SuspendListBean.BaseBean. layoutId goes to the base class as the section
 * header layout, and init registers normalLayout as the row layout. Each header bind also stores
 * its first segment in titleName and derives homeTeam from it, so those two fields reflect
 * whichever header was bound most recently.
 */
package net.gartario.kqd.ui.main.basketball.detail.fenxi.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbevia.lib_base.ext.rowInSection
import match.MatchInfo
import match.stats.SuspendListBean
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity

class SuspendListAdapter(normalLayout: Int, layoutId: Int) :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(layoutId) {

    /**
     * First segment of the last header bound, or null until convertHeader has run.
     */
    private var titleName: String? = null
    /**
     * True when titleName contains the home team name from MatchInfo; it is recomputed on every
     * header bind.
     */
    private var homeTeam = false
    override fun convert(
        baseViewHolder: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity,
    ) {
        // The cast throws if a normal row holds anything other than a SuspendListBean.BaseBean.
        val entity = liveBattleSectionEntity.`object` as SuspendListBean.BaseBean
        baseViewHolder.setText(R.id.tv_player, entity.player_name)
        baseViewHolder.setText(R.id.tv_position, entity.player_pos)
        baseViewHolder.setText(R.id.tv_reason, entity.reason)
        baseViewHolder.setText(R.id.tv_suspentime, entity.sp_date)
        baseViewHolder.setText(R.id.tv_ps, entity.sp_remark)
        // This alternates row colours by the row's index within its section, so the first row
        // under each header is gray and the second is white.
        if (rowInSection(baseViewHolder.layoutPosition) % 2 == 0) {
            baseViewHolder.setBackgroundResource(R.id.ll_team, R.color.gray_163)
        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_team, R.color.white)
        }
    }

    override fun convertHeader(
        baseViewHolder: BaseViewHolder,
        liveBattleSectionEntity: LiveBattleSectionEntity,
    ) {
        val text: String = liveBattleSectionEntity.`object` as String
        // Dropping trailing empties turns "A##B##" into [A, B], while "A##B##url" gives three
        // segments: left text, right text and logo URL.
        val tags = text.split("##").dropLastWhile({ it.isEmpty() }).toTypedArray()
        // Each text segment is parsed as HTML, so markup such as font colours in the header string
        // is rendered.
        baseViewHolder.setText(R.id.tv_header_left, HtmlCompat.fromHtml(tags[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (tags.size > 1) {
            baseViewHolder.setText(R.id.tv_header_right, HtmlCompat.fromHtml(tags[1], HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        if (tags.size > 2) {
            baseViewHolder.setVisible(R.id.iv_header_logo, true)
            val imageView = baseViewHolder.getView<ImageView>(R.id.iv_header_logo)
            Glide.with(context).load(tags[2]).into(imageView)
        }
        titleName = tags[0]
        // The home name comes from a fresh MatchInfo.newInstance() call and is asserted non-null,
        // so binding a header throws if that name is null.
        homeTeam = titleName!!.contains(MatchInfo.newInstance().homeName!!)
    }

    init {
        setNormalLayout(normalLayout)
    }

    private fun getTypeColor(strType: String): Int {
        var color = R.color.color_cccccc
        if (titleName == null) {
            return color
        }
        if (titleName == strType) {
            color = R.color.gray_7d7d7d
        }
        return color
    }

    /**
     * 标题包含该球队名（去掉"(中)"）时，按是否主队返回对应颜色
     */
    private fun getTeamColor(sourceId: String): Int {
        var color = R.color.hongfen_D683
        if (TextUtils.isEmpty(sourceId)) {
            return color
        }
        if (titleName!!.contains(sourceId.replace("(中)", ""))) {
            color = if (homeTeam) {
                R.color.lanse_1E69BB
            } else {
                R.color.color_1a8b3a1f
            }
        }
        return color
    }
}
