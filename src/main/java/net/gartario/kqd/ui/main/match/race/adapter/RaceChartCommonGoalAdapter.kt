/*
 * Binds each MatchInfo to a match row, filling league, time, issue number and team names, picking
 * the score cell's text and colour from matchState, and alternating row backgrounds. The adapter
 * starts with a null list, so rows appear only once data is supplied.
 */
package net.gartario.kqd.ui.main.match.race.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gartario.kqd.R
import match.MatchInfo

class RaceChartCommonGoalAdapter : BaseQuickAdapter<MatchInfo, BaseViewHolder>(R.layout.item_race_chart_common_goal_info,null) {
    override fun convert(baseViewHolder: BaseViewHolder, item: MatchInfo) {
        baseViewHolder.setText(R.id.tv_league_name,item.leagueName)
        baseViewHolder.setText(R.id.tv_match_time,item.matchTime)
        baseViewHolder.setText(R.id.tv_issue_num,item.issueNum)
        baseViewHolder.setText(R.id.tv_home_info,item.homeName)
        baseViewHolder.setText(R.id.tv_away_info,item.awayName)

        // matchState is compared as a string, and states "1" and "3" show homeScore:awayScore in
        // color_55594f.
        when(item.matchState){
            "1","3"->{
                baseViewHolder.setTextColorRes(R.id.tv_score_info, R.color.color_55594f)
                baseViewHolder.setText(R.id.tv_score_info,String.format(
                    "%s:%s",
                    item.homeScore,
                    item.awayScore
                ))
            }else->{
                // States "-1", "2" and "5" show the score in color_ef2737; any other value, null
                // included, shows "VS" in color_cbd2c6.
                baseViewHolder.setTextColorRes(R.id.tv_score_info, if ("-1"==item.matchState||"2"==item.matchState||"5"==item.matchState) R.color.color_ef2737 else R.color.color_cbd2c6)
                baseViewHolder.setText(R.id.tv_score_info,if ("-1"==item.matchState||"2"==item.matchState||"5"==item.matchState) String.format(
                    "%s:%s",
                    item.homeScore,
                    item.awayScore
                ) else "VS")
            }
        }
        // Alternate row backgrounds, not counting header rows
        if((baseViewHolder.layoutPosition - headerLayoutCount) % 2 == 0) {
            // With one header, the first item is at layoutPosition 1, so 1 - 1 = 0 gives it
            // item_layout and the next item gets common_white.
            baseViewHolder.setBackgroundResource(R.id.cl_match_info, R.color.item_layout)
        } else {
            baseViewHolder.setBackgroundResource(R.id.cl_match_info, R.color.common_white)
        }

    }
}
