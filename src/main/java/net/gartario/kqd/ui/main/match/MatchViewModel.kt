/*
 * Carries the tab index posted by MatchCenterFragment's filter button to a match page.
 */
package net.gartario.kqd.ui.main.match

import androidx.lifecycle.MutableLiveData

import com.evbevia.lib_base.base.BaseViewModel

class MatchViewModel : BaseViewModel() {

    val showFilterLiveData = MutableLiveData<Int>()

    override fun start() {

    }
}
