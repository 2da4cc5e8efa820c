/*
 * ViewModel for the splash screen; start copies CacheManager.isFirstUse into the observable
 * firstUse flag for binding.
 */
package net.gartario.kqd.ui.splash

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import net.gartario.kqd.data.local.CacheManager

class SplashViewModel : BaseViewModel() {

    val splashLiveData = MutableLiveData<Any>()

    val firstUse = ObservableBoolean()

    override fun start() {
        firstUse.set(CacheManager.isFirstUse)
    }
}
