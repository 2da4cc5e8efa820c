package net.gartario.kqd.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evbevia.lib_base.base.BaseViewModel
import net.gartario.kqd.data.local.UserManager

class LoginViewModel : BaseViewModel() {

    override fun start() {
        userName.set(UserManager.lastUserName)
    }

    val userName = ObservableField("")
    val password = ObservableField("")
    @JvmField
    val code = ObservableField("")

    /** The login screen's phone number (inputAccount) and password (inputPassword). */
    @JvmField
    val code2 = ObservableField("")
    @JvmField
    val passWord = ObservableField("")

    // True once a non-blank user name and a non-empty password are entered
    internal val loadBtnObservable = object : ObservableBoolean(userName, password) {
        // Recomputed on every get; only changes to userName or password notify observers, so
        // editing code never refreshes this.
        override fun get(): Boolean {
            return userName.get()?.trim().isNullOrEmpty().not() && password.get().isNullOrEmpty().not()
        }
    }
}
