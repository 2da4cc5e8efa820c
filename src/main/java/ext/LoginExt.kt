package ext

import android.content.Context
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.ui.login.LoginActivity

/**
 * Runs block with context when a user is logged in; otherwise opens the login screen.
 */
fun checkLogin(context: Context, block: (Context) -> Unit) {
    if (UserManager.isLogin()) {
        block(context)
    } else {
        LoginActivity.launch(context)
    }
}
