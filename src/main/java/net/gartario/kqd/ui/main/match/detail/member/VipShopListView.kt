package net.gartario.kqd.ui.main.match.detail.member

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import vip.UserPayVipBean

/**
 * The packages of a single-model offer, one row each ("¥price / num 天"). When [checkable], a tap
 * marks the row and hands its position to the select listener. [showType] 1 puts the rows side by
 * side, any other value one under another.
 */
class VipShopListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var showType = 0
        set(value) {
            field = value
            orientation = if (value == 1) HORIZONTAL else VERTICAL
        }

    var checkable = true

    private var selectListener: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setSelectListener(listener: ((Int) -> Unit)?) {
        selectListener = listener
    }

    fun setData(items: List<UserPayVipBean.ShopBean>?) {
        removeAllViews()
        items?.forEachIndexed { position, item ->
            val row = TextView(context).apply {
                text = String.format("¥%s / %s 天", item.price, item.num)
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener { if (checkable) select(position) }
            }
            val params = if (showType == 1) LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            else LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(row, params)
        }
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(if (i == position) Color.parseColor("#E6ECFF") else Color.TRANSPARENT)
        }
        selectListener?.invoke(position)
    }
}
