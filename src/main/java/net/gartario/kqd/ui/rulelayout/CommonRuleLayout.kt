package net.gartario.kqd.ui.rulelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

/**
 * The agreement line under a pay button: the box the user ticks to accept the recharge agreement.
 */
class CommonRuleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val checkBox = CheckBox(context).apply {
        text = "我已阅读并同意《充值协议》"
        textSize = 12f
    }

    init {
        addView(checkBox)
    }

    /**
     * True once the box is ticked; otherwise asks the user to tick it.
     */
    val checkConsent: Boolean
        get() {
            if (!checkBox.isChecked) {
                Toast.makeText(context, "请先勾选同意充值协议", Toast.LENGTH_SHORT).show()
            }
            return checkBox.isChecked
        }
}
