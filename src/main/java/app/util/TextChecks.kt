package app.util

import android.view.View
import android.widget.TextView

object TextChecks {
    /** Whether [view] is shown and holds non-blank text. */
    @JvmStatic
    fun hasText(view: TextView?): Boolean =
        view != null && view.visibility == View.VISIBLE && view.text.isNotBlank()
}
