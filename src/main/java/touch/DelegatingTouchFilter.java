package touch;

import android.graphics.PointF;
import android.view.View;

import refresh.callback.ScrollChecker;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Decides whether a view can scroll up or down. The {@link #delegate} is used
 * if set, otherwise {@link SmartUtil} checks the view at the {@link #anchor} point.
 */
public final class DelegatingTouchFilter implements ScrollChecker {

    /**
     * When set, the delegate takes precedence for both directions. Fields are read on every call,
     * so changes apply from the next check.
     */
    public ScrollChecker delegate;
    public PointF anchor;
    /**
     * Only canScrollDown passes this flag. canScrollUp ignores it.
     */
    public boolean enabled = true;

    @Override
    public boolean canScrollUp(View view) {
        if (delegate != null) {
            return delegate.canScrollUp(view);
        }
        return SmartUtil.canRefresh(view, anchor);
    }

    /**
     * @return {@code true} if can scroll down, {@code false} otherwise
     */
    @Override
    public boolean canScrollDown(View view) {
        if (delegate != null) {
            return delegate.canScrollDown(view);
        }
        return SmartUtil.canLoadMore(view, anchor, enabled);
    }

}
