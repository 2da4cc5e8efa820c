/*
 * Registers an account from a phone number and a password typed twice. The register button goes
 * through the companion's onViewClick into register(). register() checks the phone and password
 * locally, then sends all three values through the fetchRegister extension on LoginViewModel. On
 * success it shows a toast and closes the screen.
 */
package net.gartario.kqd.ui.login.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityRegisterBinding
import net.gartario.kqd.ui.login.LoginViewModel
import net.gartario.kqd.ui.login.fetchRegister
import util.NumberUtils

/**
 * Registration of an account by phone number and password (typed twice).
 */
class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>(R.layout.activity_register) {

    /**
     * Because inflate is called with attachToRoot true, this holds the root view, and text() looks
     * up fields anywhere in the layout.
     */
    private lateinit var content: View

    override fun initView(savedInstanceState: Bundle?) {
        content = layoutInflater.inflate(R.layout.content_register, mBinding.root as ViewGroup, true)
        // The button reaches register() through the companion's onViewClick rather than calling it
        // directly.
        content.findViewById<View>(R.id.btn_register).setOnClickListener { onViewClick(this) }
    }

    /**
     * Trims the text, so a password of only spaces is treated as empty.
     */
    private fun text(id: Int) = content.findViewById<EditText>(id).text.toString().trim()

    /**
     * Only the phone format and a non-empty password are checked here. passwordAgain is not
     * compared and goes to fetchRegister as typed.
     */
    private fun register() {
        val phone = text(R.id.et_phone)
        val password = text(R.id.et_password)
        val passwordAgain = text(R.id.et_password_again)
        if (!NumberUtils.isMobileNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }
        mViewModel.launch({
            mViewModel.fetchRegister(phone, password, passwordAgain) {
                Toast.makeText(this@RegisterActivity, "注册成功，请登录", Toast.LENGTH_SHORT).show()
                // Closes the screen after the success toast, so the user returns to whatever
                // screen opened it.
                finish()
            }
        })
    }

    companion object {
        @JvmStatic
        fun onViewClick(activity: RegisterActivity) = activity.register()

        fun launch(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
