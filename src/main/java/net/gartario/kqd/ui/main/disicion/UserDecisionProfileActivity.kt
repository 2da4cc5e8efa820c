/*
 * Shows the feature page for one membership type and lets the user buy one of its price tiers.
 * initView reads the type from the launch intent, sets the title, hooks the price view's buy
 * listener and asks the view model for that type's VIP info. createObserve routes the result to
 * onVipDataChanged, which fills the price list and the description image. A purchase goes from
 * doPay to doPayOrdersRequest, whose platform code picks Alipay, WeChat or a direct claim. Alipay
 * results are confirmed through doPayDoAlipayRequest, and WeChat results arrive by a local
 * broadcast that is registered on first use and unregistered in onDestroy.
 */
package net.gartario.kqd.ui.main.disicion

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.showDialog
import vip.UserPayVipBean
import vip.VipInfoResponse
import java.text.ParseException
import java.util.Date
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.data.pay.PayResult
import net.gartario.kqd.data.pay.PayUtils
import net.gartario.kqd.databinding.ActivityUserDecisionProfileBinding
import net.gartario.kqd.ui.additionalDiscount.UserMemberPriceView
import net.gartario.kqd.ui.main.hitrate.UserMemberConString
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.member.RechargeTypeDialog
import ext.toJson
import com.bumptech.glide.request.RequestOptions
import util.DateUtils

/**
 *  会员类型的特色介绍页
 */
