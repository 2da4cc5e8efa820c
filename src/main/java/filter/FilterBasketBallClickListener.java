/*
 * Click listener shared by two controls of FilterBasketBallActivity. The action id fixed at
 * construction picks which static activity handler gets the click and its view.
 */
package filter;

import android.view.View;

import net.gartario.kqd.ui.main.basketball.match.filter.FilterBasketBallActivity;

public final class FilterBasketBallClickListener implements View.OnClickListener {
    public final int actionId;
    public final FilterBasketBallActivity activity;

    public FilterBasketBallClickListener(FilterBasketBallActivity filterBasketBallActivity, int i) {
        this.actionId = i;
        this.activity = filterBasketBallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 reaches onSortClick; any other value, including negative ones, goes to
        // onFilterClick.
        switch (this.actionId) {
            case 0:
                FilterBasketBallActivity.onSortClick(this.activity, view);
                return;
            default:
                FilterBasketBallActivity.onFilterClick(this.activity, view);
                return;
        }
    }
}
