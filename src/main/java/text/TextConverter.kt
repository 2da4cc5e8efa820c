package text

/**
 * Writes a handicap or points line the short way: "-3.50" as "-3.5", "4.0" as "4". Text that is no
 * number comes back as it is.
 */
object TextConverter {
    @JvmStatic
    fun convert(value: String?): String? =
        value?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: value
}
