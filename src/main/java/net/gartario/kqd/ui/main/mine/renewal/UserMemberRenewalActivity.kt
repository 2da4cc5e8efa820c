/*
 * Runs the membership renewal screen. It loads renewal offers and a list of VIP items through the
 * view model, and the observers in createObserve route both results to the companion handlers. A
 * tab index selects one entry of no_vip_info: updateView renders its price, and doPay opens a
 * payment dialog for its shop item. The dialog's choice becomes a backend order, whose reply
 * starts a WeChat or Alipay payment or directly updates the cached user. WeChat results come back
 * as a local broadcast, and Alipay results come back through a callback that reports them to the
 * backend again.
 */
package net.gartario.kqd.ui.main.mine.renewal

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.showDialog
import vip.UserPayVipBean
import vip.UserMemberRenewalBean
import shop.ShopInfo
import json.JsonUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.data.pay.PayResult
import net.gartario.kqd.data.pay.PayUtils
import net.gartario.kqd.databinding.ActivityMemberRenewalBinding
import net.gartario.kqd.ui.home.adapter.HomePageDecisionAdapter
import net.gartario.kqd.ui.main.disicion.UserDecisionProfileActivity
import net.gartario.kqd.ui.main.hitrate.UserMemberConString
import net.gartario.kqd.ui.main.hitrate.UserMemberHitRateActivity
import net.gartario.kqd.ui.member.RechargeTypeDialog

/**
 * 会员充值续费
 * @property infoShopList ArrayList<UserPayVipBean.PayShopItem>
 */
