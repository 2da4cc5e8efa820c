/*
 * Base class for fragments that subscribes to the view model's error responses for as long as the
 * view exists. It also provides a static handler that maps special API response codes to a login
 * redirect or a VIP refresh.
 */
package net.gartario.kqd.base

import androidx.databinding.ViewDataBinding
import com.evbevia.lib_base.base.BaseVMBFragment
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.login.LoginActivity
import support.ObserverAdapter

abstract class BaseFragment<VM : BaseViewModel?, B : ViewDataBinding?> (layoutId: Int) : BaseVMBFragment<VM, B>(layoutId) {
    override fun createObserve() {
        super.createObserve()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second subscription.
        mViewModel!!.errorResponse.observe(viewLifecycleOwner, ObserverAdapter(this, /* marker */ 1))
    }

    companion object {
        @JvmStatic
        fun handleApiResponse(fragment: BaseFragment<*, *>, apiResponse: ApiResponse<*>?) {
            if (apiResponse == null || apiResponse.code != -1001) {
                if (apiResponse != null && apiResponse.code == 1001) {
                    CacheManager.setLastSign("${apiResponse.data}")
                    AppViewModel.isVip(App.appViewModel)
                }
            } else {
                LoginActivity.start(fragment.requireContext())
            }
        }
    }
}
