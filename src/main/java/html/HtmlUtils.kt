package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Text with HTML markup (font colours) as styled text. */
object HtmlUtils {
    /** [flags] as HtmlCompat takes them (0 is the legacy mode). */
    @JvmStatic
    fun fromHtml(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
