/*
 * Forwards a view click, with the fragment captured at construction, to a static DecisionFragment
 * handler: mode 0 reaches onProfile31Click and any other mode, including negative values, falls
 * through to onProfile25Click.
 */
package clicklisteners;

import android.view.View;

import net.gartario.kqd.ui.main.decision.DecisionFragment;

public final class DecisionButtonListener implements View.OnClickListener {
    public final int mode;
    public final DecisionFragment fragment;

    public DecisionButtonListener(DecisionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Dispatches to one of two fragment handlers depending on mode
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DecisionFragment.onProfile31Click(this.fragment, view);
                return;
            default:
                DecisionFragment.onProfile25Click(this.fragment, view);
                return;
        }
    }
}
