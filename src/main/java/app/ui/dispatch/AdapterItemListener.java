/*
 * Routes item and item-child clicks from BaseQuickAdapter lists to the code chosen by kind,
 * casting host and adapter to the types that branch expects. The same kind number selects
 * different call sites in the two callbacks: in onItemClick, 0 is the IP list, 1 the basketball
 * result list and any other value the hot-search list; in onItemChildClick, 0 to 3 forward to
 * static fragment handlers and any other value deletes a search-history entry. A listener built
 * with the wrong objects for its kind fails with ClassCastException at the first click, not at
 * construction.
 */
package app.ui.dispatch;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import net.gartario.kqd.data.bean.HotSearch;
import net.gartario.kqd.data.local.CacheManager;
import net.gartario.kqd.ui.ip.ChangeIpActivity;
import net.gartario.kqd.ui.ip.ChangeIpViewModel;
import net.gartario.kqd.ui.ip.IpListAdapter;
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter;
import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.basketball.match.schedule.ScheduleBasketBallFragment;
import net.gartario.kqd.ui.main.profit.DiscreateFragment;
import net.gartario.kqd.ui.main.profit.SameFragment;
import net.gartario.kqd.ui.search.HotSearchAdapter;
import net.gartario.kqd.ui.search.SearchActivity;
import net.gartario.kqd.ui.search.SearchHistoryAdapter;
import net.gartario.kqd.ui.search.SearchViewModel;
import net.gartario.kqd.ui.search.result.SearchResultActivity;

/**
 * Item and item-child click listener shared by several adapters.
 *
 * <p>{@code kind} selects the call site; what {@code host} and {@code adapter}
 * hold depends on that call site.
 */
public final class AdapterItemListener implements OnItemClickListener, OnItemChildClickListener {

    public final int kind;
    public final Object host;
    public final Object adapter;

    /**
     * Nothing is checked here; the types of host and adapter are verified only by the casts at
     * click time.
     */
    public AdapterItemListener(Object host, Object adapter, int kind) {
        this.host = host;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View v, int p) {
        switch (kind) {
            case 0: {
                ChangeIpActivity ac = (ChangeIpActivity) host;
                IpListAdapter ipListAdapter = (IpListAdapter) adapter;
                ((MutableLiveData) ((ChangeIpViewModel) ac.getMViewModel()).getIpAndPort()).setValue(ipListAdapter.getData().get(p));
                break;
            }
            case 1: {
                // A return here ends the method just as break would, since nothing follows the
                // switch.
                ResultBasketBallFragment.onItemClick((BasketBallMatchLiveAdapter) host, (ResultBasketBallFragment) adapter, a, v, p);
                return;
            }
            default: {
                SearchActivity ac = (SearchActivity) host;
                HotSearchAdapter hotSearchAdapter = (HotSearchAdapter) adapter;
                // Position p indexes the adapter's own data list, and the entry's name becomes the
                // search_key extra read by the result screen.
                String searchKeyStr = ((HotSearch) hotSearchAdapter.getData().get(p)).getName();
                Intent intent = new Intent(ac, (Class<?>) SearchResultActivity.class);
                intent.putExtra("search_key", searchKeyStr);
                // The search activity is not finished, so it stays below the result screen on the
                // back stack.
                ac.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter a, View v, int p) {
        switch (kind) {
            case 0: {
                FollowBasketBallFragment.onItemChildClick((BasketBallMatchLiveAdapter) host, (FollowBasketBallFragment) adapter, a, v, p);
                return;
            }
            case 1: {
                ScheduleBasketBallFragment.onItemChildClick((BasketBallMatchLiveAdapter) host, (ScheduleBasketBallFragment) adapter, a, v, p);
                return;
            }
            case 2: {
                DiscreateFragment.onItemChildClick((ActivityResultLauncher) host, (DiscreateFragment) adapter, a, v, p);
                return;
            }
            case 3: {
                SameFragment.onItemChildClick((ActivityResultLauncher) host, (SameFragment) adapter, a, v, p);
                return;
            }
            default: {
                // Removes the clicked entry from the stored history and from the list.
                SearchActivity ac = (SearchActivity) host;
                SearchHistoryAdapter historyAdapter = (SearchHistoryAdapter) adapter;
                // The history list is changed in place, on the very instance the LiveData holds,
                // so no setValue is issued and its observers are not notified.
                List<String> value = ((SearchViewModel) ac.getMViewModel()).getHistoryLiveData().getValue();
                if (value != null) {
                    // p is an int, so List.remove(int) drops the entry at that index rather than
                    // an equal string; for example, p = 2 removes the third saved query.
                    value.remove(p);
                    // Saves the shortened list at once so the stored history matches what is
                    // shown.
                    CacheManager.INSTANCE.saveSearchHistoryData(value);
                }
                // The adapter row is removed whether or not the LiveData held a list, so the
                // visible list always loses the clicked row.
                historyAdapter.removeAt(p);
                return;
            }
        }
    }
}
