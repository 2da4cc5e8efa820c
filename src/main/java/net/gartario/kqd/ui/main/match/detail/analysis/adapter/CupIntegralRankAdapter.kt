/*
 * Binds a cup standings list of section headers and team rows. Each header string carries a title,
 * a subtitle and an optional flag image URL, and each row reads a TeamRecord. Before every bind,
 * syncHeaderState recomputes indexHeader and residualValue from the data ahead of that position. A
 * row then stripes its background by comparing its header-adjusted position with residualValue.
 * convertHeader also adjusts these values and removes the top margin of the first header's
 * delimiter.
 */
package net.gartario.kqd.ui.main.match.detail.analysis.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.utils.DataCache
import sports.model.TeamRecord

/**
 * 杯
 */
class CupIntegralRankAdapter(layoutResId: Int) : BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(R.layout.cup_score_rank_item, null) {
    /**
     * indexHeader counts section headers before the bound position. residualValue is the parity of the position
     * offset that draws white.
     */
    var indexHeader = 0
    var residualValue = 0

    init {
        // The constructor's layout id becomes the team row layout. The header layout is fixed to
        // cup_score_rank_item, whatever the caller passes.
        setNormalLayout(layoutResId)
    }

    private fun syncHeaderState(layoutPosition: Int) {
        // Collects the headers among the data entries before this one, keeping their data index. A
        // position inside the top header views clamps to zero entries.
        val before = data.take((layoutPosition - headerLayoutCount).coerceAtLeast(0)).withIndex().filter { it.value.isHeader }
        indexHeader = before.size
        // The first header is skipped, and residualValue becomes 1 when any later header sits at
        // an even layout position. For example, take headers at data indices 0 and 4 with no
        // header views. A row at position 5 gets indexHeader 2 and residual 1, and (5 - 2) % 2 is
        // 1, so the first row of the second section is white.
        residualValue = if (before.drop(1).any { (it.index + headerLayoutCount) % 2 == 0 }) 1 else 0
    }

    override fun convert(holder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        syncHeaderState(holder.layoutPosition)
        // Rows must hold a TeamRecord. A color_num of "-1" picks the score colour for every text
        // cell in the row, and any other value picks the base colour.
        val totalScoreBean = liveBattleSectionEntity.`object` as TeamRecord

        // 颜色显示
        val itemColorType = if ("-1" == totalScoreBean.color_num) R.color.color_title_item_score else R.color.color_base

        // The team name is looked up in the shared DataCache by team_id, and an unknown id shows
        // an empty name.
        val it = DataCache.getInstance().getTeamById(totalScoreBean.team_id)
        holder.setText(R.id.team_score_name_text, if (it == null) "" else it.name_cn)
        holder.setTextColorRes(R.id.team_score_name_text, itemColorType)

        holder.setText(R.id.team_score_match_text, totalScoreBean.match)
        holder.setTextColorRes(R.id.team_score_match_text, itemColorType)

        // Empty parts are skipped, but each slash travels with the part after it. Win 3, draw
        // empty and loss 1 give "3/1", while win empty, draw 2 and loss 1 give "/2/1".
        val builderScore = StringBuilder()
        if (!TextUtils.isEmpty(totalScoreBean.win)) {
            builderScore.append(totalScoreBean.win)
        }
        if (!TextUtils.isEmpty(totalScoreBean.draw)) {
            builderScore.append("/").append(totalScoreBean.draw)
        }
        if (!TextUtils.isEmpty(totalScoreBean.loss)) {
            builderScore.append("/").append(totalScoreBean.loss)
        }
        holder.setText(R.id.team_score_match_result_text, builderScore.toString())
        holder.setTextColorRes(R.id.team_score_match_result_text, itemColorType)

        // Goals for and against are joined the same way, so get 5 and lose 2 give "5/2".
        val builderGoal = StringBuilder()
        if (!TextUtils.isEmpty(totalScoreBean.get)) {
            builderGoal.append(totalScoreBean.get)
        }
        if (!TextUtils.isEmpty(totalScoreBean.lose)) {
            builderGoal.append("/").append(totalScoreBean.lose)
        }
        holder.setText(R.id.team_score_balls_text, builderGoal.toString())
        holder.setTextColorRes(R.id.team_score_balls_text, itemColorType)

        holder.setText(R.id.team_score_score_text, totalScoreBean.score)
        holder.setTextColorRes(R.id.team_score_score_text, itemColorType)

        holder.setText(R.id.team_score_rank_text, totalScoreBean.rank)
        holder.setTextColorRes(R.id.team_score_rank_text, itemColorType)

        // The win-rate column of this layout is hidden for every cup row.
        holder.setGone(R.id.team_score_win_rate_text, true)

        // indexHeader counts the headers before this row, so subtracting it turns the position
        // into a row count. For example, the first row under a first header at position 0 gives (1
        // - 1) % 2 = 0, which matches residual 0, so the row is white.
        if ((holder.layoutPosition - indexHeader) % 2 == residualValue) {
            holder.setBackgroundResource(R.id.score_rank_root_view, R.color.color_ffffff)
        } else {
            holder.setBackgroundResource(R.id.score_rank_root_view, R.color.color_f5f5f5)
        }
    }

    override fun convertHeader(baseViewHolder: BaseViewHolder, liveBattleSectionEntity: LiveBattleSectionEntity) {
        syncHeaderState(baseViewHolder.layoutPosition)
        val headerValue = liveBattleSectionEntity.`object`.toString()
        // Trailing empty parts are dropped, so the header value needs a non-empty first part. An
        // empty string leaves no elements, and split[0] then throws.
        val split = headerValue.split("##").dropLastWhile { it.isEmpty() }.toTypedArray()
        baseViewHolder.setText(R.id.cup_score_rank_league_text, HtmlCompat.fromHtml(split[0], HtmlCompat.FROM_HTML_MODE_LEGACY))
        if (split.size > 1) {
            baseViewHolder.setText(R.id.cup_score_rank_year_text, HtmlCompat.fromHtml(split[1], HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        if (split.size > 2) {
            // The flag is made visible and loaded only when a third part exists, and that part is
            // passed to Glide as the load source.
            baseViewHolder.setVisible(R.id.cup_score_rank_flag_img, true)
            val view = baseViewHolder.getView<ImageView>(R.id.cup_score_rank_flag_img)
            Glide.with(context).load(split[2]).into(view)
        }
        // From the second header on, a header at an even position switches white rows to odd
        // offsets. Both values are recomputed from the data before each bind.
        if (indexHeader > 0) {
            if (baseViewHolder.layoutPosition % 2 == 0) {
                residualValue = 1
            }
        } else {
            // Only the first header, which has no header before it, gets a delimiter top margin of
            // 0. The cast requires the delimiter to sit inside a LinearLayout.
            val delimiterView = baseViewHolder.getView<View>(R.id.cup_score_rank_delimiter_view)
            delimiterView?.let {
                val params = delimiterView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = 0
                delimiterView.layoutParams = params
            }
        }
        indexHeader++
    }
}
