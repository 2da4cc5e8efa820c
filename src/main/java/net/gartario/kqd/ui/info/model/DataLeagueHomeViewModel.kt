/*
 * Shared state for the league tabs: LeagueAssistFragment takes each value posted to title as a
 * season to reload.
 */
package net.gartario.kqd.ui.info.model

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel

class DataLeagueHomeViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()



    override fun start() {

    }

}
