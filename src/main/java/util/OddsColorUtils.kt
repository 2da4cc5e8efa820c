package util

import android.text.TextUtils
import net.gartario.kqd.R

/**
 * Colours an odds value against the one it is compared with.
 */
object OddsColorUtils {

    /**
     * The colour resource for [value] against [base]: the win colour when it is higher, the lose
     * colour when lower, and _333333 when equal or when either is empty or not a number.
     */
    @JvmStatic
    fun getColor(value: String?, base: String?): Int {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(base)) return R.color._333333
        val v = value!!.toFloatOrNull() ?: return R.color._333333
        val b = base!!.toFloatOrNull() ?: return R.color._333333
        return when {
            v > b -> R.color.live_zq_team_win_text_color
            v < b -> R.color.live_zq_team_lose_text_color
            else -> R.color._333333
        }
    }
}
