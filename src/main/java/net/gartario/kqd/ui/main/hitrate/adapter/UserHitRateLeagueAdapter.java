/*
 * Binds a list of plain strings to rows inflated from item_hit_rate_league, with no click or
 * view-type handling of its own.
 */
package net.gartario.kqd.ui.main.hitrate.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.gartario.kqd.R;

/**
 * 用户命中List的适配器
 */
public class UserHitRateLeagueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserHitRateLeagueAdapter() {
        super(R.layout.item_hit_rate_league);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // Each bound row gets its string written as-is into the itemHitRateLeague text view.
        holder.setText(R.id.itemHitRateLeague,item);
    }
}
