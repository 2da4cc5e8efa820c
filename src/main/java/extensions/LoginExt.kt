package extensions

import android.content.Context
import ext.checkLogin

/**
 * Runs block with this context when a user is logged in; otherwise opens the login screen.
 */
fun Context.runIfLogin(block: (Context) -> Unit) = checkLogin(this, block)
