/*
 * Reacts to LiveData changes for RealInfoFragment. Type 0 receives the home page data and fills
 * the list and the banner. Any other type only asks the fragment to load again. Both paths reach
 * the fragment's views through getMBinding().
 */
package net.gartario.kqd.ui.realinfo;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.youth.banner.Banner;

import app.banner.BannerClickListener;

import java.util.ArrayList;

import net.gartario.kqd.data.bean.BannerBean;
import net.gartario.kqd.databinding.FragmentRealinfoBinding;
import net.gartario.kqd.ui.home.bean.HomePageWholeV2Bean;

public final class RealInfoObserver implements Observer {
    public final int type;
    public final RealInfoFragment fragment;

    public RealInfoObserver(RealInfoFragment realInfoFragment, int i) {
        this.type = i;
        this.fragment = realInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        RealInfoFragment realInfoFragment = this.fragment;
        switch (i) {
            case 0: {
                // 首页数据返回：结束刷新，填充列表与轮播图
                HomePageWholeV2Bean homePageWholeBean = (HomePageWholeV2Bean) obj;
                SwipeRefreshLayout swipeRefreshLayout = ((FragmentRealinfoBinding) realInfoFragment.getMBinding()).swipeRefreshLayout;
                // Refreshing stops before the null check, so a null result still ends the spinner
                // but leaves the list and banner as they were.
                swipeRefreshLayout.setRefreshing(false);
                if (homePageWholeBean != null) {
                    // The adapter's rows are replaced with the getYqkb() list from this response
                    // rather than appended to.
                    realInfoFragment.getMUserRealInfoAdapter().setList(homePageWholeBean.getYqkb());
                    Banner banner = ((FragmentRealinfoBinding) realInfoFragment.getMBinding()).banner;
                    ArrayList<String> list = new ArrayList<>();
                    // Builds one URL per banner entry, in the same order, by joining the shared
                    // getBannerUrl() prefix to that entry's getCover1(). Prefix "P" with covers
                    // "a" and "b" gives "Pa" and "Pb".
                    for (int index = 0; index < homePageWholeBean.getBanner().size(); index++) {
                        BannerBean bannerBean = (BannerBean) homePageWholeBean.getBanner().get(index);
                        list.add(homePageWholeBean.getBannerUrl() + bannerBean.getCover1());
                    }
                    ((FragmentRealinfoBinding) realInfoFragment.getMBinding()).bannerPlaceholder.setVisibility(View.GONE);
                    banner.setAdapter(new RealInfoBannerAdapter(list));
                    banner.addBannerLifecycleObserver(realInfoFragment);
                    // The click listener receives the whole bean and the fragment, not just the
                    // URL list built above.
                    banner.setOnBannerListener(new BannerClickListener(homePageWholeBean, realInfoFragment));
                }
                return;
            }
            default: {
                // 用户信息变化后重新请求足球页面策略
                // The observed value is not read. Any change triggers a new fetch.
                realInfoFragment.lazyLoadData();
                return;
            }
        }
    }
}
