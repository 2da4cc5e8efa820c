package com.evbevia.lib_base.widgets

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that centres its text and makes the email addresses in it tappable (they open the
 * mail app).
 */
class EmailCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        autoLinkMask = Linkify.EMAIL_ADDRESSES
        movementMethod = LinkMovementMethod.getInstance()
        // The layout's text was set before the mask; setting it again links its addresses.
        text = text
    }
}
