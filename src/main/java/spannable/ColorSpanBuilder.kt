package spannable

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Text with coloured parts: select(part) marks the first place part stands in the text, and
 * setColor colours what is marked. A part that is not in the text colours nothing.
 */
class ColorSpanBuilder(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {
    private var start = -1
    private var end = -1

    fun select(part: String?) {
        start = if (part.isNullOrEmpty()) -1 else toString().indexOf(part)
        end = start + (part?.length ?: 0)
    }

    fun setColor(@ColorRes colorRes: Int) {
        if (start >= 0) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
