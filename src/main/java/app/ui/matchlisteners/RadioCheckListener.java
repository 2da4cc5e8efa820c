/*
 * Forwards a RadioGroup's checked-id change to MatchCenterFragment or to LotteryCompetPage,
 * depending on kind. The target must match the kind: a FragmentMatchCenterBinding for
 * KIND_NORMAL_CUP, and a LotteryCompetPage for any other value. A mismatch throws
 * ClassCastException at the first change, not when the listener is built.
 */
package app.ui.matchlisteners;

import android.widget.RadioGroup;

import net.gartario.kqd.databinding.FragmentMatchCenterBinding;
import net.gartario.kqd.ui.main.match.MatchCenterFragment;
import net.gartario.kqd.ui.main.match.detail.member.lotterycompet.LotteryCompetPage;

/**
 * Radio group listener that forwards the checked id either to
 * {@link MatchCenterFragment} (with its binding) or to {@link LotteryCompetPage}.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public static final int KIND_NORMAL_CUP      = 0; // MatchCenterFragment
    public static final int KIND_JINGCAI_BEIJING = 1; // LotteryCompetPage

    public final int kind;
    /**
     * target is typed as Object so that one class can hold either target; its real type is checked
     * only by the casts in onCheckedChanged.
     */
    public final Object target;

    public RadioCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case KIND_NORMAL_CUP:
                FragmentMatchCenterBinding o =
                        (FragmentMatchCenterBinding) target;
                // The static handler receives the binding and the group, not a fragment instance.
                MatchCenterFragment.onShowTypeChanged(o, group, checkedId);
                return;
            default:
                LotteryCompetPage
                        .onCheckedChanged((LotteryCompetPage) target,
                                          group, checkedId);
                return;
        }
    }
}
