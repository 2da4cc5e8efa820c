/*
 * Binds one league schedule row per MatchSchedule. Both teams are looked up in DataCache. The
 * match time is formatted into a time and a date, and match_state is mapped to a status label and
 * color. Full-time and half-time scores are shown only for finished matches, and both logos are
 * loaded through Glide. Only ParseException is caught here; it is printed and the rest of the row
 * is left unbound.
 */
package net.gartario.kqd.ui.info.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sports.model.LeagueSchedule.RoundSchedule.MatchSchedule
import net.gartario.kqd.R
import net.gartario.kqd.utils.DataCache
import util.DateUtils
import java.text.ParseException

class DataLeagueMatchAdapter :
    BaseQuickAdapter<MatchSchedule, BaseViewHolder>(R.layout.adapter_data_league_match_item) {

    public override fun convert(helper: BaseViewHolder, item: MatchSchedule) {
        val dataManager = DataCache.getInstance()
        // getTeamById can yield null, which is why every use of home_team and away_team below goes
        // through safe calls.
        val home_team = dataManager.getTeamById(item.home_id)
        val away_team = dataManager.getTeamById(item.away_id)
        // The same drawable serves as placeholder, fallback for a null logo and error image, so a
        // row never shows an empty logo slot.
        val options =
            RequestOptions().placeholder(R.drawable.team_icon).fallback(R.drawable.team_icon).error(R.drawable.team_icon)
        try {
            // match_time is formatted twice with different patterns. A ParseException from either
            // call jumps to the catch, skipping every later setter for this row.
            val time = DateUtils.getStringDate(item.match_time, "HH:mm")
            val date = DateUtils.getStringDate(item.match_time, "MM-dd")
            helper.setText(R.id.match_item_score_area_layout_time, time)
            helper.setText(R.id.match_item_time, date)

            // "-1" finished, "-14" postponed, otherwise not started
            helper.setText(R.id.match_item_state,if (item.match_state == "-1") {
                "完"
            } else if (item.match_state == "-14") {
                "推迟"
            } else {
                "未"
            })
            // Home-team data fills the views with "away" ids and away-team data fills the "home"
            // ids. The same pairing holds for ranks and logos below. A team that is not cached
            // leaves its name empty and its logo on the fallback drawable.
            helper.setText(R.id.match_item_away_team, home_team?.name_cn)
            // A null or empty rank hides the view and clears its text. Otherwise it is bracketed,
            // so rank "5" shows "[5]".
            if (TextUtils.isEmpty(item.home_rank)) {
                helper.setText(R.id.match_item_away_team_rank, "")
                helper.setGone(R.id.match_item_away_team_rank, true)
            } else {
                helper.setText(R.id.match_item_away_team_rank, String.format("[%s]", item.home_rank))
                helper.setGone(R.id.match_item_away_team_rank, false)
            }
            helper.setText(R.id.match_item_home_team, away_team?.name_cn)
            if (TextUtils.isEmpty(item.away_rank)) {
                helper.setText(R.id.match_item_home_team_rank, "")
                helper.setGone(R.id.match_item_home_team_rank, true)
            } else {
                helper.setText(R.id.match_item_home_team_rank, String.format("[%s]", item.away_rank))
                helper.setGone(R.id.match_item_home_team_rank, false)
            }
            // Only state "-1" shows scores. For example, home 2, away 1 with a 1–0 half gives
            // "2:1" and "1:0". Every other state, postponed included, shows "VS" and hides the
            // half-time view.
            if ("-1" == item.match_state) {
                helper.setText(R.id.match_item_score_area_layout_num, java.lang.String.format("%s:%s", item.home_score, item.away_score))
                helper.setText(R.id.match_item_score_area_layout_hd, java.lang.String.format("%s:%s", item.home_score_half, item.away_score_half))
                helper.setGone(R.id.match_item_score_area_layout_hd, false)
            } else {
                helper.setText(R.id.match_item_score_area_layout_num, "VS")
                helper.setGone(R.id.match_item_score_area_layout_hd, true)
            }


            // Only state "0" gets G132. Every other state, including finished "-1" and postponed
            // "-14", gets A22, while "0" itself is labeled "未" above.
            if ("0" == item.match_state) {
                helper.setTextColorRes(R.id.match_item_state, R.color.G132)
            } else {
                helper.setTextColorRes(R.id.match_item_state, R.color.A22)
            }
            val view1 = helper.getView<ImageView>(R.id.match_item_away_team_logo)
            // Glide.with(context) ties both logo loads to the adapter's context.
            Glide.with(context)
                .load(home_team?.logo)
                .apply(options)
                .into(view1)
            val view2 = helper.getView<ImageView>(R.id.match_item_home_team_logo)
            Glide.with(context)
                .load(away_team?.logo)
                .apply(options)
                .into(view2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }
}
