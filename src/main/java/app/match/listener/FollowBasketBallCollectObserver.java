/*
 * Forwards LiveData updates to static handlers on FollowBasketBallFragment, choosing the handler
 * by the kind fixed in the constructor. Kind 0 casts the value to CollectData for
 * onCollectDataChanged; any other kind casts it to MatchStateBean for onMatchStateChanged. The
 * observer must be attached to LiveData of the matching type, or the cast throws when a value
 * arrives.
 */
package app.match.listener;

import androidx.lifecycle.Observer;

import net.gartario.kqd.data.bean.CollectData;
import net.gartario.kqd.ui.main.basketball.match.follow.FollowBasketBallFragment;

import matchbean.MatchStateBean;

public final class FollowBasketBallCollectObserver implements Observer {
    public final int kind;
    public final FollowBasketBallFragment fragment;
    public FollowBasketBallCollectObserver(FollowBasketBallFragment fragment,int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind){
            case 0:
                FollowBasketBallFragment.onCollectDataChanged(this.fragment, (CollectData)value);
                break;
            default:
                FollowBasketBallFragment.onMatchStateChanged(this.fragment, (MatchStateBean)value);
                break;
        }
    }

}
