/*
 * Binds one MatchInfo to each row of a single item layout. It fills in the league, time, issue
 * number and both team names. It then picks the score text and its color from the match state
 * code, and alternates the row background by position. The adapter keeps no state of its own: each
 * convert call reads only the item and the holder's position, so a recycled row renders the same
 * every time.
 */
package net.gartario.kqd.ui.main.match.race.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import match.MatchInfo;
import net.gartario.kqd.R;

/**
 * 赛程表适配器
 */
public class RaceChartCommonSpfAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder holder, MatchInfo item) {
        holder.setText(R.id.tvLeagueName, item.getLeagueName());
        holder.setText(R.id.tvMatchTime, item.getMatchTime());
        holder.setText(R.id.tvMatchId, item.getIssueNum());
        holder.setText(R.id.tvHomeName, item.getHomeName());
        holder.setText(R.id.tvAwayName, item.getAwayName());
        // States "1" and "3" get one color and show the score below. States "-1", "2" and "5" get
        // a second color. Any other value, including null, falls through to the third color.
        if ("1".equals(item.getMatchState()) || "3".equals(item.getMatchState())) {
            holder.setTextColorRes(R.id.tvScore, R.color.match_schedule_item_half_finish);
        } else {
            if ("-1".equals(item.getMatchState()) || "2".equals(item.getMatchState()) || "5".equals(item.getMatchState())) {
                holder.setTextColorRes(R.id.tvScore, R.color.match_schedule_item_away_score);
            } else {
                holder.setTextColorRes(R.id.tvScore, R.color.match_schedule_item_match_time);
            }
        }
        // Both score branches print "home:away" the same way, so home 2 and away 1 give "2:1".
        // Only a state outside the five listed shows "VS".
        if ("-1".equals(item.getMatchState()) || "2".equals(item.getMatchState()) || "5".equals(item.getMatchState())) {
            holder.setText(R.id.tvScore, String.format("%s:%s", item.getHomeScore(), item.getAwayScore()));
        } else {
            if ("1".equals(item.getMatchState()) || "3".equals(item.getMatchState())) {
                holder.setText(R.id.tvScore, String.format("%s:%s", item.getHomeScore(), item.getAwayScore()));
            } else {
                holder.setText(R.id.tvScore, "VS");
            }
        }

        // Header rows are subtracted so the alternation starts with the first data row. With one
        // header, layout position 1 gives index 0 and the first background.
        int index = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (index % 2 == 0) {
            // Even indexes use this raw resource id and odd indexes use the other, so two adjacent
            // rows never share a background.
            holder.setBackgroundResource(R.id.clItemContainer, 2131034198);
        } else {
            holder.setBackgroundResource(R.id.clItemContainer, 2131034144);
        }

    }

    public RaceChartCommonSpfAdapter() {
        super(R.layout.item_recycleview_match_race_spf_without_handicap_football);
    }
}
