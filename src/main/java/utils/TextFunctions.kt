package utils

/** Whether [text] holds an emoji (a surrogate pair, or a symbol of the dingbat/misc-symbol blocks). */
fun containsEmoji(text: CharSequence?): Boolean {
    if (text == null) return false
    return text.any { Character.isSurrogate(it) || it.code in 0x2600..0x27BF }
}
