package splash

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A text with clickable, coloured phrases. For each phrase: select it, set its style, click
 * action and colour, then build puts the span on it.
 */
class SpanableInfo(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {

    private var start = -1
    private var end = -1
    private var underline = true
    private var color: Int? = null
    private var onClick: (() -> Unit)? = null

    /** Selects the first occurrence of phrase; nothing is selected when it does not occur. */
    fun select(phrase: String) {
        start = toString().indexOf(phrase)
        end = if (start < 0) -1 else start + phrase.length
        underline = true
        color = null
        onClick = null
    }

    /** Link style: the phrase is drawn in its colour, without an underline. */
    fun applyStyle() {
        underline = false
    }

    /** The action of a tap on the phrase; the view gets the movement method that delivers taps. */
    fun setClick(view: TextView, onClick: () -> Unit) {
        view.movementMethod = LinkMovementMethod.getInstance()
        this.onClick = onClick
    }

    fun setColor(@ColorRes colorRes: Int) {
        color = ContextCompat.getColor(context, colorRes)
    }

    fun build() {
        if (start < 0) return
        val click = onClick
        val spanColor = color
        val spanUnderline = underline
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                if (spanColor != null) ds.color = spanColor
                ds.isUnderlineText = spanUnderline
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
