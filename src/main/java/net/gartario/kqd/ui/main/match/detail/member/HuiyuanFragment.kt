/*
 * Shows a match's member-only analysis pages and the membership purchase panel, and runs the
 * payment flow that unlocks them. onRefresh asks the view model for the whole analysis, and the
 * reply reaches resolveData, which parses it into memberBean and lets switchVipFragment choose
 * which panels and which tab to show. Price packages come back from fetchFootballPropVip into
 * updatePriceLayout, which fills three or four package slots and then calls defaultChoose and
 * updateChoose to pick one. The pay button goes through doPay to doPayOrdersRequest, whose reply
 * either starts WeChat or Alipay or applies a new VIP expiry directly. Tab titles, page fragments
 * and getBuyMemberBean share one index order. WeChat results come back through a local broadcast
 * receiver that calls onRefresh.
 */
package net.gartario.kqd.ui.main.match.detail.member

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.dismissLoading
import util.DateUtils
import ext.checkLogin
import json.JsonUtils
import match.MatchInfo
import memberinfo.MemberBean
import memberinfo.MemberItemBean
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseFragment
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.data.pay.PayResult
import net.gartario.kqd.data.pay.PayUtils
import net.gartario.kqd.databinding.FragmentZqLiveMemberBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.examples.popwidows.NewPeopleDialog
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import net.gartario.kqd.ui.main.match.detail.member.discrete.DiscreteModelFragment
import net.gartario.kqd.ui.main.match.detail.member.extremerebound.ExtremeReboundFragment
import net.gartario.kqd.ui.main.match.detail.member.fenbeno.FenbeNoWarningFragment
import net.gartario.kqd.ui.main.match.detail.member.forecast.ForecastAgencyFragment
import net.gartario.kqd.ui.main.match.detail.member.index.BetfairIndexFragment
import net.gartario.kqd.ui.main.match.detail.member.lotterycompet.LotteryCompetFragment
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.RecordAapectFragment
import net.gartario.kqd.ui.main.match.detail.member.recordaspect.StaticPredictFragment
import net.gartario.kqd.ui.main.match.detail.member.trade.TransAnalysisFragment
import net.gartario.kqd.ui.main.match.detail.member.value.TeamValueFragment
import net.gartario.kqd.ui.main.mine.renewal.UserMemberRenewalActivity
import net.gartario.kqd.ui.member.RechargeTypeDialog
import org.json.JSONObject
import com.blankj.utilcode.util.GsonUtils
import vip.UserPayVipBean
import vip.VipInfoResponse
import java.text.ParseException
import java.util.ArrayList
import java.util.Date

