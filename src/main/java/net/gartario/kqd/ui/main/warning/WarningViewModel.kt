/*
 * Loads the football warning history for the given argument and publishes it through
 * warnListLiveData. Observers get a WarningHistory once the repository call inside launch
 * succeeds.
 */
package net.gartario.kqd.ui.main.warning

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import json.JsonUtils
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import football.predict.WarningHistory

class WarningViewModel : BaseViewModel() {

    val warnListLiveData = MutableLiveData<WarningHistory>()
    fun fetchFootballWarnList( data: String) {
        launch({
            var sign = CacheManager.lastSign
            var result = DataRepository.getFootballWarnList(sign, data, "")

            handleResponse(result, {
                // The response payload is turned back into JSON and parsed again, which is how it
                // becomes a WarningHistory.
                var list = JsonUtils.toJson(it.data)
                var ss = JsonUtils.fromJson<WarningHistory>(list, WarningHistory::class.java)
                warnListLiveData.value = ss
            })
        })
    }

    override fun start() {
    }
}
