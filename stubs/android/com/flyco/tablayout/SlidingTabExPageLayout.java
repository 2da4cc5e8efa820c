// Stand-in for FlycoTabLayout's page tab strip (SlidingTabExPageLayout), which no registry serves:
// the titles of a paged screen that picks its page itself through the tab listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabExPageLayout extends SlidingTabLayout2 {
    public SlidingTabExPageLayout(Context context) {
        super(context);
    }

    public SlidingTabExPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
