/*
 * Puts a content layout into the binding root and lists the days in a four-column grid. The page
 * loads at start and on each swipe. Each signInData value is reparsed as JSON to fill the streak,
 * points, days and button. A claim sends couponId, shows the server's message and reloads the
 * page.
 */
package net.gartario.kqd.ui.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.belrotec.score.module.mine.model.signin.UserWelfareCenterSignInAdapter
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityWelfareCenterSigninBinding
import org.json.JSONObject

/**
 * The welfare centre's daily sign-in: the streak, the user's points, the reward of each day and the
 * button that claims today's reward.
 */
class UserWelfareCenterSignInActivity :
    BaseActivity<UserWelfareCenterSignInViewModel, ActivityWelfareCenterSigninBinding>(R.layout.activity_welfare_center_signin) {

    private lateinit var content: View

    private val adapter by lazy { UserWelfareCenterSignInAdapter() }

    /** The reward of the first day not yet signed: what the button claims. */
    private var couponId = 0

    override fun initView(savedInstanceState: Bundle?) {
        // With attachToRoot true, inflate returns the root itself, and findViewById on it still
        // finds the inflated views.
        content = layoutInflater.inflate(R.layout.content_welfare_center_signin, mBinding.root as ViewGroup, true)
        content.findViewById<RecyclerView>(R.id.rv_sign_days).let {
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
        }
        content.findViewById<SwipeRefreshLayout>(R.id.srl_sign_in).setOnRefreshListener { onSwipeRefresh(this) }
        content.findViewById<View>(R.id.btn_sign_in).setOnClickListener { onSignInClick(this, it) }
        onSwipeRefresh(this)
    }

    override fun createObserve() {
        super.createObserve()
        // The value is typed Any?, so turning it into JSON text and parsing it again lets
        // showSignIn read fields by name whatever class it has.
        mViewModel.signInData.observe(this) { showSignIn(JSONObject(JsonUtils.toJson(it))) }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed request never reaches showSignIn, so the spinner is stopped here.
        content.findViewById<SwipeRefreshLayout>(R.id.srl_sign_in).isRefreshing = false
    }

    private fun showSignIn(data: JSONObject) {
        content.findViewById<SwipeRefreshLayout>(R.id.srl_sign_in).isRefreshing = false
        // Only signin equal to 1 counts as signed; a missing field reads as 0.
        val signed = data.optInt("signin") == 1
        content.findViewById<TextView>(R.id.tv_sign_days).text = "已连续签到 ${data.optInt("days")} 天"
        content.findViewById<TextView>(R.id.tv_points).text = "我的积分：${data.optInt("points")}"
        val list = data.optJSONArray("list")
        // A missing list gives no days; a day without a day field takes its place, so index 0
        // becomes day 1.
        val days = (0 until (list?.length() ?: 0)).map { i ->
            val day = list!!.getJSONObject(i)
            UserWelfareCenterSignInAdapter.SignInDay(
                day.optInt("coupon_id"), day.optInt("day", i + 1), day.optString("title"), day.optInt("is_signed") == 1
            )
        }
        adapter.setList(days)
        // Example: days signed, signed, then unsigned with coupon_id 7 give couponId 7; when all
        // days are signed or there are none, it falls back to 0.
        couponId = days.firstOrNull { !it.signed }?.couponId ?: 0
        content.findViewById<TextView>(R.id.btn_sign_in).let {
            // A couponId of 0 keeps the button disabled.
            it.isEnabled = !signed && couponId != 0
            it.text = if (signed) "今日已签到" else "签到"
        }
    }

    companion object {
        /** The page key of the welfare centre, as the sign-in banners name it. */
        private const val PAGE = "user.all.signin.login"

        fun launch(context: Context) {
            context.startActivity(Intent(context, UserWelfareCenterSignInActivity::class.java))
        }

        @JvmStatic
        fun onSwipeRefresh(activity: UserWelfareCenterSignInActivity) {
            activity.content.findViewById<SwipeRefreshLayout>(R.id.srl_sign_in).isRefreshing = true
            activity.mViewModel.fetchWelfareCenterSignIn(PAGE)
        }

        @JvmStatic
        fun onSignInClick(activity: UserWelfareCenterSignInActivity, v: View) {
            // On success the server's message is shown when it is not empty, then the page reloads
            // so the streak and button reflect the claim.
            activity.mViewModel.fetchWelfareReceiveSignIn(activity.couponId) { msg ->
                if (!msg.isNullOrEmpty()) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                onSwipeRefresh(activity)
            }
        }
    }
}
