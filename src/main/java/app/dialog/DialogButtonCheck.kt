/*
 * Reports whether a possibly null dialog button layout has visible buttons or checkbox prompt
 * text; null counts as empty.
 */
package app.dialog

import androidx.annotation.RestrictTo

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

import app.util.TextChecks

@get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
val DialogActionButtonLayout?.hasVisibleContent: Boolean
  get() {
    if (this == null) return false
    return visibleButtons.isNotEmpty() || TextChecks.hasText(checkBoxPrompt)
  }
