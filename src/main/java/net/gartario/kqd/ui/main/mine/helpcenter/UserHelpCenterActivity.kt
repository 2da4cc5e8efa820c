/*
 * Shows the help-center screen and wires its four click listeners to the feedback page, the
 * Unicorn customer-service screen, account deletion and the complaints page. Account deletion
 * needs a login first. A logged-out user is sent to LoginActivity through an activity-result
 * launcher built in initView. handleDeleteResult then opens UserDeleteAccountActivity only if that
 * screen returns RESULT_LOGIN. The companion object holds the entry point and the result handler,
 * and the lambdas call them with the activity passed in.
 */
package net.gartario.kqd.ui.main.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.ActivityUserHelpCenterBinding
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.main.mine.complaints.ComplaintsReportActivity
import net.gartario.kqd.ui.main.mine.delete.UserDeleteAccountActivity
import net.gartario.kqd.ui.main.mine.feedback.FeedBackActivity

class UserHelpCenterActivity: BaseActivity<UserHelpCenterModel, ActivityUserHelpCenterBinding>(R.layout.activity_user_help_center){

    private val observer: Observer<Any> = Observer { onFinishRequested(this, it) }

    override fun initView(savedInstanceState: Bundle?) {
        // registerForActivityResult has to run before the activity reaches STARTED, so the
        // launcher is created here rather than inside a click handler. A login result opens
        // the delete-account page.
        val register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result: ActivityResult ->
            handleDeleteResult(this, result)
        }

        // Declared inside initView so that it captures the register launcher. Using that launcher
        // is what routes the login result back to handleDeleteResult.
        fun onLoginOrDeleteClick(activity: UserHelpCenterActivity, v: View){
            // A logged-in user goes straight to deletion. Anyone else logs in first and reaches
            // deletion only through the result callback.
            if (!UserManager.isLogin()) {
                //未登录时跳转登录页
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("USER_LOGIN_TYPE", 0)
                intent.putExtra("USER_LOGIN_PHONE", "")
                intent.putExtra("USER_LOGIN_FROM", "")
                // The login screen is started for a result, not with startActivity, so its result
                // code decides whether deletion opens next.
                register.launch(intent)
            } else {
                UserDeleteAccountActivity.launch(activity)
            }
        }

        mBinding.c.setOnClickListener { v: View ->
            FeedBackActivity.launch(this)
        }
        mBinding.a.setOnClickListener { v: View ->
            val privilegeInfo = ConsultSource("https://www.sports.example/", "示例客服", "custom information string")
            // The same title string is passed both to ConsultSource and to openServiceActivity.
            Unicorn.openServiceActivity(this, "示例客服", privilegeInfo);
        }
        mBinding.b.setOnClickListener { v: View -> onLoginOrDeleteClick(this, v) }
        mBinding.d.setOnClickListener { v: View ->
            ComplaintsReportActivity.launch(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UserHelpCenterActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun handleDeleteResult(activity: UserHelpCenterActivity, result: ActivityResult) {
            // Any result code other than RESULT_LOGIN leaves the user on this screen and does
            // nothing.
            if (result.resultCode == LoginActivity.RESULT_LOGIN) {
                UserDeleteAccountActivity.launch(activity)
            }
        }

        @JvmStatic
        fun onFinishRequested(activity: UserHelpCenterActivity, value: Any?) = activity.finish()
    }


}
