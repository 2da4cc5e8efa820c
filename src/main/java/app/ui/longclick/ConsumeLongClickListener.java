package app.ui.longclick;

import android.view.View;

/**
 * Long-click listener that does nothing except consume the event.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    /**
     * The listener keeps no state, so one shared instance serves every view.
     */
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled, so no other long-click handling runs for
        // this view.
        return true;
    }
}