class UserDecisionProfileActivity :
    BaseActivity<UserDecisionProfileViewModel, ActivityUserDecisionProfileBinding>(R.layout.activity_user_decision_profile) {

    //充值会员类型
    private var mVipType: String = ""
    /**
     * Set by updateUserVipLimit to a seconds-since-epoch string: the current time, or the server's
     * limit when one is present.
     */
    private var vipLimitStr: String? = null
    private var rechargeTypeDialog: RechargeTypeDialog? = null
    /**
     * Stays 0 in this class and is sent as the coupon argument of every order request.
     */
    private var coupon60Id = 0

    /**
     * Maps 15 type codes to index strings "0" to "14". The anonymous subclass's init block fills
     * the map when the activity object is constructed.
     */
    private val mTabHashMap: HashMap<String, String> = object : HashMap<String, String>() {
        init {
            put("32", "0")
            put("33", "1")
            put("30", "2")
            put("31", "3")
            put("26", "4")
            put("23", "5")
            put("21", "6")
            put("22", "7")
            put("27", "8")
            put("20", "9")
            put("28", "10")
            put("25", "11")
            put("34", "12")
            put("35", "13")
            put("36", "14")
        }
    }


    /**
     * mVipType must be read first, because the title and the request both depend on it. toString
     * turns a missing extra into the text "null", and the later toInt calls need a numeric string.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mVipType = intent.getStringExtra(VIPTYPE_TYPE).toString()
        initToolBar()
        initListen()
        doFootballPropCoinsRequest()
        mBinding.swipeRefresh.setOnRefreshListener { doFootballPropCoinsRequest() }

    }

    private fun initToolBar() {
        // An unknown type gives null here, and the string template then renders the title as
        // "null-特色介绍".
        val memberName: String? = UserMemberConString.getmVipHashMap()[mVipType] as String?
        mBinding.titleLayout.setTitle("${memberName}-特色介绍")
    }

    companion object {
        private const val VIPTYPE_TYPE = "VIPTYPE_TYPE"

        /**
         * The id is stored as-is, so callers must pass the numeric type code that the rest of the
         * page parses.
         */
        fun launch(context: Context,id : String?) {
            val intent = Intent(context, UserDecisionProfileActivity::class.java)
            intent.putExtra(VIPTYPE_TYPE,id)
            context.startActivity(intent)
        }

        /**
         * For ViewModelObserver: new VIP offer of the model.
         */
        @JvmStatic
        fun onVipDataChanged(target: UserDecisionProfileActivity, data: VipInfoResponse?) {
            target.onVipDataChanged(data)
        }

        /**
         * Pull-to-refresh, for CallbackDispatcher.
         */
        fun onRefresh(target: UserDecisionProfileActivity) {
            // This runs the same reload as the swipe-refresh listener set in initView.
            target.doFootballPropCoinsRequest()
        }
    }

    /**
     * 支付宝支付
     */
    fun onStartAlipay(token: String) {
        // For statuses 9000, 8000 and 6004, a non-empty result is sent to the server for
        // confirmation. An empty result shows a toast instead, a long one for 9000 and a short one
        // for the other two. Any other status only shows the failure toast.
        PayUtils.aliPay(this, token, object : PayUtils.OrderListener {
            override fun onPayResult(payResult: String) {
                val alPayResult = PayResult(payResult)
                val resultStatus = alPayResult.resultStatus
                val result = alPayResult.result
                when (resultStatus) { // 判断resultStatus 为9000则代表支付成功
                    "9000" -> {
                        if (!TextUtils.isEmpty(result)) {
                            doPayDoAlipayRequest(result)
                        } else {
                            Toast.makeText(BaseApp.getContext(), "支付结果为空，请联系客服", Toast.LENGTH_LONG).show()
                        }
                    }
                    "8000" -> {
                        if (!TextUtils.isEmpty(result)) {
                            doPayDoAlipayRequest(result)
                        } else {
                            Toast.makeText(BaseApp.getContext(), "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "6004" -> {
                        if (!TextUtils.isEmpty(result)) {
                            doPayDoAlipayRequest(result)
                        } else {
                            Toast.makeText(BaseApp.getContext(), "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        // 其他状态值则为支付失败
                        Toast.makeText(BaseApp.getContext(), "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    //微信支付
    private var wechatPayReceiver: BroadcastReceiver? = null

    //注册微信支付结果广播
    private fun initWX() {
        // The null check means the receiver is registered at most once per activity. Both WeChat
        // entry points call this before starting payment, so the receiver is listening before the
        // result broadcast can arrive.
        if (wechatPayReceiver == null) {
            wechatPayReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    //获取微信返回码，0 为支付成功
                    val code = intent.getStringExtra("code")
                    // Codes other than "0", and a missing code, are ignored without any message.
                    if (TextUtils.isEmpty(code)) return
                    if ("0" == code) {
                        // The spinner shown here is turned off again when onVipDataChanged
                        // receives the reloaded data.
                        mBinding.swipeRefresh.setRefreshing(true)
                        doFootballPropCoinsRequest()
                        App.appViewModel.vipTypeLiveData.postValue(mVipType.toInt()) }
                }
            }
            val filter = IntentFilter()
            filter.addAction("net.gartario.kqd.weixinpay.RECEIVER_ACTION")
            // The receiver is registered with LocalBroadcastManager, so it only hears in-process
            // broadcasts that carry this exact action string.
            LocalBroadcastManager.getInstance(BaseApp.getContext()).registerReceiver(wechatPayReceiver as BroadcastReceiver, filter)
        }
    }

    fun onStartWeiChatCLpay(orderId: String) {
        initWX()
        PayUtils.wxClpay(this, orderId)
    }

    fun onStartWeiChatpay(orderId: String) {
        initWX()
        PayUtils.wxpay(this, orderId)
    }

    override fun onDestroy() {
        // The receiver is an inner object that reaches this activity's binding. Unregistering it
        // and clearing the field stops a finished activity from staying reachable.
        if (wechatPayReceiver != null) {
            //注销广播
            LocalBroadcastManager.getInstance(BaseApp.getContext()).unregisterReceiver(wechatPayReceiver!!)
            wechatPayReceiver = null
        }
        super.onDestroy()
    }

    /**
     * 按会员类型拉取会员信息
     */
    private fun doFootballPropCoinsRequest() {
        // toInt throws NumberFormatException when mVipType is not numeric.
        mViewModel.fetchFootballPropVipSingle(mVipType.toInt())
    }

    private fun initListen() {
        mBinding.memberPriceView.setOnOpenRenewListener(object : UserMemberPriceView.OnOpenRenewListener {
            override fun setOnOpenRenew(item: UserPayVipBean.PayShopItem) {
                doPay(item)
            }
        })
    }

    /**
     * A price without a dot gets ".00" appended, so "0" becomes "0.00" and takes the free path
     * with platform 2. "0.0" is left unchanged and goes to the payment dialog.
     */
    private fun doPay(item: UserPayVipBean.PayShopItem) {
        var price = item.price
        if (price != null && price.indexOf(".") == -1) {
            price += ".00"
        }
        if (price == "0.00") {
            // The free path needs item.id to be a numeric string.
            val shopId = item.id!!.toInt()
            //价格为 0 时直接下单
            doPayOrdersRequest(2, shopId, 4, coupon60Id)
            return
        }
        // The dialog is created once and reused. Its listener maps positions 0 to 3 to platform
        // codes 2, 1, 11 and 10, always with source 4.
        if (rechargeTypeDialog == null) {
            rechargeTypeDialog = RechargeTypeDialog()
                .apply {
                    setBottomSheetListener(object : RechargeTypeDialog.BottomSheetListener() {
                        override fun setOnBottomSheetPay(position: Int, shopId: Int) {
                            when (position) {
                                0 -> doPayOrdersRequest(2,
                                    shopId, 4, coupon60Id)
                                1 -> doPayOrdersRequest(1,
                                    shopId, 4, coupon60Id)
                                2 -> doPayOrdersRequest(11,
                                    shopId, 4, coupon60Id)
                                3 -> doPayOrdersRequest(10,
                                    shopId, 4, coupon60Id)
                            }
                        }
                    })
                }
        }
        // showNow commits the dialog fragment immediately, so showPayNum runs on a dialog that is
        // already attached. It receives the unnormalized item.price.
        rechargeTypeDialog!!.showNow(supportFragmentManager, "rechargeTypeDialog")
        rechargeTypeDialog!!.showPayNum(item.price!!, item.id!!.toInt())
    }

    private fun doPayDoAlipayRequest(trade: String) {
        // A Double response is written as an integer string; for example, 1700000000.0 becomes
        // "1700000000". Other responses use their JSON text. The cached user is updated only if
        // one exists, but the page reload runs either way.
        mViewModel.fetchAppPayDoAlipay(trade) {
            it?.also {
                var vip_limit = it.toJson()
                if (it is Double) {
                    vip_limit = it.toInt().toString()
                }
                UserManager.getUser()?.let {
                    it.vip_limit = vip_limit
                    it.set_vip(1)
                    mBinding.memberPriceView.refresh()
                    showDialog("会员充值成功", "系统提示")
                    App.appViewModel.vipTypeLiveData.postValue(mVipType.toInt())
                }
                doFootballPropCoinsRequest()
            }
        }
    }

    /**
     * Platform 2 treats a 10-character result, such as "1700000000", as a granted expiry and
     * records the free claim. Any other result is passed as Alipay order info to onStartAlipay.
     * Platform 1 starts wxpay and platform 4 starts wxClpay, each with the response text as the
     * order id. Codes 11 and 10, which the dialog sends, fall into the else branch.
     */
    private fun doPayOrdersRequest(platform: Int, shop_id: Int, source: Int, coupon60_id: Int) {
        mViewModel.fetchAppPayOrders(platform, shop_id, source, coupon60Id) {
            it?.also {
                var vip_limit = it.toJson()
                if (it is Double) vip_limit = it.toInt().toString()
                when (platform) {
                    2 -> {
                        if (vip_limit.length == 10) { //跳免费领取
                            UserManager.getUser()?.let {
                                it.set_use_free(1)
                                it.vip_limit = vip_limit
                                it.set_vip(1)
                                //取消绑定试用按钮
                                var bindData = mBinding.memberPriceView
                                val items = bindData.items!!
                                for (index in items.indices) {
                                    // Only the first item whose price is exactly "0" is changed.
                                    // The break stops at that item, and rebinding makes the view
                                    // show the new is_use value.
                                    if (bindData.items!![index].price ==
                                        "0"
                                    ) {
                                        items[index].is_use = 0
                                        break
                                    }
                                }
                                bindData.bindItems(bindData.items)
                                mBinding.memberPriceView.refresh()
                                showDialog("会员免费试用福利领取成功", "系统提示")
                                App.appViewModel.refreshUserInfo()
                            }
                        } else {
                            //进入Alipay
                            onStartAlipay(it.toString())
                        }
                    }
                    1 -> onStartWeiChatpay(vip_limit.toString())
                    4 -> onStartWeiChatCLpay(vip_limit.toString())
                    else -> {
                        if (vip_limit.length == 10) {
                            UserManager.getUser()?.let {
                                it.vip_limit = vip_limit
                                it.set_vip(1)
                                mBinding.memberPriceView.refresh()
                                showDialog("会员免费试用福利领取成功", "系统提示")
                            }
                            // The user info is refreshed in both branches, even when no user is
                            // cached.
                            App.appViewModel.refreshUserInfo()
                        } else {
                            App.appViewModel.refreshUserInfo()
                        }
                    }
                }
            }
        }
    }

    private fun switchToMemberActivity() {
        // Opens the renewal screen with this activity as the context.
        UserMemberRenewalActivity.launch(this@UserDecisionProfileActivity)
    }

    override fun createObserve() {
        mViewModel.also {
            // The observer is bound to this activity's lifecycle, so LiveData delivers results
            // only while the activity is active.
            it.userPayVipSingleBean.observe(this, { onVipDataChanged(it) })
        }
    }

    private fun onVipDataChanged(data: VipInfoResponse?) {
        // The spinner is stopped before the null check, so a load that returns no data still ends
        // the refresh.
        mBinding.swipeRefresh.isRefreshing = false
        if (data == null) {
            return
        }
        val vipLimit = data.vip_limit
        updateUserVipLimit(vipLimit)
        // The display settings are applied before the shop items are bound.
        mBinding.memberPriceView.run {
            defaultTier = 1
            showLimit = false
            startCountdown(null)
            bindItems(data.shop)
        }
        val options = RequestOptions()
            .placeholder(R.drawable.vip_error)
            .error(R.drawable.vip_error)
        Glide.with(this@UserDecisionProfileActivity)
            .load(data.vinfo.desc_icon)
            .apply(options)
            .override(Int.MIN_VALUE, Int.MIN_VALUE).into(mBinding.ivVipDesc)
    }

    /**
     * The value defaults to the current time in epoch seconds. It is replaced by vipLimit only
     * when vipLimit is non-empty, not "0", and a user is cached; in that case vipLimit must be
     * numeric for toLong. The catch covers only ParseException from date formatting.
     */
    private fun updateUserVipLimit(vipLimit: String) {
        vipLimitStr = (Date().time / 1000).toString()
        if (!TextUtils.isEmpty(vipLimit) && "0" != vipLimit && null != UserManager.getUser()) {
            vipLimitStr = vipLimit.toLong().toString()
            try {
                val dateString = String.format("%s到期", DateUtils.getStringDate(vipLimit, "yyyy.MM.dd"))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

}
