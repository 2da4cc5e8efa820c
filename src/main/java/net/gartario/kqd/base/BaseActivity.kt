/*
 * Base class for activities that wires up shared observers and handles special API response codes.
 * createObserve subscribes to the view model's error responses and to the app-wide live score
 * stream, and onDestroy removes the live score subscription. isFront records whether the activity
 * is in the foreground. The static handleApiResponse maps response codes to a login redirect or a
 * VIP refresh.
 */
package net.gartario.kqd.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.evbevia.lib_base.base.BaseVMBActivity
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.webscoket.bean.LiveScoreBean
import app.lifecycle.ViewModelObserver
import support.ObserverAdapter

abstract class BaseActivity<VM : BaseViewModel?, B : ViewDataBinding?>  (layoutId: Int) :
    BaseVMBActivity<VM, B>(layoutId) {
    /**
     * This flag is true only between onResume and onPause, so other code can check whether the
     * activity is in the foreground.
     */
    @JvmField
    var isFront = false

    /**
     * The observer is created lazily and stays the same instance afterwards, so the object passed
     * to removeObserver in onDestroy is the one added with observeForever.
     */
    private val liveObserver: Observer<LiveScoreBean> by lazy { ObserverAdapter(this, /* marker */ 0) }


    override fun createObserve() {
        super.createObserve()
        // This observer is tied to the activity's lifecycle, so LiveData removes it on its own.
        // The !! throws if the subclass has no view model.
        mViewModel!!.errorResponse.observe(this, ViewModelObserver(this, /* marker */ 1))
        // observeForever has no lifecycle owner, so without the removal in onDestroy the activity
        // would stay subscribed after it is destroyed.
        App.appViewModel.liveScore.observeForever(liveObserver)
    }

    override fun onDestroy() {
        App.appViewModel.liveScore.removeObserver(liveObserver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

    override fun onResume() {
        super.onResume()
        isFront = true
    }

    companion object {
        @JvmStatic
        fun handleApiResponse(activity: BaseActivity<*, *>, apiResponse: ApiResponse<*>?) {
            // Code -1001 opens LoginActivity with a login type of 0 and empty phone and source
            // extras. Code 1001 stores the data as text and then rechecks VIP status; a null data
            // value is stored as the string "null". A null response or any other code does
            // nothing.
            if (apiResponse == null || apiResponse.code != -1001) {
                if (apiResponse != null && apiResponse.code == 1001) {
                    CacheManager.setLastSign("${apiResponse.data}");
                    AppViewModel.isVip(App.appViewModel);
                }
            } else activity.startActivity(
                Intent(activity, LoginActivity::class.java)
                    .putExtra("USER_LOGIN_TYPE", 0)
                    .putExtra("USER_LOGIN_PHONE", "")
                    .putExtra("USER_LOGIN_FROM", "")
            )
        }
    }
}