class HuiyuanFragment : BaseFragment<HuiyuanModel, FragmentZqLiveMemberBinding>(R.layout.fragment_zq_live_member),
    View.OnClickListener {
    /**
     * Read from the arguments in initView; onRefresh skips loading when it is -1, though getInt
     * falls back to 0, not -1, when the key is missing.
     */
    private var matchId = 0
    /**
     * Base for the "expires after payment" preview in updateChoose, as a seconds string:
     * updateUserVipLimit first sets it to the current time, then replaces it with vip_limit when
     * that lies in the future.
     */
    private var vipLimitStr: String? = null
    /**
     * The package view last chosen in updateChoose; onClick compares against it so a tap on the
     * package already selected does nothing.
     */
    private var selectView: View? = null
    private var selectPrice: String? = null
    private var selectType = 0
    /**
     * 1-based slot of the chosen package, from 1 to 4; doPay reads arrayList[selectIndex - 1], so
     * updateChoose must have run before the main pay button is used.
     */
    private var selectIndex = 0
    /**
     * Packages from the last fetchFootballPropVip reply, in slot order; updatePriceLayout reads
     * items 0 to 2 and item 3 when present, and a trial reply in doPayOrdersRequest sets is_use to
     * 0 on the first item priced "0".
     */
    var arrayList: List<UserPayVipBean.ShopBean>? = null
    private lateinit var rechargeTypeDialog: RechargeTypeDialog
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Set only in resolveData; switchVipFragment checks isInitialized before touching it, and
     * getBuyMemberBean and getShowCheckVip need it set.
     */
    private lateinit var memberBean: MemberBean

    /**
     *  是否已完成首次请求
     */
    private var bRequest = false

    /**
     * 支付方式
     */
    private var mPayType = 2


    /**
     * Stays 0 until NewPeopleCouponListener stores the new-user coupon id; from then on doPay and
     * the payment dialog callback send it with every order.
     */
    var coupon60Id = 0

    /**
     * Created once by initWX and registered with LocalBroadcastManager; onDestroy unregisters it
     * and clears the field.
     */
    private var wechatPayReceiver: BroadcastReceiver? = null
    /**
     * Tab titles in page order: index i here matches mFragmentList[i] built in initView and the
     * field returned by getBuyMemberBean(i), so reordering one requires reordering the others the
     * same way.
     */
    private val titleStr = arrayOf(
        "超级身价",
        "热度统计",
        "赛事特征",
        "同奖分析",
        "机构预测",
        "极限反弹",
        "静态预测"
    )


    /**
     * Observers are bound to the fragment's lifecycle, so LiveData delivers replies only while it
     * is started and drops them after it is destroyed.
     */
    override fun createObserve() {
        super.createObserve()
        // The whole-analysis reply requested by onRefresh goes through observeMemberData into
        // resolveData.
        mViewModel.memeberInfo.observe(this) {
            observeMemberData(it)
        }
        // The package list requested by doFootballPropCoinsRequest.
        mViewModel.userPayVipBean.observe(this) {
            observeUserPayVip(it)
        }
        mViewModel.huiyuanErrInfo.observe(this) {
            observeVipPurchased(it)
        }
        mViewModel.userPayErrInfo.observe(this) {
            observeVipErrInfo(it)
        }
        // A changed user, such as after login or purchase, reloads the match data and posts
        // refreshEvent.
        App.appViewModel.userInfo.observe(this) {
            observeUserInfo(it)
        }
    }

    /**
     * Returns whether the agreement box is ticked and shows a toast when it is not; doPay runs
     * this check only for the main pay button, because package taps arrive with an item already
     * chosen.
     */
    private fun checkConsent() : Boolean {
        if (mBinding.b.p.isChecked) {
            return true
        } else {
            Toast.makeText(
                BaseApp.instance,
                "请先勾选同意充值协议",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    /**
     * Any non-null value is used as the member match count: the local user is marked as not VIP
     * (is_vip 0, vip_limit "0"), the count is stored and shown, and onMemberLayout then decides
     * from the match state whether to show the purchase panel and fetch prices.
     */
    private fun observeVipPurchased(o: Any?) {
        if (o != null) {
            val u = UserManager.getUser()
            u?.is_vip = 0
            u?.vip_limit = "0"
            MatchInfo.newInstance().setVipMatchCount(o.toString())
            updateMatch(o.toString())
            mBinding.h.visibility = View.VISIBLE
            onMemberLayout()
        }
    }

    /**
     * Hides the same two views that observeUserPayVip makes visible, so an error leaves no stale
     * package controls on screen.
     */
    private fun observeVipErrInfo(o: Any?) {
        mBinding.b.o.visibility = View.GONE
        mBinding.b.r.visibility = View.GONE
    }

    /**
     * Exceptions from the reload are swallowed so one failed refresh does not break the user-info
     * observer.
     */
    private fun observeUserInfo(bean: UserInfoDataBean?) {
        if (bean != null) {
            try {
                onRefresh()
                App.appViewModel.refreshEvent.postValue(0)
            } catch (t: Exception) {
            }
        }
    }

    /**
     * Stores and renders the packages, which also picks a default slot; when the reply carries a
     * positive new-user coupon it offers it in NewPeopleDialog, whose confirm button runs
     * NewPeopleCouponListener to order with that coupon.
     */
    private fun observeUserPayVip(d: UserPayVipBean?) {
        if (d != null) {
            mBinding.b.o.visibility = View.VISIBLE
            mBinding.b.r.visibility = View.VISIBLE
            arrayList = d.shop
            updatePriceLayout(arrayList)
            val new_user_coupon60 = d.new_user_coupon60
            if (new_user_coupon60!!.toInt() > 0) {
                val newPeopleDialog = NewPeopleDialog(3)
                newPeopleDialog.show(childFragmentManager, "newPeopleDialog")
                newPeopleDialog.setSureButtonListener(NewPeopleCouponListener(this, d))
            }
        }
    }

    /**
     * 默认选择
     */
    private fun defaultChoose() {
        // Picks the default 1-based slot. No user gives 4; a user with is_use_free 1 gets 4 unless
        // item 3 is priced "0", then 3; a user who has not used the trial gets 4 when item 3 is
        // priced "0", otherwise 1 if item 0 is priced "0", else 4. Prices compare as exact
        // strings, so "0.00" is not treated as free.
        var i = 3
        val u = UserManager.getUser()
        if (u != null) {
            if (u.is_use_free == 1) {
                // Reads item 3, so a logged-in user needs at least four packages in the list.
                if (!arrayList!![3].price.equals("0", false)) {
                    i = 4
                }
            } else {
                if (!arrayList!![3].price.equals("0", false)) {
                    i = if (arrayList!![0].price.equals("0", false)) 1 else 4
                } else {
                    i = 4
                }
            }

        } else {
            i = 4
        }
        // updateChoose ignores a slot whose is_use is 0, leaving the earlier selection in place.
        updateChoose(i)
    }

    /**
     * 充值弹窗
     */
    private fun doPay(item: UserPayVipBean.ShopBean?) {
        // With item null the request comes from the main pay button and uses the selected slot
        // after the consent check; with an item it comes from the single-purchase button, where
        // onViewClick has already checked consent.
        val a: UserPayVipBean.ShopBean
        if (item == null) {
            if (!checkConsent()) {
                return
            }
            a = arrayList!![selectIndex - 1]
        } else {
            a = item
        }
        // Only a price without a dot gains ".00": "0" becomes "0.00" and skips the dialog, while
        // "9.9" or "0.0" are left as they are and go through the payment dialog.
        var price = a.price.toString()
        if (price.indexOf(".") == -1) {
            price += ".00"
        }
        if (price == "0.00") {
            // A free package is ordered at once on platform 2 with the package id as payId; its
            // ten-character reply is applied as an expiry in doPayOrdersRequest without opening
            // any payment app.
            doPayOrdersRequest(2, a.id!!.toInt(), mPayType, coupon60Id)
            return
        }

        // 支付弹窗
        rechargeTypeDialog = RechargeTypeDialog()
        // Maps the dialog's choice to the platform code sent to doPayOrdersRequest: 0 to 2, 1 to
        // 1, 2 to 11, 3 to 10; the callback's payType becomes payId, while mPayType is sent as
        // payType.
        rechargeTypeDialog.setBottomSheetListener(object : RechargeTypeDialog.BottomSheetListener() {
            override fun setOnBottomSheetPay(type: Int, payType: Int) {
                when (type) {
                    0 -> doPayOrdersRequest(2, payType, mPayType,coupon60Id)
                    1 -> doPayOrdersRequest(1, payType, mPayType, coupon60Id)
                    2 -> doPayOrdersRequest(11, payType, mPayType, coupon60Id)
                    3 -> doPayOrdersRequest(10, payType, mPayType, coupon60Id)
                }
            }
        })
        // showNow attaches the dialog synchronously, so it is added before showPayNum receives the
        // price and package id.
        rechargeTypeDialog.showNow(childFragmentManager, "rechargeTypeDialog")
        rechargeTypeDialog.showPayNum(a.price!!, a.id!!.toInt())
    }

    /**
     * True when at least one titled tab has a summary item whose showBuyVip is not 1; false when
     * every present item has showBuyVip 1 or no tab has an item, which makes switchVipFragment
     * show only the membership-page panel.
     */
    private fun getShowCheckVip(): Boolean {
        for (i in titleStr.indices) {
            val item = getBuyMemberBean(i)

            if (item != null) {
                if (item.showBuyVip != 1) {
                    return true
                }
            }
        }
        UserManager.isLogin()
        return false
    }

    /**
     * Returns the summary field for the title at position, or null when the title has no mapping
     * or the parsed summary lacks that field; memberBean must be set.
     */
    private fun getBuyMemberBean(position: Int): MemberItemBean? {
        var bean: MemberItemBean? = null
        when (titleStr[position]) {
            "超级身价" -> bean = memberBean.playerValue
            "机构预测" -> bean = memberBean.forecast
            "赛事特征" -> bean = memberBean.getFeature
            "热度统计" -> bean = memberBean.trade
            "独家盘路" -> bean = memberBean.getBaccara
            "球队走势" -> bean = memberBean.getTeamTrend
            "同奖分析" -> bean = memberBean.getJcSame
            "同赔制导" -> bean = memberBean.getSameOdds
            "泊松攻防" -> bean = memberBean.getPoisson
            "流通分析" -> bean = memberBean.betFa
            "假球预警" -> bean = memberBean.warning
            "极限反弹" -> bean = memberBean.getRebound
            "指数分析" -> bean = memberBean.getDiscrete
            "凯利指数" -> bean = memberBean.kelly
            "决策矩阵" -> bean = memberBean.getAllPrototype
            "静态预测" -> bean = memberBean.getStaticPredict
        }
        return bean
    }

    /**
     * The main-panel views all route to onClick; the last two views go through the companion
     * helpers, one for the single-purchase button and one for the membership-page link.
     */
    private fun initListen() {
        mBinding.b.U.setOnClickListener(this)
        mBinding.b.H.setOnClickListener(this)
        mBinding.b.g.setOnClickListener(this)
        mBinding.b.h.setOnClickListener(this)
        mBinding.b.i.setOnClickListener(this)
        mBinding.b.j.setOnClickListener(this)

        mBinding.b.a.a.setOnClickListener(this)
        mBinding.b.a.b.setOnClickListener(this)
        mBinding.b.a.c.setOnClickListener(this)
        mBinding.b.a.d.setOnClickListener(this)
        mBinding.b.a.e.setOnClickListener(this)
        mBinding.b.a.f.setOnClickListener(this)
        mBinding.b.a.g.setOnClickListener(this)
        mBinding.b.a.h.setOnClickListener(this)
        mBinding.b.a.i.setOnClickListener(this)
        mBinding.e.setOnClickListener { onViewClick(this, it) }
        mBinding.d.a.setOnClickListener { onViewClicked(this, it) }
    }

    /**
     * 支付窗口
     */
    private fun onPayItemClick(view: View?) {
        // The tag must be the ShopBean that setMemberEmptyLayout stores on that view; any other
        // tag makes the cast throw.
        if (view != null) {
            val tag = view.tag
            doPay(tag as UserPayVipBean.ShopBean)
        }
    }

    private fun initWX() {
        // Registers at most once per fragment instance, however many WeChat payments are started.
        if (wechatPayReceiver == null) {
            wechatPayReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Intents without a non-empty "code" extra are ignored; any other one reloads
                    // the analysis so newly unlocked pages are fetched.
                    if (TextUtils.isEmpty(intent.getStringExtra("code"))) return
                    onRefresh()
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("net.gartario.kqd.weixinpay.RECEIVER_ACTION")
            LocalBroadcastManager.getInstance(BaseApp.instance).registerReceiver(
                wechatPayReceiver!!, intentFilter
            )
        }
    }

    /**
     * 支付
     * @param payType 支付方式
     */
    fun doPayOrdersRequest(platform: Int, payId: Int, payType: Int, coupon60Id: Int) {
        // The success lambda turns the reply into text v; a Double reply is rewritten as a whole
        // number instead of its JSON form, so 2.0E9 becomes "2000000000", ten characters long.
        mViewModel.fetchAppPayOrders(
            platform,
            payId,
            payType,
            coupon60Id,
            {
                if (it != null) {
                    var v = JsonUtils.toJson(it)
                    if (it is Double) {
                        v = it.toInt().toString()
                    }
                    // Platforms 1 and 4 start WeChat payments with v as the order number;
                    // platforms 2, 10 and 11 treat a ten-character v as the new VIP expiry in
                    // seconds, the unit updateUserVipLimit reads; any other platform-2 reply is
                    // handed to Alipay.
                    when (platform) {
                        1 -> {
                            onStartWeiChatpay(v)
                        }
                        2 -> {
                            // Ten characters is what separates an expiry in seconds from an Alipay
                            // order string on platform 2.
                            if (v.length == 10) {
                                val u = UserManager.getUser()
                                if (u != null) {
                                    u.vip_limit = v
                                    u.is_vip = 1
                                    // Marks the trial as used and sets is_use 0 on the first
                                    // package priced "0", so updatePriceLayout shows its marker
                                    // and updateChoose refuses that slot.
                                    u.is_use_free = 1
                                    for (i in 0 until arrayList!!.size) {
                                        val a = arrayList!![i]
                                        if (a.price.equals("0", false)) {
                                            a.is_use = 0
                                            break
                                        }
                                    }
                                    // Order matters: updateUserVipLimit first makes the new expiry
                                    // the base in vipLimitStr, then updatePriceLayout leads
                                    // through defaultChoose to updateChoose, which builds its
                                    // preview from that base.
                                    updateUserVipLimit()
                                    updatePriceLayout(arrayList)
                                    dismissLoading()
                                    mBinding.b.root.visibility = View.GONE
                                    App.appViewModel.refreshUserInfo()
                                }
                            } else {
                                // Passes it.toString() rather than v, so Alipay gets the reply's
                                // plain string instead of its JSON form.
                                onStartAlipay(it.toString())
                            }
                        }
                        4 -> {
                            onStartWeiChatCLpay(v)
                        }
                        else -> {
                            // For platforms 10 and 11 user info is refreshed whether or not the
                            // reply is an expiry; only a ten-character reply updates the local
                            // user and hides the purchase panel.
                            if (v.length == 10) {
                                val u = UserManager.getUser()
                                if (u != null) {
                                    u.vip_limit = v
                                    u.is_vip = 1
                                    updateUserVipLimit()
                                    updatePriceLayout(arrayList)
                                    dismissLoading()
                                    mBinding.b.root.visibility = View.GONE
                                }
                                App.appViewModel.refreshUserInfo()
                            } else {
                                App.appViewModel.refreshUserInfo()
                            }
                        }
                    }
                }
                // The lambda hands the reply back unchanged.
                it
            }
        )
    }

    /**
     * 微信支付
     */
    fun onStartWeiChatpay(out_trade_no: String) {
        // The receiver is registered before the payment starts, so it is already listening when
        // the result broadcast arrives.
        initWX()
        PayUtils.wxpay(requireContext(), out_trade_no)
    }

    /**
     * 微信低价CL支付
     */
    fun onStartWeiChatCLpay(out_trade_no: String) {
        initWX()
        PayUtils.wxClpay(requireContext(), out_trade_no)
    }

    /**
     * 支付宝
     */
    fun onStartAlipay(string: String) {
        // Statuses "9000", "8000" and "6004" with a non-empty result are confirmed with the server
        // through doPayDoAlipayRequest; every other outcome only shows a failure toast.
        PayUtils.aliPay(requireActivity(), string, object : PayUtils.OrderListener {
            override fun onPayResult(s: String) {
                val payResult = PayResult(s)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                when (resultStatus) {
                    "9000" -> {
                        if (!TextUtils.isEmpty(resultInfo)) {
                            doPayDoAlipayRequest(resultInfo)
                        } else {
                            Toast.makeText(BaseApp.instance, "支付结果为空，请联系客服", Toast.LENGTH_LONG).show()
                        }
                    }
                    "8000", "6004" -> {
                        if (!TextUtils.isEmpty(resultInfo)) {
                            doPayDoAlipayRequest(resultInfo)
                        } else {
                            Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * 支付宝页面支付结果请求
     * @param info 结果信息
     */
    private fun doPayDoAlipayRequest(info: String) {
        // Success hides the purchase panel, refreshes user info and reloads the analysis; the
        // failure callback also hides the panel and refreshes user info but does not reload, and
        // returns false.
        mViewModel.fetchAppPayDoAlipay(info, {
            if (it != null) {
                mBinding.b.root.visibility = View.GONE
                App.appViewModel.refreshUserInfo()
                onRefresh()
            }
            it
        }, {
            mBinding.b.root.visibility = View.GONE
            App.appViewModel.refreshUserInfo()
            false
        })
    }

    private fun onMemberLayout() {
        // A negative numeric match_state sets state 0 and hides the purchase panel; an empty or
        // missing state keeps state 1. For example "-1" hides the panel and "2" shows it.
        var matchState = MatchInfo.newInstance().liveDetailBean?.match_state
        var state = 1
        if (!TextUtils.isEmpty(matchState)) {
            if (matchState!!.toInt() < 0) {
                state = 0
            }
        }

        if (state != 0) {
            mBinding.b.root.visibility = View.VISIBLE
            mBinding.b.w.visibility = View.GONE
            updateUserVipLimit()
            // The reply arrives in observeUserPayVip, which renders the prices and picks a default
            // slot.
            doFootballPropCoinsRequest()
        } else {
            mBinding.b.root.visibility = View.GONE
        }
    }

    /**
     * 获取价格套餐请求
     */
    private fun doFootballPropCoinsRequest() {
        mViewModel.fetchFootballPropVip(3)
    }

    /**
     * 标签切换
     * @param isRequest 为 false 时切换到首个有数据的标签
     */
    private fun switchVipFragment(index: Int, isRequest: Boolean = false): Boolean {
        // Without a summary (answered 3000: not a VIP) a tab only turns to its page, which shows
        // its own lock.
        if (!::memberBean.isInitialized) {
            mBinding.j.currentItem = index
            return true
        }
        // Checks run in order: no item for this tab hides both panels; no tab with showBuyVip
        // other than 1 shows only the membership-page panel and hides tabs and pages; a tab with
        // showBuyVip 1 shows its single-purchase panel and stays there; only an open tab reaches
        // the page selection below.
        val item = getBuyMemberBean(index)
        if (item == null) {
            mBinding.b.root.visibility = View.GONE
            mBinding.d.root.visibility = View.GONE
            return true
        }

        val checkVip = getShowCheckVip()
        if (!checkVip) {
            mBinding.d.root.visibility = View.VISIBLE
            mBinding.c.root.visibility = View.GONE
            mBinding.h.visibility = View.GONE
            mBinding.j.visibility = View.GONE
            mBinding.f.visibility = View.GONE
            return true
        }

        if (item.showBuyVip == 1) {
            // From here on every order placed by this fragment, including the main pay button, is
            // sent with payType 4.
            mPayType = 4
            mBinding.c.root.visibility = View.VISIBLE
            mBinding.d.root.visibility = View.GONE
            mBinding.h.visibility = View.VISIBLE
            mBinding.j.visibility = View.VISIBLE
            mBinding.f.visibility = View.VISIBLE
            updateUserVipLimit()
            // shopsingle must be present whenever showBuyVip is 1, or the !! throws.
            setMemberEmptyLayout(item.shopsingle!!)
            mBinding.h.setCurrentTab(index)
            return true
        } else {
            mBinding.b.root.visibility = View.GONE
            mBinding.d.root.visibility = View.GONE
            mBinding.c.root.visibility = View.GONE
            mBinding.h.visibility = View.VISIBLE
            mBinding.j.visibility = View.VISIBLE
            mBinding.f.visibility = View.GONE
        }

        // On the first load (isRequest false) the tab moves to the first title whose item has a
        // non-empty winAndDefeat: if tabs 0 and 1 lack it and tab 2 has it, position becomes 2;
        // with none, index is kept.
        var position = index
        if (!isRequest) {
            for (i in titleStr.indices) {
                val buyMemberBean = getBuyMemberBean(i)
                if (buyMemberBean != null) {
                    if (!TextUtils.isEmpty(buyMemberBean.winAndDefeat)) {
                        position = i
                        break
                    }
                }
            }
        }
        // The tab and the page are moved together so the selected title and shown page stay in
        // step.
        mBinding.h.currentTab = position
        mBinding.j.currentItem = position

        return true
    }

    private val mFragmentList = ArrayList<Fragment>()

    override fun initView() {
        matchId = requireArguments().getInt(MATCH_ID, 0)
        // Pages are added in titleStr order, and the adapter hands out these same instances rather
        // than creating new ones.
        mFragmentList.add(TeamValueFragment.newInstance(matchId))
        mFragmentList.add(TransAnalysisFragment.newInstance(matchId))
        mFragmentList.add(RecordAapectFragment.newInstance(matchId))
        mFragmentList.add(LotteryCompetFragment.newInstance(matchId))
        mFragmentList.add(ForecastAgencyFragment.newInstance(matchId))
        mFragmentList.add(ExtremeReboundFragment.newInstance(matchId))
        mFragmentList.add(StaticPredictFragment.newInstance(matchId))

        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return titleStr.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }

        mBinding.j.adapter = mFragmentStateAdapter
        // A limit equal to the list size keeps every page alive, so switching tabs does not
        // recreate them.
        mBinding.j.offscreenPageLimit = mFragmentList.size
        mBinding.j.registerOnPageChangeCallback(mPageChangeCallback)
        mBinding.h.setTabData(titleStr)
        mBinding.h.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchVipFragment(position, true)
            }

            override fun onTabReselect(position: Int) {}
        })

        // Tabs stay invisible until resolveData shows them, and the package views stay hidden
        // until observeUserPayVip receives prices.
        mBinding.h.visibility = View.INVISIBLE
        mBinding.b.root.visibility = View.GONE
        mBinding.b.o.visibility = View.GONE
        mBinding.b.r.visibility = View.GONE

        var is_has_navi = false
        val rs = BaseApp.instance.resources
        // Navigation-bar detection: the platform's config_showNavigationBar flag is read first,
        // then the qemu.hw.mainkeys system property, read by reflection, overrides it, with "1"
        // meaning no on-screen bar and "0" forcing one; a present bar raises the bottom margin to
        // 30dp.
        var id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            is_has_navi = rs.getBoolean(id)
        }
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == navBarOverride) {
                is_has_navi = false
            } else if ("0" == navBarOverride) {
                is_has_navi = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (is_has_navi) {
            var layoutParams = mBinding.f.layoutParams
            // The cast needs that view's layout params to be RelativeLayout.LayoutParams,
            // otherwise it throws.
            layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, BaseApp.instance.resources.displayMetrics)
                    .toInt()
        }

        initListen()
    }


    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onRepeatVisible(position)
        }
    }
    /**
     * Lets the newly shown page update its collapsing-toolbar flag; index follows mFragmentList,
     * and any exception, such as an index outside the list, is swallowed.
     */
    fun onRepeatVisible(index: Int) {
        try {
            val fragment = mFragmentList[index]
            if (fragment is FenbeNoWarningFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }
            if (fragment is TeamValueFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }
            if (fragment is BetfairIndexFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }

            if (fragment is TransAnalysisFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }

            if (fragment is DiscreteModelFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }

            if (fragment is ForecastAgencyFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }

            if (fragment is RecordAapectFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }

            if (fragment is LotteryCompetFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }

            if (fragment is ExtremeReboundFragment) {
                fragment.updateCollapsingToolbarLayoutFlag()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 更新会员
     */
    private fun updateUserVipLimit() {
        // The base defaults to now in seconds, so with vip_limit "0", empty or expired, previews
        // count days from today.
        vipLimitStr = (Date().time / 1000).toString()
        var content: String? = ""
        var textColor = Color.parseColor("#ffffff")
        val u = UserManager.getUser()
        if (u != null) {
            val vipLimit = u.vip_limit
            if (!TextUtils.isEmpty(vipLimit) && "0" != vipLimit) {
                val nowTime = Date().time
                // vip_limit is in seconds; "2000000000" becomes 2000000000000 ms and is compared
                // with the current time in milliseconds.
                val vipTime: Long? = vipLimit?.toLong()!! * 1000
                if (vipTime != null) {
                    if (vipTime <= nowTime) {
                        content = "您的会员已过期"
                        textColor = Color.parseColor("#FDAC3F")
                    } else {
                        // An active membership becomes the base, so a purchase preview extends the
                        // existing expiry instead of starting from today.
                        vipLimitStr = vipLimit
                        try {
                            val s = DateUtils.getStringDate(vipLimit, "yyyy.MM.dd")
                            content = String.format("%s到期", s)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                content = "开通会员享受专属特权"
            }

            // Text and colour are updated only when a user exists; otherwise the previous text
            // stays.
            mBinding.b.G.text = content
            mBinding.b.G.setTextColor(textColor)
        }
    }

    /**
     * Needs at least three packages; the fourth slot is filled only when present. Each slot shows
     * a struck-through original price only when it differs from the price, hides its points line
     * when gift_points is "0", and shows its is_use marker when is_use is 0.
     */
    fun updatePriceLayout(payShopItems: List<UserPayVipBean.ShopBean?>?) {
        mBinding.b.f.visibility = View.VISIBLE
        val item1 = payShopItems!![0]
        val originalPrice = item1!!.price_original
        val price = item1.price
        if (originalPrice == price) {
            mBinding.b.I.text = ""
        } else {
            mBinding.b.I.text = String.format("原价 ¥ %s", originalPrice)
            // Assigning flags replaces all paint flags, clearing anti-aliasing, so the next line
            // turns it back on.
            mBinding.b.I.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.b.I.paint.isAntiAlias = true
        }
        mBinding.b.N.text = String.format("¥%s", payShopItems[0]!!.price)
        val firstNumStr = String.format("%s 天", payShopItems[0]!!.num)
        mBinding.b.x.text = firstNumStr
        mBinding.b.s.visibility = if (payShopItems[0]!!.is_use == 0) View.VISIBLE else View.GONE
        // A price of exactly "0" swaps the duration line for the once-per-person label built from
        // the same duration text.
        mBinding.b.d0.visibility = if (price == "0") View.VISIBLE else View.GONE
        mBinding.b.d0.text = "$firstNumStr\n每人仅限一次"
        mBinding.b.x.visibility = if (price == "0") View.INVISIBLE else View.VISIBLE
        mBinding.b.I.visibility = if (TextUtils.isEmpty(mBinding.b.I.text)) View.GONE else View.VISIBLE
        mBinding.b.Z.text = String.format("赠送%s积分", payShopItems[0]!!.gift_points)
        mBinding.b.Z.visibility = if ("0" == payShopItems[0]!!.gift_points) View.INVISIBLE else View.VISIBLE
        // Discount text is set only when present, while its visibility depends on is_discount
        // alone.
        if (!TextUtils.isEmpty(payShopItems[0]!!.discount)) mBinding.b.B.text =
            String.format("限时%s折", payShopItems[0]!!.discount)
        mBinding.b.B.visibility = if (payShopItems[0]!!.is_discount == 0) View.GONE else View.VISIBLE
        val itemLevelOriginalPrice = payShopItems[1]!!.price_original
        if (itemLevelOriginalPrice == payShopItems[1]!!.price) {
            mBinding.b.J.text = ""
        } else {
            mBinding.b.J.text = String.format("原价 ¥ %s", itemLevelOriginalPrice)
            mBinding.b.J.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.b.J.paint.isAntiAlias = true
        }
        mBinding.b.O.text = String.format("¥%s", payShopItems[1]!!.price)
        mBinding.b.y.text = String.format("%s 天", payShopItems[1]!!.num)
        mBinding.b.t.visibility = if (payShopItems[1]!!.is_use == 0) View.VISIBLE else View.GONE
        mBinding.b.J.visibility = if (TextUtils.isEmpty(mBinding.b.J.text)) View.GONE else View.VISIBLE
        mBinding.b.a0.text = String.format("赠送%s积分", payShopItems[1]!!.gift_points)
        mBinding.b.a0.visibility = if ("0" == payShopItems[1]!!.gift_points) View.INVISIBLE else View.VISIBLE
        if (!TextUtils.isEmpty(payShopItems[1]!!.discount)) mBinding.b.C.text =
            String.format("限时%s折", payShopItems[1]!!.discount)
        mBinding.b.C.visibility = if (payShopItems[1]!!.is_discount == 0) View.GONE else View.VISIBLE
        val advancedOriginalPrice = payShopItems[2]!!.price_original
        if (advancedOriginalPrice == payShopItems[2]!!.price) {
            mBinding.b.K.text = ""
        } else {
            mBinding.b.K.text = String.format("原价 ¥ %s", advancedOriginalPrice)
            mBinding.b.K.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.b.K.paint.isAntiAlias = true
        }
        mBinding.b.P.text = String.format("¥%s", payShopItems[2]!!.price)
        mBinding.b.z.text = String.format("%s 天", payShopItems[2]!!.num)
        mBinding.b.u.visibility = if (payShopItems[2]!!.is_use == 0) View.VISIBLE else View.GONE
        mBinding.b.K.visibility = if (TextUtils.isEmpty(mBinding.b.K.text)) View.GONE else View.VISIBLE
        mBinding.b.b0.text = String.format("赠送%s积分", payShopItems[2]!!.gift_points)
        mBinding.b.b0.visibility = if ("0" == payShopItems[2]!!.gift_points) View.INVISIBLE else View.VISIBLE
        if (!TextUtils.isEmpty(payShopItems[2]!!.discount)) mBinding.b.D.text =
            String.format("限时%s折", payShopItems[2]!!.discount)
        mBinding.b.D.visibility = if (payShopItems[2]!!.is_discount == 0) View.GONE else View.VISIBLE
        // The fourth slot also hides its original price when it is free.
        if (payShopItems.size > 3) {
            val item2 = payShopItems[3]
            val freeOriginalPrice = item2!!.price_original
            val freePrice = item2.price
            if (freeOriginalPrice == freePrice) {
                mBinding.b.L.text = ""
            } else {
                mBinding.b.L.text = String.format("原价 ¥ %s", freeOriginalPrice)
                mBinding.b.L.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                mBinding.b.L.paint.isAntiAlias = true
            }
            mBinding.b.T.text = String.format("¥%s", payShopItems[3]!!.price)
            val numStr = String.format("%s 天", payShopItems[3]!!.num)
            mBinding.b.A.text = numStr
            mBinding.b.v.visibility = if (payShopItems[3]!!.is_use == 0) View.VISIBLE else View.GONE
            mBinding.b.e0.visibility = if (freePrice == "0") View.VISIBLE else View.GONE
            mBinding.b.e0.text = "$numStr\n每人仅限一次"
            mBinding.b.A.visibility = if (freePrice == "0") View.INVISIBLE else View.VISIBLE
            mBinding.b.L.visibility = if (freePrice == "0") View.GONE else View.VISIBLE
            mBinding.b.c0.text = String.format("赠送%s积分", payShopItems[3]!!.gift_points)
            mBinding.b.c0.visibility = if ("0" == payShopItems[3]!!.gift_points) View.INVISIBLE else View.VISIBLE
            if (!TextUtils.isEmpty(payShopItems[3]!!.discount)) mBinding.b.E.text =
                String.format("限时%s折", payShopItems[3]!!.discount)
            mBinding.b.E.visibility = if (payShopItems[3]!!.is_discount == 0) View.GONE else View.VISIBLE
        }
        // Every re-render resets the selection to the default slot, dropping the user's earlier
        // choice.
        defaultChoose()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first analysis load happens when the fragment is first lazily shown.
        onRefresh()
    }

    override fun onClick(view: View) {
        if (view == mBinding.b.U) {
            LoginProtocolActivity.start(requireContext())
        }

        if (view == mBinding.b.g) {
            // Repeated taps on the selected package are ignored.
            if (view == selectView) {
                return
            }
            updateChoose(1)
        }

        if (view == mBinding.b.h) {
            if (view == selectView) {
                return
            }
            updateChoose(2)
        }

        if (view == mBinding.b.i) {
            if (view == selectView) {
                return
            }
            updateChoose(3)
        }

        if (view == mBinding.b.j) {
            if (view == selectView) {
                return
            }
            updateChoose(4)
        }

        // Consent is checked inside doPay before the selected package is used.
        if (view == mBinding.b.H) {
            doPay(null)
        }


        // Each example button opens the examples screen with its own code string.
        if (view == mBinding.b.a.a) {
            MemberExamplesActivity.start(requireContext(), "5")
        }

        if (view == mBinding.b.a.b) {
            MemberExamplesActivity.start(requireContext(), "6")
        }

        if (view == mBinding.b.a.c) {
            MemberExamplesActivity.start(requireContext(), "2")
        }

        if (view == mBinding.b.a.d) {
            MemberExamplesActivity.start(requireContext(), "3")
        }

        if (view == mBinding.b.a.e) {
            MemberExamplesActivity.start(requireContext(), "4")
        }

        if (view == mBinding.b.a.f) {
            MemberExamplesActivity.start(requireContext(), "7")
        }

        if (view == mBinding.b.a.g) {
            MemberExamplesActivity.start(requireContext(), "8")
        }

        if (view == mBinding.b.a.h) {
            MemberExamplesActivity.start(requireContext(), "0")
        }

        if (view == mBinding.b.a.i) {
            MemberExamplesActivity.start(requireContext(), "1")
        }
    }


    override fun onDestroy() {
        // Unregisters the receiver from initWX so the LocalBroadcastManager no longer keeps this
        // fragment reachable.
        if (wechatPayReceiver != null) {
            LocalBroadcastManager.getInstance(BaseApp.instance)
                .unregisterReceiver(wechatPayReceiver!!)
        }
        wechatPayReceiver = null
        super.onDestroy()
    }

    /**
     * updateChoose
     * @param index 选择
     */
    private fun updateChoose(index: Int) {
        // index is 1-based, so slot 1 reads item 0; a package with is_use 0 cannot be selected,
        // and the earlier selection is kept.
        val item = arrayList!![index - 1]

        if (item.is_use == 0) {
            return
        }

        val binding = mBinding.b
        selectIndex = index

        selectPrice = item!!.price.toString()
        val price = selectPrice

        val date = item.num
        when (index) {
            1 -> selectView = binding.g
            2 -> selectView = binding.h
            3 -> selectView = binding.i
            4 -> selectView = binding.j
        }
        // Each of the four slot groups gets the selected background only when its slot number
        // equals index.
        binding.b.setBackgroundResource(if (index == 1) R.drawable.select_member_btn_bg else R.drawable.member_btn_bg)
        binding.x.setBackgroundResource(if (index == 1) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.k.setBackgroundResource(if (index == 1) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.d0.setBackgroundResource(if (index == 1) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.c.setBackgroundResource(if (index == 2) R.drawable.select_member_btn_bg else R.drawable.member_btn_bg)
        binding.y.setBackgroundResource(if (index == 2) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.l.setBackgroundResource(if (index == 2) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.d.setBackgroundResource(if (index == 3) R.drawable.select_member_btn_bg else R.drawable.member_btn_bg)
        binding.z.setBackgroundResource(if (index == 3) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.m.setBackgroundResource(if (index == 3) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.e.setBackgroundResource(if (index == 4) R.drawable.select_member_btn_bg else R.drawable.member_btn_bg)
        binding.A.setBackgroundResource(if (index == 4) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.n.setBackgroundResource(if (index == 4) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.e0.setBackgroundResource(if (index == 4) R.drawable.find_cash_select_bg else R.drawable.find_cash_default_bg)
        binding.V.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
        binding.W.visibility = if (index == 2) View.VISIBLE else View.INVISIBLE
        binding.X.visibility = if (index == 3) View.VISIBLE else View.INVISIBLE
        binding.Y.visibility = if (index == 4) View.VISIBLE else View.INVISIBLE
        binding.M.text = "$price 元"
        val u = UserManager.getUser()
        if (u != null) {
            // Preview expiry: vipLimitStr is formatted as a day, then num days are added; a base
            // on day D with num 30 shows D plus 30 days.
            var formatTime = vipLimitStr
            try {
                formatTime = DateUtils.getStringDate(vipLimitStr, "yyyy-MM-dd")
                formatTime = DateUtils.getNextDay(formatTime, date,"yyyy.MM.dd")
                binding.F.text = String.format("(支付后%s到期)", formatTime)
                // The trial label appears only when the trial is unused and the selected price is
                // exactly "0"; otherwise VIPs see the renew label and others the open label.
                if (u.is_vip == 1) {
                    if (u.is_use_free == 1) {
                        binding.H.text = "立即续费"
                    } else {
                        binding.H.text = if (selectPrice != "0") "立即续费" else "立即试用"
                    }
                } else {
                    if (u.is_use_free == 1) {
                        binding.H.text = "立即开通"
                    } else {
                        binding.H.text = if (selectPrice != "0") "立即开通" else "立即试用"
                    }
                }
            } catch (e: ParseException) {
                // A parse failure leaves the previous preview and button label unchanged.
                e.printStackTrace()
            }
        }
    }


    /**
     * Fills the single-purchase panel: the package list is set read-only and then hidden, the
     * single-purchase button gets shop[0] as its tag and a per-month price, and the icon loads at
     * original size, Int.MIN_VALUE being Glide's original-size value. Any failure, such as an
     * empty shop list or missing vinfo, is only logged.
     */
    private fun setMemberEmptyLayout(vipInfoResponse: VipInfoResponse) {
        try {
            val details = vipInfoResponse.shop
            val bind = mBinding.c.b
            bind.showType = 1
            bind.checkable = false
            bind.setSelectListener(null)
            bind.setData(details)
            mBinding.c.b.visibility = View.GONE
            val item = vipInfoResponse.shop[0] as UserPayVipBean.ShopBean
            mBinding.e.tag = item
            mBinding.e.text = String.format("%s/月", item.price)
            val options = RequestOptions().placeholder(R.drawable.vip_error).error(R.drawable.vip_error)
            Glide.with(this)
                .load(vipInfoResponse.vinfo!!.desc_icon)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(mBinding.c.a)
        } catch (e: Exception) {
            Log.e(tag, e.toString())
        }
    }


    /**
     * Re-serialises the reply to JSON so resolveData can read raw keys with JSONObject and map the
     * same text with Gson.
     */
    private fun observeMemberData(p: Any?) {
        if (p != null) {
            val s = JsonUtils.toJson(p)
            resolveData(s)
        }
    }


    /**
     * 显示比赛所需信息
     */
    private fun updateMatch(matchNum: String) {
        mBinding.i.text = String.format("最近30天会员专享比赛信息%s场", matchNum)
    }


    /**
     * Tabs are shown and both purchase panels hidden before the checks; an empty, "[]" or "null"
     * reply stops here and leaves memberBean as it was.
     */
    private fun resolveData(info: String?) {
        mBinding.h.visibility = View.VISIBLE
        mBinding.b.root.visibility = View.GONE
        mBinding.c.root.visibility = View.GONE
        if (TextUtils.isEmpty(info) || "[]" == info || "null" == info) {
            return
        }
        val obj = JSONObject(info)
        // The optional "Match" key holds the member match count, which is stored and shown.
        if (obj.has("Match")) {
            val matchCount = obj.getString("Match")
            val matchInfo = MatchInfo.newInstance()
            matchInfo.setVipMatchCount(matchCount)
            updateMatch(matchCount)
        }


        // The current tab is read before parsing so that, once bRequest is true, a reload keeps
        // the user on that tab.
        var index = mBinding.h.currentTab
        memberBean = GsonUtils.fromJson(info, MemberBean::class.java)
        if (switchVipFragment(index, bRequest)) {
            bRequest = true
            return
        }

        // 含有 Warning 时保留当前标签
        if (!obj.has("Warning")) {
            if (obj.has("PlayerValue")) {
                index = 3
            } else if (obj.has("BetFa")) {
                index = 4
            } else if (obj.has("Trade")) {
                index = 6
            } else if (obj.has("GetDiscrete")) {
                index = 5
            }
        }

        mBinding.h.setCurrentTab(index)
    }

    /**
     * Only starts the request; the reply reaches resolveData through the observer in
     * createObserve.
     */
    fun onRefresh() {
        if (matchId == -1) {
            return
        }
        mViewModel.fetchFootballAnalysisWhole(matchId)
    }

    companion object {
        private const val MATCH_ID = "matchId"

        /**
         * The id is stored in the arguments, where initView reads it.
         */
        fun newInstance(matchId: Int): HuiyuanFragment {
            val args = Bundle()
            args.putInt(MATCH_ID, matchId)
            val fragment = HuiyuanFragment()
            fragment.arguments = args
            return fragment
        }


        /** The single-purchase button: pays for the tagged package once consent is given. */
        @JvmStatic
        fun onViewClick(fragment: HuiyuanFragment, view: View) {
            if (!fragment.mBinding.g.checkConsent) return
            fragment.onPayItemClick(view)
        }

        /** The renewal link: opens the membership page once the user is logged in. */
        @JvmStatic
        fun onViewClicked(fragment: HuiyuanFragment, view: View) {
            checkLogin(fragment.requireContext()) { context -> UserMemberRenewalActivity.launch(context) }
        }
    }
}
