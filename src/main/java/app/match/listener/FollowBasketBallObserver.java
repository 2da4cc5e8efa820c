/*
 * Routes LiveData values to static FollowBasketBallFragment handlers by kind. Kind 0 casts the
 * value to List for onMatchListChanged; any other kind casts it to BasketLiveScoreBean for
 * onLiveScoreChanged. A value of the wrong type throws ClassCastException when it is delivered.
 */
package app.match.listener;

import androidx.lifecycle.Observer;

import java.util.List;

import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment;
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean;

public final class FollowBasketBallObserver implements Observer {
    public final int kind;
    public final FollowBasketBallFragment fragment;
    public FollowBasketBallObserver(FollowBasketBallFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object value) {
        switch (kind){
            case 0:
                FollowBasketBallFragment.onMatchListChanged(this.fragment, (List)value);
                break;
            default:
                FollowBasketBallFragment.onLiveScoreChanged(this.fragment, (BasketLiveScoreBean)value);
                break;
        }
    }
}
