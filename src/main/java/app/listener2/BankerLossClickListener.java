/*
 * Serves as the click listener for the bookmaker picker on a BiFaIndexBankerProfitAndLoss screen.
 * Each click and its view go to one of two static handlers, chosen by the type given at
 * construction.
 */
package app.listener2;

import android.view.View;

import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;

public final class BankerLossClickListener implements View.OnClickListener {
    /**
     * Passed to either handler as the screen it acts on.
     */
    public final BiFaIndexBankerProfitAndLoss loss;
    public final int type;

    public BankerLossClickListener(BiFaIndexBankerProfitAndLoss biFaIndexBankerProfitAndLoss, int i) {
        this.type = i;
        this.loss = biFaIndexBankerProfitAndLoss;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 (the picker's finish button) takes the chosen bookmaker; any other type opens the picker.
        switch (this.type) {
            case 0:
                BiFaIndexBankerProfitAndLoss.dismissCompanyPicker(this.loss, view);
                return;
            default:
                BiFaIndexBankerProfitAndLoss.showPicker(this.loss, view);
                return;
        }
    }
}
