package app.listener2;

import android.view.View;

import net.gartario.kqd.ui.main.match.detail.member.index.BiFaIndexBankerProfitAndLoss;

public final class BankerLossClickListener implements View.OnClickListener {
    public final BiFaIndexBankerProfitAndLoss loss;
    public final int type;

    public BankerLossClickListener(BiFaIndexBankerProfitAndLoss biFaIndexBankerProfitAndLoss, int i) {
        this.type = i;
        this.loss = biFaIndexBankerProfitAndLoss;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the picker handler; any other type runs onLineAgainClick.
        switch (this.type) {
            case 0:
                BiFaIndexBankerProfitAndLoss.onPickerClick(this.loss, view);
                return;
            default:
                BiFaIndexBankerProfitAndLoss.onLineAgainClick(this.loss, view);
                return;
        }
    }
}
