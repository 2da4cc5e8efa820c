package callback

import android.view.View

/**
 * Binds a view handed to it (a dialog's content, a row) when called with it.
 */
interface ViewClickHandler {
    fun onClick(view: View)
}
