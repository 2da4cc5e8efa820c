/*
 * Binds a sectioned cup standings list. Header entities carry a String shown as the group name,
 * and item entities carry a TeamRecord whose team is looked up in DataCache for its logo and name.
 * The constructor supplies the header layout and the init block supplies the item layout. Each
 * item row gets its statistics as text, a team-name color chosen by color_num, and a background
 * color taken from the record.
 */
package net.gartario.kqd.ui.info.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.TeamRecord
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.utils.DataCache

class DataCupScoreAdapter :
    BaseSectionQuickAdapter<LiveBattleSectionEntity, BaseViewHolder>(
        R.layout.item_data_league_score_header
    ) {

    public override fun convertHeader(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // The cast sits outside any try, so a header entity that does not hold a String throws out
        // of convertHeader.
        val name = item.`object` as String
        helper.setText(R.id.data_league_score_item_team, name)
    }

    public override fun convert(helper: BaseViewHolder, item: LiveBattleSectionEntity) {
        // This cast is also outside the try, so a non-TeamRecord item throws instead of being
        // skipped.
        val bean = item.`object` as TeamRecord
        val dataManager = DataCache.getInstance()
        val team = dataManager.getTeamById(bean.team_id)
        val options = RequestOptions()
        val img_logo = helper.getView<ImageView>(R.id.data_league_score_item_logo)
        // Every exception in this block is swallowed. A failure partway leaves the remaining views
        // showing whatever a recycled holder last held.
        try {
            Glide.with(context)
                .load(team?.logo)
                .apply(options)
                .into(img_logo)
            helper.setText(R.id.data_league_score_item_rank, bean.rank)
            helper.setText(R.id.data_league_score_item_team, team?.name_cn)
            helper.setText(R.id.data_league_score_item_zhanji, bean.match)
            // For example, win 3, draw 1 and loss 0 give "3/1/0".
            val score = java.lang.String.format("%s/%s/%s", bean.win, bean.draw, bean.loss)
            helper.setText(R.id.data_league_score_item_shengpingfu, score)
            helper.setText(R.id.data_league_score_item_jingsheng, bean.get + "/" + bean.lose)
            helper.setText(R.id.data_league_score_item_jingshengqiujing, bean.clean)
            helper.setText(R.id.data_league_score_item_jifen, bean.score)

            // Only a color_num of exactly "-1" dims the name to G132. Any other value, null
            // included, uses W255.
            if ("-1" == bean.color_num) {
                helper.setTextColorRes(R.id.data_league_score_item_team, R.color.G132)
            } else {
                helper.setTextColorRes(R.id.data_league_score_item_team, R.color.W255)
            }

            // bean.color is passed straight through as a color int, not parsed from a string.
            helper.setBackgroundColor(R.id.data_league_score_item_layout, bean.color);

        } catch (e: java.lang.Exception) {
        }
    }


    init {
        // Item rows use the standings row layout, while headers use the layout given to the
        // superclass.
        this.setNormalLayout(R.layout.item_data_league_score_item)
    }
}
