package net.gartario.kqd.ui.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.gartario.kqd.R

/**
 * 选择支付方式: shows the amount of the chosen package and hands the chosen way of paying (0
 * Alipay, 1 WeChat) with the package id to the listener, which places the order.
 */
class RechargeTypeDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var bottomSheetListener: BottomSheetListener? = null
    private var shopId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_recharge_type, container, false)
        view.findViewById<View>(R.id.ll_pay_alipay).setOnClickListener(this)
        view.findViewById<View>(R.id.ll_pay_wechat).setOnClickListener(this)
        return view
    }

    /**
     * Called once the dialog is shown (showNow), so its view exists.
     */
    fun showPayNum(price: String, shopId: Int) {
        this.shopId = shopId
        requireView().findViewById<TextView>(R.id.tv_pay_num).text = String.format("¥ %s", price)
    }

    fun setBottomSheetListener(listener: BottomSheetListener) {
        this.bottomSheetListener = listener
    }

    override fun onClick(v: View) {
        val payType = if (v.id == R.id.ll_pay_alipay) 0 else 1
        dismiss()
        bottomSheetListener?.setOnBottomSheetPay(payType, shopId)
    }

    abstract class BottomSheetListener {
        abstract fun setOnBottomSheetPay(payType: Int, shopId: Int)
    }
}
