/*
 * Lets one observer class serve two community-page streams. With index 0, each emitted value is
 * cast to ShopInfo and handed to the fragment's shop handler. With any other index it is cast to
 * UserInfoDataBean and goes to the user-info handler. A value of the wrong type for the index
 * fails the cast.
 */
package listeners;

import androidx.lifecycle.Observer;

import net.gartario.kqd.data.bean.UserInfoDataBean;
import net.gartario.kqd.ui.community.CommunityFragment;
import shop.ShopInfo;

/**
 * @Description: 社区页数据观察者
 */
public final class CommunityUserObserver implements Observer {

    public final int caseIndex;
    public final CommunityFragment fragment;

    public CommunityUserObserver(CommunityFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (caseIndex) {
            case 0:
                CommunityFragment.onShopInfoChanged(fragment, (ShopInfo) t);
                return;
            default:
                CommunityFragment.onUserInfoChanged(fragment, (UserInfoDataBean) t);
                return;
        }
    }
}
