package ext

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** This HTML text as styled text; [flags] as in HtmlCompat.fromHtml. */
fun String.fromHtml(flags: Int): Spanned = HtmlCompat.fromHtml(this, flags)
