package util

/** Phone numbers as the account screens show and check them. */
object NumberUtils {
    private val mobile = Regex("^1[3-9]\\d{9}$")

    /** Whether [phone] is an 11-digit mainland mobile number. */
    @JvmStatic
    fun isMobileNumber(phone: String?): Boolean = phone != null && mobile.matches(phone.trim())

    /** [phone] with its middle four digits masked: "138****5678". Other text is left as it is. */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}
