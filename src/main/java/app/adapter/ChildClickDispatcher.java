/*
 * Routes item child clicks from a BaseQuickAdapter list to one of two fragment handlers, picked by
 * the type given at construction. The adapter, the clicked view and the position pass through
 * unchanged.
 */
package app.adapter;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import net.gartario.kqd.base.BaseFragment;
import net.gartario.kqd.ui.main.basketball.match.adapter.BasketBallMatchLiveAdapter;
import net.gartario.kqd.ui.main.basketball.match.result.ResultBasketBallFragment;
import net.gartario.kqd.ui.main.profit.ProfitFragment;

public final class ChildClickDispatcher implements OnItemChildClickListener {
    /**
     * Cast in onItemChildClick to a BasketBallMatchLiveAdapter when type is 0 and to an
     * ActivityResultLauncher otherwise. It must match the type, and so must the fragment, or a
     * ClassCastException is thrown.
     */
    public final Object target;
    public final int type;
    public final BaseFragment fragment;

    public ChildClickDispatcher(Object obj, BaseFragment baseFragment, int i) {
        this.type = i;
        this.target = obj;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                ResultBasketBallFragment.onAdapterItemChildClick((BasketBallMatchLiveAdapter) this.target, (ResultBasketBallFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            // Every type other than 0, e.g. 1, ends up here.
            default:
                ProfitFragment.onAdapterItemChildClick((ActivityResultLauncher) this.target, (ProfitFragment) this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
