/*
 * Holds the selected match tab index, observed by MatchCenterFragment through an activity-scoped
 * instance.
 */
package net.gartario.kqd.ui.main.match

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.base.UnPeekLiveData

class MatchCenterViewModel : BaseViewModel() {

    val selectMatchTab = UnPeekLiveData<Int>()

    override fun start() {
    }

}
