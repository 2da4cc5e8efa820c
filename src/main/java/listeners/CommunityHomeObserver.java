/*
 * Lets one LiveData observer class serve two community-page streams, picked by the index given at
 * construction. With index 0, each emitted value is cast to the whole home-page bean. With any
 * other index it is cast to the top category list. The value and the fragment then go to the
 * matching static handler.
 */
package listeners;

import androidx.lifecycle.Observer;

import community.CommunityTopCateList;
import net.gartario.kqd.ui.community.CommunityFragment;
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean;

/**
 * @Description <社区页数据观察者>
 */
public final class CommunityHomeObserver implements Observer {

    public final int caseIndex;
    public final CommunityFragment fragment;


    public CommunityHomeObserver(CommunityFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (caseIndex) {
            case 0:
                CommunityFragment.onHomePageChanged(fragment,(HomePageWholeV2Bean) t);
                return;
            default:
                CommunityFragment.onTopCateListChanged(fragment,(CommunityTopCateList) t);
                return;
        }
    }
}
