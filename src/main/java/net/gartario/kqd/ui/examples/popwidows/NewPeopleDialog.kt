/*
 * Shows a transparent, untitled pop-up in one of two panels, chosen by isVip and bannerBean: the
 * rl_sure_new panel, or the lRechage panel filled with text from the banner's vip_params. onCreate
 * sets the style, and onCreateView binds the views, picks the panel and wires the clicks. Then
 * both onStart and a posted call to adjustDialogLayoutParams size and place the window. A tap on
 * v_touch or lRechage calls the listener set through setSureButtonListener, then dismisses.
 */
package net.gartario.kqd.ui.examples.popwidows

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.BannerBean
import spannable.ColorSpanBuilder

/**
 * isVip picks both the panel and the window position, while bannerBean is read only when isVip is
 * false.
 */
class NewPeopleDialog(private var isVip: Boolean = true, var bannerBean: BannerBean? = null) : DialogFragment(),
    View.OnClickListener {

    /**
     * The offer picture with its confirm button (the rl_sure_new panel), as shown for the renewal
     * offer (type 2) and the new-user coupon (type 3); what confirming does is the listener's.
     */
    constructor(type: Int) : this(true)

    /**
     * Stays null until setSureButtonListener is called, and the confirm taps then just dismiss
     * with no callback.
     */
    private var onItemClickListener: OnItemClickListener? = null

    private lateinit var btSure: View
    private lateinit var btCancel: ImageView
    private lateinit var ivSure: ImageView
    private lateinit var lRechage: LinearLayout

    /**
     * Matches by identity against the views stored in onCreateView, so v_touch and lRechage both
     * report then dismiss, and iv_close only dismisses.
     */
    override fun onClick(v: View) {
        if (v === btSure) {
            onItemClickListener?.setOnItemClick()
            dismiss()
        }

        if (v === lRechage) {
            onItemClickListener?.setOnItemClick()
            dismiss()

        }

        if (v === btCancel) {
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for AlertDialogStyle to apply to
        // it.
        setStyle(STYLE_NORMAL, R.style.AlertDialogStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //设置背景透明
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The no-title request has to come before the dialog gets its content view, which happens
        // after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_new_people, container)

        ivSure = view.findViewById(R.id.iv_sure)
        val rlSure = view.findViewById<RelativeLayout>(R.id.rl_sure_new)
        // By default isVip true shows only rl_sure_new and false shows only lRechage, and the
        // branch below can override the false case.
        rlSure.visibility = if (isVip) View.VISIBLE else View.GONE
        lRechage = view.findViewById(R.id.lRechage)
        lRechage.visibility = if (!isVip) View.VISIBLE else View.GONE
        lRechage.setOnClickListener(this)
        if (!isVip) {
            // With no banner there is no data for the lRechage texts, so a non-VIP user gets the
            // rl_sure_new panel with its picture swapped to ic_vip_manange.
            if (bannerBean == null) {
                rlSure.visibility = View.VISIBLE
                lRechage.visibility = View.GONE
                ivSure.setImageResource(R.drawable.ic_vip_manange)
            } else {
                var desc1 = ""
                var desc2 = ""
                var desc2Red = ""
                var totalDay = ""
                var discount = ""
                var model_match = ""
                var discount_match = ""

                // If extraBean or vip_params is null this block is skipped, and every text below
                // is set from the empty defaults.
                bannerBean?.extraBean?.vip_params?.also {

                    desc1 = it.vip_expire_tips
                    desc2 = "有效期：${it.vip_expire_time}"
                    desc2Red = "累计享受特权${it.vip_total_day}天"
                    totalDay = "${it.vip_total_day}天"
                    discount = "${it.vip_discount.content}\n${it.vip_model.content}"

                    discount_match = it.vip_discount.match
                    model_match = it.vip_model.match

                }

                view.findViewById<TextView>(R.id.tv_sure_desc1).text = desc1
                view.findViewById<TextView>(R.id.tv_sure_desc2).text = desc2
                // totalDay comes from the same vip_total_day as desc2Red, so the selected part
                // occurs inside the text: with 30, desc2Red ends in "30天" and that tail is
                // coloured.
                view.findViewById<TextView>(R.id.tv_sure_mustred).text = ColorSpanBuilder(requireContext(), desc2Red).apply {
                    this.select(totalDay)
                    this.setColor(R.color.colorPrimary)
                }
                // One builder takes two select and setColor pairs, one for the discount match and
                // one for the model match, and the newline puts the two contents on separate
                // lines.
                view.findViewById<TextView>(R.id.tv_sure_mustred1).text = ColorSpanBuilder(requireContext(), discount).apply {
                    this.select(discount_match)
                    this.setColor(R.color.colorPrimary)
                    this.select(model_match)
                    this.setColor(R.color.colorPrimary)
                }

            }
        }
        btSure = view.findViewById(R.id.v_touch)
        btCancel = view.findViewById(R.id.iv_close)

        // 设置监听器
        btSure.setOnClickListener(this)
        btCancel.setOnClickListener(this)
        // Posting delays the window adjustment until the view is attached, and it applies the same
        // values that onStart sets.
        btCancel.post(this::adjustDialogLayoutParams)
        return view
    }


    private fun adjustDialogLayoutParams() {
        val layoutParams = dialog?.window?.attributes
        layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A VIP pop-up hangs from the top at a 120dp offset, which is 360 px at density 3.0,
            // and any other pop-up is centred with y left untouched here.
            gravity = if (isVip) Gravity.TOP else Gravity.CENTER
            if (isVip) {
                val vipInterval = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 120f, requireContext().resources.displayMetrics
                ).toInt()
                y = vipInterval
            }
        }
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onStart() {
        super.onStart()
        // Any exception while setting up the window is swallowed, including the one dialog!!
        // raises when there is no dialog, so onStart still completes.
        try {
            val window = dialog!!.window
            if (window != null) {
                val attributes = window.attributes
                attributes.gravity = if (isVip) Gravity.TOP else Gravity.CENTER
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.y = if (isVip) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 120f, requireContext().resources.displayMetrics
                    ).toInt()
                } else {
                    0
                }
                window.attributes = attributes
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (e: Exception) {
            // 忽略窗口设置异常
        }
    }

    /**
     * 设置确定点击的事件监听器
     */
    fun setSureButtonListener(listener: OnItemClickListener?) {
        // Replaces any earlier listener, and passing null leaves the confirm taps only dismissing.
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {

        /**
         * 设置确定按钮的点击事件
         */
        fun setOnItemClick()
    }
}
