/*
 * Holds the address being edited and the set of saved addresses. start replaces the empty sorted
 * set with the one stored in MMKV, falling back to three built-in addresses. restartApp ends the
 * process after 500 ms from a coroutine.
 */
package net.gartario.kqd.ui.ip

import android.os.Process
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.local.IpManager
import com.evbevia.lib_base.ext.launch
import kotlinx.coroutines.delay

class ChangeIpViewModel : BaseViewModel() {

    val ipAndPort = MutableLiveData("")

    val ipSet = MutableLiveData<MutableSet<String>>(sortedSetOf())

    override fun start() {
        ipSet.value = IpManager.mmkv.decodeStringSet(
            "data_ip_set", setOf("http://api.example ", "http://localhost:8095", "http://203.0.113.60:8095")
        )!!
    }

    fun restartApp() {
        launch {
            delay(500)
            Process.killProcess(Process.myPid())
        }
    }
}
