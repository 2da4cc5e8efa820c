/*
 * Loads one sign-in page on an IO thread and shows it on the main thread. bindPage remembers the
 * page and fetches it. show then fills the streak count, the day grid, welfareItem and the button.
 * fetchWelfareReceiveSignIn claims a reward and on success calls bindPage again with the
 * remembered page, so the card refreshes only if bindPage ran before. The button's clicks go to a
 * SwitchClickListener built with this view and 0.
 */
package cn.belrotec.score.module.mine.model.signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.gartario.kqd.R
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.databinding.DialogWelfareSigninBinding
import org.json.JSONObject

/**
 * The sign-in card of the welfare pop-up: the streak and each day's reward of one sign-in page
 * (bindPage), and the reward today's sign-in claims (welfareItem, getCouponId).
 */
class WelfareSignInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    val vBinding: DialogWelfareSigninBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_welfare_signin, this, true)

    private val adapter = UserWelfareCenterSignInAdapter()

    /**
     * The page of the last bindPage call, which a successful claim reloads.
     */
    private var page: String? = null

    /** The first day not yet signed: the reward the button claims. */
    @JvmField
    var welfareItem: UserWelfareCenterSignInAdapter.SignInDay? = null

    @JvmField
    var signInJob: Job? = null

    init {
        // Four days per row, so a seven-day streak fills one row of 4 and one of 3.
        vBinding.rvSignDays.layoutManager = GridLayoutManager(context, 4)
        vBinding.rvSignDays.adapter = adapter
        vBinding.btnSignIn.setOnClickListener(SwitchClickListener(this, 0))
    }

    fun bindPage(page: String) {
        this.page = page
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                DataRepository.getWelfareCenterSignIn(CacheManager.lastSign, page)
            }
            // Only code 0 or 200 changes the card. The data goes through JSON so that show can
            // read its fields by name.
            if (response.code == 0 || response.code == 200) show(JSONObject(JsonUtils.toJson(response.data)))
        }
    }

    private fun show(data: JSONObject) {
        // "signin" equal to 1 means today is signed. A missing key reads 0, meaning not signed.
        val signed = data.optInt("signin") == 1
        vBinding.tvSignDays.text = "已连续签到 ${data.optInt("days")} 天"
        val list = data.optJSONArray("list")
        // A missing list gives an empty range, so the body only runs when list exists.
        val days = (0 until (list?.length() ?: 0)).map { i ->
            val day = list!!.getJSONObject(i)
            UserWelfareCenterSignInAdapter.SignInDay(
                day.optInt("coupon_id"), day.optInt("day", i + 1), day.optString("title"), day.optInt("is_signed") == 1
            )
        }
        adapter.setList(days)
        // Days are taken in list order, so the first unsigned entry wins. It is null when every
        // day is signed.
        welfareItem = days.firstOrNull { !it.signed }
        // The button is enabled only when today is unsigned and a day is left. With all seven days
        // signed, welfareItem is null and the button stays off.
        vBinding.btnSignIn.isEnabled = !signed && welfareItem != null
        vBinding.btnSignIn.text = if (signed) "今日已签到" else "签到"
    }

    /**
     * Gives 0 when show has not run or no unsigned day is left.
     */
    fun getCouponId(): Int = welfareItem?.couponId ?: 0

    /**
     * Claims the reward couponId; the answer's text is shown and a success shows the page again.
     */
    fun fetchWelfareReceiveSignIn(couponId: Int): Job = GlobalScope.launch(Dispatchers.Main) {
        val response = withContext(Dispatchers.IO) {
            DataRepository.getWelfareReceiveSignIn(CacheManager.lastSign, couponId)
        }
        // The message is shown whatever the code, for failures as well as successes.
        if (!response.msg.isNullOrEmpty()) Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show()
        if (response.code == 0 || response.code == 200) page?.let { bindPage(it) }
    }
}
