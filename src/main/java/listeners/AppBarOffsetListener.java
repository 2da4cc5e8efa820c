/*
 * Routes an AppBarLayout's offset changes to one of two screens, chosen by an index fixed at
 * construction. Index 0 hands the community binding to a static handler on CommunityFragment. Any
 * other index toggles the real-info screen's refresh layout directly. The binding passed in must
 * match the index, or the cast in onOffsetChanged throws.
 */
package listeners;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.gartario.kqd.databinding.FragmentCommunityBinding;
import net.gartario.kqd.databinding.FragmentRealinfoBinding;
import net.gartario.kqd.ui.community.CommunityFragment;

/**
 * @Description //AppBarLayout的偏移量
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int caseIndex;


    public final ViewDataBinding binding;

    public AppBarOffsetListener(ViewDataBinding binding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        switch (caseIndex) {
            case 0:
                CommunityFragment.onAppBarOffsetChanged(
                        (FragmentCommunityBinding) binding, appBarLayout, offset);
                return;
            default:
                FragmentRealinfoBinding realInfoBinding = (FragmentRealinfoBinding) binding;
                // only enabled while the app bar is fully expanded
                realInfoBinding.refreshLayout.setEnabled(offset >= 0);

        }
    }
}
