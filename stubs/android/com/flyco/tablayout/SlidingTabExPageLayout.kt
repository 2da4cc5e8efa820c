// Stand-in for FlycoTabLayout's page tab strip (SlidingTabExPageLayout), which no registry serves:
// the titles of a paged screen that picks its page itself through the tab listener.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet

class SlidingTabExPageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SlidingTabLayout2(context, attrs)
