package picker;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;

/**
 * Sets up a picker's custom layout for the screen that opened it. Kind 2: the bookmaker picker of
 * {@link BiFaIndexBankerProfitAndLoss} (its finish and cancel buttons).
 */
public final class PickerLayoutListener implements CustomListener {
    public final Object target;
    public final int kind;

    public PickerLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void customLayout(View v) {
        if (kind == 2) {
            BiFaIndexBankerProfitAndLoss.bindPickerButtons((BiFaIndexBankerProfitAndLoss) target, v);
        }
    }
}
