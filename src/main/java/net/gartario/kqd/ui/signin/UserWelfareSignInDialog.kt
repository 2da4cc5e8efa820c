/*
 * A dialog fragment that lets the user claim a sign-in welfare reward. show stores the page before
 * the fragment is shown, so that initViews can bind it into the WelfareSignInView. A tap on the
 * sign-in button goes through the companion onSignInClick. That either opens the login screen or
 * starts a coroutine request with the view's coupon id. The request runs on IO and its message is
 * shown as a toast on Main; the dialog closes only on code 0 or 200.
 */
package net.gartario.kqd.ui.signin

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import cn.belrotec.score.module.mine.model.signin.UserWelfareCenterSignInAdapter
import cn.belrotec.score.module.mine.model.signin.WelfareSignInView
import com.evbevia.lib_base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseDialogFragment
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity

class UserWelfareSignInDialog : BaseDialogFragment() {

    /**
     * Holds the latest receive request so onDestroyView can cancel it; each tap replaces it.
     */
    private var job: Job? = null

    private var timer: CountDownTimer? = null

    private val userWelfareCenterSignInAdapter: UserWelfareCenterSignInAdapter by lazy {
        UserWelfareCenterSignInAdapter()
    }

    /**
     * Assigned in initViews from the layout; null before the view is created.
     */
    private var vSignin: WelfareSignInView? = null

    /**
     * Set by show before the views exist and read in initViews; when it is null, bindPage is
     * skipped.
     */
    private var page: String? = null

    override fun getLayoutId() = R.layout.layout_welfare_signin

    override fun initViews(view: View) {
        vSignin = view.findViewById(R.id.v_signin)
        // A tap on the view that the sign-in button does not consume closes the dialog.
        vSignin?.setOnClickListener {
            onDismiss()
        }
        vSignin?.vBinding?.apply {
            // 点击签到按钮
            btnSignIn.setOnClickListener { onSignInClick(this@UserWelfareSignInDialog, it) }
        }
        // Runs after vSignin was looked up above and binds only when show supplied a non-null
        // page.
        page?.apply {
            vSignin!!.bindPage(this)
        }
    }

    /**
     * Stores the page first so initViews can read it later; a null manager means the dialog is
     * never shown.
     */
    fun show(context: Context, manager: FragmentManager?, tag: String?, page: String?) {
        this.page = page
        manager?.let {
            show(it, tag)
        }
    }

    /**
     * 领取签到福利
     */
    private fun doReceiveSignInRequest(couponId: Int) {
        // Launched on Main so the toast and dismiss run on the UI thread, while withContext moves
        // the network call to IO.
        job = GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                // Sends the cached last sign value together with the tapped coupon id.
                DataRepository.getWelfareReceiveSignIn(CacheManager.lastSign, couponId)
            }
            // Codes 0 and 200 count as success and close the dialog; any other code, for example
            // 500, only shows the server message and leaves the dialog open.
            when (response.code) {
                0, 200 -> {
                    onDismiss()
                    Toast.makeText(BaseApp.instance.applicationContext, response.msg, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(BaseApp.instance.applicationContext, response.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun onDismiss() {
        dismiss()
    }

    override fun onDestroyView() {
        // Cancels the pending request before the views are torn down so its result no longer
        // reaches this dialog.
        job?.cancel()
        job = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onSignInClick(dialog: UserWelfareSignInDialog, v: View) {
            // A logged-out user gets the login screen with argument 0 instead of a request, and
            // must tap again after logging in.
            if (UserManager.isLogin) {
                // vSignin is assigned before this listener exists, so it is non-null when tapped.
                // The coupon id is read at tap time.
                dialog.doReceiveSignInRequest(dialog.vSignin!!.getCouponId())
            } else {
                LoginActivity.launch(dialog.requireContext(), 0)
            }
        }
    }
}
