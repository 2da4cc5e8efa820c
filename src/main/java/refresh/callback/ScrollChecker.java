/*
 * Two checks on a given View: can it still scroll up, and can it still scroll down.
 */
package refresh.callback;

import android.view.View;

public interface ScrollChecker {
    boolean canScrollUp(View view);
    boolean canScrollDown(View view);
}
