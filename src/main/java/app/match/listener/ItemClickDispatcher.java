/*
 * Serves as one item-click listener for several screens, with kind choosing the target and owner
 * and extra holding the two objects that target needs. Kinds 0 to 3 cast owner to that screen's
 * adapter and extra to its fragment, then pass both with the click arguments to the fragment's
 * static onMatchItemClick. Any other kind treats owner as SearchActivity and extra as
 * SearchHistoryAdapter, and opens a search result for the clicked history entry.
 */
package app.match.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter;
import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment;
import net.gartario.kqd.ui.main.match.follow.FollowAdapter;
import net.gartario.kqd.ui.main.match.follow.FollowFragment;
import net.gartario.kqd.ui.main.match.schedule.MatchFeatureAdapter;
import net.gartario.kqd.ui.main.match.schedule.ScheduleFragment;
import net.gartario.kqd.ui.search.SearchActivity;
import net.gartario.kqd.ui.search.SearchHistoryAdapter;
import net.gartario.kqd.ui.search.result.SearchResultActivity;

public final class ItemClickDispatcher implements OnItemClickListener {
    public final int kind;
    /**
     * The types of owner and extra depend on kind and are not checked here; a mismatch throws
     * ClassCastException on the first click, not at construction.
     */
    public final Object owner;
    public final Object extra;

    public ItemClickDispatcher(Object owner,Object extra,int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind){
            case 0:
                FollowBasketBallFragment.onMatchItemClick((BasketBallMatchLiveAdapter)this.owner,(FollowBasketBallFragment)this.extra, adapter, view,position);
                break;
            case 1:
                ScheduleBasketBallFragment.onMatchItemClick((BasketBallMatchLiveAdapter)this.owner,(ScheduleBasketBallFragment)this.extra, adapter, view,position);
                break;
            case 2:
                FollowFragment.onMatchItemClick((FollowAdapter)this.owner,(FollowFragment) this.extra, adapter, view,position);
                break;
            case 3:
                ScheduleFragment.onMatchItemClick((MatchFeatureAdapter)this.owner,(ScheduleFragment)this.extra, adapter, view,position);
                break;
            default:
                SearchActivity activity = (SearchActivity)this.owner;
                SearchHistoryAdapter historyAdapter = (SearchHistoryAdapter) this.extra;
                SearchActivity.Companion companion = SearchActivity.Companion;
                // The data entry at the clicked position is taken as the search keyword, so the
                // history adapter's items must be Strings.
                String searchKey = (String)historyAdapter.getData().get(position);
                // Starts SearchResultActivity from the search screen with the keyword passed under
                // the "search_key" extra.
                Intent intent = new Intent(activity, SearchResultActivity.class);
                intent.putExtra("search_key", searchKey);
                activity.startActivity(intent);
                break;
        }

    }
}