class UserMemberRenewalActivity :
    BaseActivity<UserMemberRenewalViewModel, ActivityMemberRenewalBinding>(R.layout.activity_member_renewal),
    OnTabSelectListener, OnItemClickListener {

    /**
     * Tab titles. Their index is the same index that tabSelect uses in no_vip_info, and updateView
     * maps each index to a one-character unit.
     */
    private val mDataTitles = arrayOf("周卡", "月卡", "季卡", "年卡")
    /**
     * Starts on index 1. onTabSelect changes it, and both doPay and updateView read it to choose
     * the entry in no_vip_info.
     */
    private var tabSelect = 1//默认是月卡

    private val homePageDecisionAdapter: HomePageDecisionAdapter by lazy {
        HomePageDecisionAdapter()
    }

    /**
     * The same dialog instance is reused, and each doPay call replaces its listener.
     */
    private val rechargeTypeDialog: RechargeTypeDialog by lazy { RechargeTypeDialog() }

    private val infoShopList = ArrayList<UserPayVipBean.PayShopItem>()

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, UserMemberRenewalActivity::class.java))
        }

        /**
         * A new renewal offer; the observer of the view model and ActivityChangeObserver come here.
         */
        @JvmStatic
        fun onRenewalDataChanged(target: UserMemberRenewalActivity, it: UserMemberRenewalBean?) = with(target) {
            // A null emission is ignored, so the previous bean and button text stay in place.
            if (it != null) {
                userMemberRenewalBean = it
                infoShopList.clear()
                updateView()
            }
        }

        /**
         * The VIP data models on sale; the observer of the view model and DispatchingObserver come
         * here.
         */
        fun onDataChanged(target: UserMemberRenewalActivity, it: ShopInfo?) = with(target) {
            if (it != null) {
                // Filters viplst in place. Items whose type has no key in the hash map are
                // removed. For example, types "20" and "99" with only "20" in the map leave just
                // "20". If the list or the map is null, the list goes to the adapter unfiltered.
                val list = it.viplst
                val vipHashMap = UserMemberConString.getmVipHashMap()
                if (list != null && vipHashMap != null) {
                    //过滤掉map中不存在的字段
                    val listIterator = list.listIterator()
                    while (listIterator.hasNext()) {
                        val next = listIterator.next()
                        if (vipHashMap[next.type] == null) {
                            listIterator.remove()
                        }
                    }
                }
                homePageDecisionAdapter.setList(list)
            }
        }

        /**
         * The pay button, for ViewClickListener: pays once the agreement is accepted.
         */
        fun onRenewalClick(target: UserMemberRenewalActivity, v: View) {
            // Same consent check as the actionButton listener in initView.
            if (target.mBinding.ruleLayout.checkConsent) {
                target.doPay()
            }
        }

        fun onItemClick(target: UserMemberRenewalActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            target.onItemClick(adapter, view, position)
        }
    }

    /**
     * Does nothing until a renewal bean has arrived. The dialog's payType is mapped to a backend
     * pay type: 0→2, 1→1, 2→11, 3→10. Each order uses channel 2 and the current coupon60Id, and
     * any other payType is ignored.
     */
    private fun doPay() {
        userMemberRenewalBean?.let {
            val shop = it.no_vip_info[tabSelect].shop
            rechargeTypeDialog.setBottomSheetListener(object : RechargeTypeDialog.BottomSheetListener() {
                override fun setOnBottomSheetPay(payType: Int, goodsId: Int) {
                    when (payType) {
                        0 -> doPayOrdersRequest(
                            2, goodsId, 2, coupon60Id
                        )
                        1 -> doPayOrdersRequest(
                            1, goodsId, 2, coupon60Id
                        )
                        2 -> doPayOrdersRequest(
                            11, goodsId, 2, coupon60Id
                        )
                        3 -> doPayOrdersRequest(
                            10, goodsId, 2, coupon60Id
                        )
                    }
                }
            })
            // showNow commits the dialog immediately, before showPayNum passes it the selected
            // shop's price and id. The !! throws if either of those is null.
            rechargeTypeDialog.showNow(supportFragmentManager, "rechargeTypeDialog")
            rechargeTypeDialog.showPayNum(shop.price!!, shop.id!!.toInt())
        }
    }

    /**
     * Stays null until the first WeChat payment. It is registered once and unregistered in
     * onDestroy.
     */
    private var wechatPayReceiver: BroadcastReceiver? = null

    /**
     * 初始化微信回调监听器
     */
    private fun initWX() {
        // The null check keeps repeated payments from registering a second receiver.
        if (wechatPayReceiver == null) {
            wechatPayReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A missing or empty "code" is ignored. Only "0" shows the success dialog, and
                    // confirming that dialog refreshes the user info. Any other code does nothing.
                    val errCode = intent.getStringExtra("code")
                    //判断code是否是成功
                    if (TextUtils.isEmpty(errCode)) {
                        return
                    }
                    if ("0" == errCode) { //成功
                        this@UserMemberRenewalActivity.showDialog(
                            "会员充值成功",
                            "系统提示", "确定", {
                                App.appViewModel.refreshUserInfo()
                            }
                        )
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("net.gartario.kqd.weixinpay.RECEIVER_ACTION")
            // Registered with LocalBroadcastManager, so only in-process broadcasts with this
            // action reach it.
            LocalBroadcastManager.getInstance(BaseApp.instance)
                .registerReceiver(wechatPayReceiver!!, intentFilter)
        }
    }

    /**
     * 微信支付-->cl
     */
    internal fun onStartWeiChatCLpay(appid: String) {
        // The receiver is registered before the payment starts, so the result broadcast is not
        // missed.
        initWX()
        PayUtils.wxClpay(this, appid)
    }

    /**
     * 微信支付
     */
    internal fun onStartWeiChatpay(appid: String) {
        initWX()
        PayUtils.wxpay(this, appid)
    }

    private var userMemberRenewalBean: UserMemberRenewalBean? = null

    /**
     * Starts at 0 and is passed as couponId with every order that doPay creates.
     */
    private var coupon60Id = 0

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        // Needs both the bean and no_vip_info. The button shows the price followed by a small
        // unit. For example, price 30 on tab 1 renders as "30/" with a small "月".
        userMemberRenewalBean?.let {
            it.no_vip_info?.let { noVipInfo ->
                val coupon60 = noVipInfo[tabSelect]
                // The block is hidden when the selected entry has no vip_right.
                mBinding.rootLayout.visibility =
                    if (coupon60.vip_right == null) View.GONE else View.VISIBLE
                val unicode = when (tabSelect) {
                    0 -> "周"
                    1 -> "月"
                    2 -> "季"
                    3 -> "年"
                    else -> {
                        ""
                    }
                }
                mBinding.actionButton.text = Html.fromHtml(
                    String.format(
                        "%s/<font><small>%s</font>",
                        coupon60.shop.price,
                        unicode
                    )
                )
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Each LiveData result goes to the companion handler; null values are dropped there.
        mViewModel.mUserMemberRenewalBean.observe(this) { onRenewalDataChanged(this, it) }
        mViewModel.homePagePolicy.observe(this) { onDataChanged(this, it) }
    }

    /**
     * Clears the translucent bar flags, lays content out behind a transparent status bar, and
     * keeps the layout stable.
     */
    fun initTheme() {
        val window: Window = window
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On M and above, the assignment replaces the whole systemUiVisibility value with light
        // status-bar icons plus fullscreen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // On R and above, the status bar also gets a transparent background that the app draws,
        // and the navigation bar is made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.TRANSPARENT
        }
        val binding = mBinding
        // The tab data is set first so that currentTab can select index tabSelect among the four
        // titles.
        binding.tabPageLayout.setTabData(mDataTitles)
        binding.tabPageLayout.currentTab = tabSelect
        binding.imageView.setOnClickListener {
            finish()
        }
        binding.actionButton.setOnClickListener {
            if (binding.ruleLayout.checkConsent) {
                doPay()
            }
        }
        binding.recyclerView.apply {
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            layoutManager = LinearLayoutManager(context)
            //分割线
            val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.clover_divider_recyclerview))
            addItemDecoration(dividerItemDecoration)
            homePageDecisionAdapter.apply {
                // Types in the listed set open the hit-rate screen, and every other type opens the
                // profile screen, with the type string passed either way. For example, "26" and
                // "29" are not listed, so they go to the profile screen.
                this.setOnItemClickListener { _, _, position ->
                    homePageDecisionAdapter.getItem(position).let { itemInfo ->
                        val type = itemInfo.type
                        when (type) {
                            "20", "21", "22", "23", "24", "25",
                            "27", "28", "30", "31", "32", "33", "34", "35", "36",
                            -> {
                                UserMemberHitRateActivity.launch(
                                    this@UserMemberRenewalActivity,
                                    type
                                )
                            }
                            else -> {
                                UserDecisionProfileActivity.launch(
                                    this@UserMemberRenewalActivity,
                                    type
                                )
                            }
                        }
                    }
                }
                adapter = this
            }
        }

        // The first button text comes from onRenewalDataChanged once data arrives, not from a tab
        // callback here.
        binding.tabPageLayout.setOnTabSelectListener(this)

        initRecycleView()
        // Both fetches report back through the observers registered in createObserve.
        mViewModel.fetchUserVipRenewalCenter()
        mViewModel.fetchFootballPagePolicy()
    }

    override fun onDestroy() {
        // The receiver is unregistered and cleared so it no longer holds this activity after it is
        // destroyed.
        if (wechatPayReceiver != null) {
            LocalBroadcastManager.getInstance(BaseApp.instance).unregisterReceiver(wechatPayReceiver!!)
            wechatPayReceiver = null
        }
        super.onDestroy()
    }

    override fun setFullScreen(): Boolean {
        return true
    }

    override fun onTabSelect(position: Int) {
        // Re-renders the price and the rights block for the new tab. Reselecting the current tab
        // does nothing.
        tabSelect = position
        updateView()
    }

    override fun onTabReselect(position: Int) {
    }

    /**
     * 支付宝请求后台
     * @param info String
     */
    private fun doPayDoAlipayRequest(info: String) {
        // Sends the Alipay result string to the backend. A non-null reply is stored as vip_limit
        // with is_vip set to 1, then a success dialog is shown and the user info is refreshed.
        // Without a cached user, nothing happens.
        mViewModel.fetchAppPayDoAlipay(info) {
            it?.also { it3 ->
                var jsonToData = JsonUtils.toJson(it3)
                // A Double reply is replaced by its integer digits, so 1600000000.0 becomes
                // "1600000000". toInt clamps values outside the Int range.
                if (it3 is Double) {
                    jsonToData = it3.toInt().toString()
                }
                UserManager.getUser()?.let { it2 ->
                    it2.vip_limit = jsonToData
                    it2.is_vip = 1
                    //显示会员充值成功
                    showDialog(
                        "会员充值成功",
                        "系统提示"
                    )
                    App.appViewModel.refreshUserInfo()
                }
            }
        }
    }

    /**
     * 支付参数请求后台
     */
    private fun doPayOrdersRequest(payType: Int, goodsId: Int, channel: Int, couponId: Int) {
        // A null reply is ignored. Otherwise the reply, as a JSON string, is dispatched by
        // payType: 1 starts WeChat pay, 4 starts the CL variant of WeChat pay, 2 is Alipay or a
        // free trial, and all others update the user directly.
        mViewModel.fetchAppPayOrders(payType, goodsId, channel, couponId) {
            it?.also { it3 ->
                var jsonToData = JsonUtils.toJson(it3)
                if (it3 is Double) {
                    jsonToData = it3.toInt().toString()
                }
                when (payType) {
                    1 -> {
                        onStartWeiChatpay(jsonToData)
                    }
                    2 -> {
                        // A ten-character reply is treated as the membership time, which marks the
                        // free trial as used. Any other reply is passed to Alipay as the order
                        // string using toString(), not the JSON form.
                        if (jsonToData.length == 10) {//十位是会员时间
                            UserManager.getUser()?.let { user3 ->
                                //更新会员时间
                                user3.vip_limit = jsonToData
                                user3.is_vip = 1
                                user3.is_use_free = 1
                                //显示会员免费试用福利领取成功
                                showDialog(
                                    "会员免费试用福利领取成功",
                                    "系统提示"
                                )
                                App.appViewModel.refreshUserInfo()
                            }
                        } else {
                            onStartAlipay(it3.toString())
                        }
                    }
                    4 -> {
                        onStartWeiChatCLpay(jsonToData)
                    }
                    else -> {
                        // Reached by types 10 and 11 from doPay. The user is updated only when the
                        // reply has ten characters, but the user info is refreshed either way.
                        if (jsonToData.length == 10) {//十位是会员时间
                            UserManager.getUser()?.let { user2 ->
                                //更新会员时间
                                user2.vip_limit = jsonToData
                                user2.is_vip = 1
                            }
                            App.appViewModel.refreshUserInfo()
                        } else {
                            App.appViewModel.refreshUserInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * 支付宝的支付请求
     * @param orderInfo
     */
    internal fun onStartAlipay(orderInfo: String) {
        PayUtils.aliPay(this, orderInfo, object : PayUtils.OrderListener {
            override fun onPayResult(payResult: String) {
                val result = PayResult(payResult)
                val resultInfo = result.getResult()
                // "9000", "8000" and "6004" all forward a non-empty result to the backend, and
                // each one shows a toast when the result is empty. Every other status shows the
                // failure toast.
                when (result.getResultStatus()) {
                    "9000" -> if (!TextUtils.isEmpty(resultInfo)) {
                        doPayDoAlipayRequest(resultInfo)
                    } else {
                        Toast.makeText(BaseApp.instance, "支付结果为空，请联系客服", Toast.LENGTH_SHORT).show()
                    }
                    "8000", "6004" -> if (!TextUtils.isEmpty(resultInfo)) {
                        doPayDoAlipayRequest(resultInfo)
                    } else {
                        Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    private fun initRecycleView() {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

}
