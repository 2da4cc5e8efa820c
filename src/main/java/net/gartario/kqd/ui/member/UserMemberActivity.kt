/*
 * Shows the membership purchase screen. A list of three or four priced plans arrives through the
 * view model's userPayVipBean, is stored in arrayList and drawn into fixed slots, and then a
 * default plan is selected. Selecting a plan (updateChoose) restyles the slots, shows the price
 * and the projected expiry, and sets the pay button text; the pay button runs doPay, which either
 * orders a free plan at once or opens RechargeTypeDialog to pick a channel. doPayOrdersRequest
 * sends the order and routes the reply by plat to WeChat pay, to Alipay, or to a direct update of
 * the cached user's vip_limit, and success paths refresh the shared user info that comes back
 * through onUserInfoUpdated.
 */
package net.gartario.kqd.ui.member

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evbevia.lib_base.BaseApp
import com.evbevia.lib_base.ext.showDialog
import starter.AppStarter
import util.DateUtils
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.data.bean.BannerBean
import net.gartario.kqd.data.bean.LoginSignBean
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.data.pay.PayResult
import net.gartario.kqd.data.pay.PayUtils
import net.gartario.kqd.databinding.ActivityUserMemberBinding
import net.gartario.kqd.ui.examples.MemberExamplesActivity
import net.gartario.kqd.ui.examples.popwidows.NewPeopleDialog
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import org.json.JSONObject
import json.JsonUtils
import vip.UserPayVipBean
import java.text.ParseException
import java.util.Date

/**
 * Implements View.OnClickListener itself, so every view registered in initListen is handled by the
 * single onClick below.
 */
class UserMemberActivity : BaseActivity<UserMemberViewModel, ActivityUserMemberBinding>(R.layout.activity_user_member),
    View.OnClickListener {
    /**
     * View of the currently selected plan, set only by updateChoose; onClick compares against it
     * so that tapping the selected plan again does nothing.
     */
    private var selectView: View? = null
    /**
     * 1-based plan position from 1 to 4, matching the argument of updateChoose; it stays 0 until
     * the first selection, and doPay reads arrayList at selectIndex - 1.
     */
    private var selectIndex: Int = 0
    /**
     * Price string of the selected plan; updateChoose compares it with "0" to choose the trial
     * wording of the pay button.
     */
    private var selectPrice: String? = null
    /**
     * Seconds-since-epoch text from which updateChoose computes the projected expiry.
     * updateUserVipLimit sets it to the current time and replaces it with the user's vip_limit
     * only while that limit is still in the future.
     */
    private var vipLimitStr: String = ""
    /**
     * Created and registered at most once, by initWX, and unregistered in onDestroy.
     */
    private var wechatPayReceiver: BroadcastReceiver? = null
    /**
     * Created lazily on the first paid checkout in doPay and reused afterwards, so its listener is
     * attached only once.
     */
    private var rechargeTypeDialog: RechargeTypeDialog? = null
    /**
     * New-user coupon id sent with every order; 0 until the new-user dialog is confirmed in
     * onUserPayVipChanged.
     */
    var coupon60Id = 0

    /**
     * Wires three sources: the plan list from this screen's view model, and the app-wide user-info
     * and login streams. Each is handled by the matching private method below.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.userPayVipBean.observe(this, Observer(::onUserPayVipChanged))
        App.appViewModel.dispatchLive.observe(this, Observer(::onUserInfoUpdated))
        App.appViewModel.loginLive.observe(this, Observer(::onLoginStateChanged))
    }

    /**
     * Listeners are attached before the first data request, and the expiry text is drawn from the
     * cached user before the plan list arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.parseColor("#2A292D")
        initListen()
        initRefreshView()

        // Fills vipLimitStr before any updateChoose call, because updateChoose reads it to compute
        // the expiry shown for a plan.
        updateUserVipLimit()

        mViewModel.fetchFootballPropVip(3)

        // Extra written by launch; an absent or null value shows no dialog.
        val tips = intent.getStringExtra(USERMEMBER_TIPS)
        if (tips != null) {
            showDialog(tips, "系统提示")
        }
        AppStarter
    }

    private fun initRefreshView() {
        // Pull-to-refresh only requests new user info; the spinner is cleared in onUserInfoUpdated
        // when dispatchLive emits.
        mBinding.p.setOnRefreshListener { App.appViewModel.refreshUserInfo() }
    }

    /**
     * Each view registered here has exactly one matching branch in onClick.
     */
    private fun initListen() {
        mBinding.P.setOnClickListener(this)
        mBinding.F.setOnClickListener(this)
        mBinding.g.setOnClickListener(this)
        mBinding.h.setOnClickListener(this)
        mBinding.i.setOnClickListener(this)
        mBinding.j.setOnClickListener(this)
        mBinding.a.a.setOnClickListener(this)
        mBinding.a.b.setOnClickListener(this)
        mBinding.a.c.setOnClickListener(this)
        mBinding.a.d.setOnClickListener(this)
        mBinding.a.e.setOnClickListener(this)
        mBinding.a.f.setOnClickListener(this)
        mBinding.a.g.setOnClickListener(this)
        mBinding.a.h.setOnClickListener(this)
        mBinding.a.i.setOnClickListener(this)
        AppStarter
    }

    /**
     * Branches are separate ifs, not an else chain, but since v is one view at most one branch
     * matches. The four plan views g, h, i and j map to positions 1 to 4 and return early when
     * already selected, so the same choice is not redrawn. The views under mBinding.a open
     * MemberExamplesActivity with a MEMBEREXAMPLETYPE string extra, and several of them pass the
     * same value "0".
     */
    override fun onClick(v: View) {
        if (v == mBinding.P) {
            startActivity(Intent(this, LoginProtocolActivity::class.java))
        }

        if (v == mBinding.g) {
            if (v == selectView) return
            updateChoose(1)
        }
        if (v == mBinding.h) {
            if (v == selectView) return
            updateChoose(2)
        }
        if (v == mBinding.i) {
            if (v == selectView) return
            updateChoose(3)
        }
        if (v == mBinding.j) {
            if (v == selectView) return
            updateChoose(4)
        }
        if (v == mBinding.F) {
            doPay()
        }
        if (v == mBinding.a.a) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "0")
            startActivity(intent)
        }
        if (v == mBinding.a.b) {
            AppStarter
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "3")
            startActivity(intent)
        }
        if (v == mBinding.a.c) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "0")
            startActivity(intent)
        }
        if (v == mBinding.a.d) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "2")
            startActivity(intent)
        }
        if (v == mBinding.a.e) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "0")
            startActivity(intent)
        }
        if (v == mBinding.a.f) {
            AppStarter
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "4")
            startActivity(intent)
        }
        if (v == mBinding.a.g) {
            AppStarter
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "5")
            startActivity(intent)
        }
        if (v == mBinding.a.h) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "0")
            startActivity(intent)
        }
        if (v == mBinding.a.i) {
            val intent = Intent(this, MemberExamplesActivity::class.java)
            intent.putExtra("MEMBEREXAMPLETYPE", "1")
            startActivity(intent)
        }
    }

    /**
     * Checks consent first, then looks up the selected plan. A price with no decimal point gets
     * ".00" appended, so "0" becomes "0.00" and "30" becomes "30.00". Only a price equal to "0.00"
     * after this step skips the channel dialog and orders directly with plat 2 and the plan's id.
     * A price already written as "0.0" stays unchanged and goes through the dialog.
     */
    private fun doPay() {
        if (!getCheckConsent()) return
        // selectIndex is 1-based, so position 1 reads the first plan.
        val vip_config = arrayList!![selectIndex - 1]
        var num = vip_config.price!!
        if (num.indexOf(".") == -1) {
            num += ".00"
        }
        if (num == "0.00") {
            doPayOrdersRequest(plat = 2, shop_id = vip_config.id!!.toInt(), vip_type = 2, coupon60Id)
        } else {
            // The dialog and its listener are built once, and later checkouts reuse both.
            if (rechargeTypeDialog == null) {
                rechargeTypeDialog = RechargeTypeDialog()
                rechargeTypeDialog!!.setBottomSheetListener(object : RechargeTypeDialog.BottomSheetListener() {
                    override fun setOnBottomSheetPay(payType: Int, shopId: Int) {
                        // Maps the dialog's payType to plat: 0 to 2, 1 to 1, 2 to 11 and 3 to 10.
                        // The shop id comes back from the dialog, as passed to showPayNum below.
                        // coupon60Id is read at click time, so a coupon confirmed after the dialog
                        // was built is still sent.
                        when (payType) {
                            0 -> {
                                //支付宝
                                doPayOrdersRequest(
                                    plat = 2, shop_id = shopId, vip_type = 2, coupon60Id
                                )
                            }
                            1 -> {
                                //微信
                                doPayOrdersRequest(
                                    plat = 1, shop_id = shopId, vip_type = 2, coupon60Id
                                )
                            }
                            2 -> {
                                doPayOrdersRequest(
                                    plat = 11, shop_id = shopId, vip_type = 2, coupon60Id
                                )
                            }
                            3 -> {
                                doPayOrdersRequest(
                                    plat = 10, shop_id = shopId, vip_type = 2, coupon60Id
                                )
                            }
                        }
                    }
                })
            }
            // showNow commits the fragment transaction synchronously, so the dialog is already
            // added when showPayNum hands it the price and plan id.
            rechargeTypeDialog!!.showNow(supportFragmentManager, "rechargeTypeDialog")
            rechargeTypeDialog!!.showPayNum(vip_config.price!!, vip_config.id!!.toInt())
        }
    }

    /**
     * When mBinding.o is not checked, shows a short toast and returns false, which stops doPay
     * before any order is sent.
     */
    private fun getCheckConsent(): Boolean {
        if (mBinding.o.isChecked) {
            return true
        } else {
            Toast.makeText(
                applicationContext, "请先勾选同意充值协议", Toast.LENGTH_SHORT
            ).show()
        }
        return false
    }

    /**
     * Plans from the latest userPayVipBean; after a free-trial order, the same list with one
     * entry's is_use set to 0. It is null until the first emission, and every method that reads it
     * uses !!, so they depend on the list having arrived.
     */
    private var arrayList: List<UserPayVipBean.PayShopItem>? = null


    /**
     * Stores the plan list before calling updatePriceLayout, because that call ends in
     * defaultChoose and updateChoose, which read arrayList rather than the argument. A null
     * emission is ignored. When new_user_coupon60 is above 0, a NewPeopleDialog is shown;
     * confirming it records the coupon id and orders at once with plat 2 and shop_id 0.
     */
    private fun onUserPayVipChanged(it: UserPayVipBean?) {
        if (it != null) {
            this.arrayList = it.shop
            updatePriceLayout(it.shop)
            updateUserInfo(it.user)
            val new_user_coupon60 = it.new_user_coupon60
            if (new_user_coupon60!!.toInt() > 0) {
                val numberDialog = NewPeopleDialog(3)
                numberDialog.show(
                    supportFragmentManager, "newPeopleDialog"
                )
                numberDialog.setSureButtonListener(object : NewPeopleDialog.OnItemClickListener {
                    override fun setOnItemClick() {
                        // Keeping the coupon in the field means later orders started from doPay
                        // carry it too.
                        coupon60Id = it.new_user_coupon60!!.toInt()
                        doPayOrdersRequest(
                            plat = 2,
                            shop_id = 0,
                            vip_type = 2,
                            coupon_id = coupon60Id
                        )
                    }
                })
            }
        }

    }

    /**
     * The bean itself is not read. The method stops the refresh spinner and redraws the expiry
     * from UserManager.user.
     */
    private fun onUserInfoUpdated(bean: UserInfoDataBean?) {
        mBinding.p.isRefreshing = false
        updateUserVipLimit()
    }

    /**
     * Selects the plan at a 1-based position, so arrayList[position - 1] must exist; a plan whose
     * is_use is 0 leaves the current selection unchanged. Each of the four slots then gets the
     * select or normal drawable, selected or unselected backgrounds and a blue or grey price
     * colour, depending on whether it is the chosen position.
     */
    private fun updateChoose(position: Int) {
        val pricebean = this.arrayList!![position - 1]
        if (pricebean.is_use == 0) {
            return
        }
        this.selectIndex = position
        this.selectPrice = pricebean.price
        val price = pricebean.price
        val num = pricebean.num
        when (position) {
            1 -> {
                selectView = mBinding.g
            }
            2 -> {
                selectView = mBinding.h
            }
            3 -> {
                selectView = mBinding.i
            }
            4 -> {
                selectView = mBinding.j
            }
        }
        // Slot 1 uses b, u, k, b0 and L, all following position 1. Slots 2 to 4 below repeat the
        // pattern with their own views, and slot 4 also has c0.
        mBinding.b.setBackgroundResource(if (position == 1) R.drawable.bg_user_member_select else R.drawable.bg_user_member_normal)

        mBinding.u.setBackgroundResource(if (position == 1) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.k.setBackgroundResource(if (position == 1) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.b0.setBackgroundResource(if (position == 1) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.L.setTextColor(
            if (position == 1) Color.parseColor("#2F54EB") else Color.parseColor("#333333")
        )

        mBinding.c.setBackgroundResource(if (position == 2) R.drawable.bg_user_member_select else R.drawable.bg_user_member_normal)

        mBinding.v.setBackgroundResource(if (position == 2) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.l.setBackgroundResource(if (position == 2) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.M.setTextColor(
            if (position == 2) Color.parseColor("#2F54EB") else Color.parseColor("#333333")
        )

        mBinding.d.setBackgroundResource(if (position == 3) R.drawable.bg_user_member_select else R.drawable.bg_user_member_normal)

        mBinding.w.setBackgroundResource(if (position == 3) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.m.setBackgroundResource(if (position == 3) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.N.setTextColor(
            if (position == 3) Color.parseColor("#2F54EB") else Color.parseColor("#333333")
        )

        mBinding.e.setBackgroundResource(if (position == 4) R.drawable.bg_user_member_select else R.drawable.bg_user_member_normal)

        mBinding.x.setBackgroundResource(if (position == 4) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.n.setBackgroundResource(if (position == 4) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        mBinding.O.setTextColor(
            if (position == 4) Color.parseColor("#2F54EB") else Color.parseColor("#333333")
        )

        mBinding.c0.setBackgroundResource(if (position == 4) R.drawable.bg_user_member_selected else R.drawable.bg_user_member_unselected)

        // Only the chosen slot's view among T, U, V and W is visible; INVISIBLE keeps the others'
        // space in the layout.
        mBinding.T.setVisibility(if (position == 1) View.VISIBLE else View.INVISIBLE)
        mBinding.U.setVisibility(if (position == 2) View.VISIBLE else View.INVISIBLE)
        mBinding.V.setVisibility(if (position == 3) View.VISIBLE else View.INVISIBLE)
        mBinding.W.setVisibility(if (position == 4) View.VISIBLE else View.INVISIBLE)

        mBinding.K.setText(
            StringBuilder().append(price).append(" 元").toString()
        )

        // Without a cached user the styling above still applies, but the expiry and button text
        // keep their previous values.
        val user = UserManager.user ?: return
        try {
            // DateUtils computes the expiry from vipLimitStr and the plan's num. The input is the
            // current membership end while that is in the future, and the current time otherwise.
            val fromDate = DateUtils.getStringDate(vipLimitStr, "yyyy-MM-dd")
            val viplimit = DateUtils.getNextDay(fromDate, num, "yyyy.MM.dd")
            mBinding.C.setText(
                String.format("(%s到期)", viplimit)
            )
            // Users with is_use_free == 1 always see the renew or open wording. Others see the
            // trial wording only when the selected price is exactly "0". For example, a non-member
            // with is_use_free 0 gets 立即试用 on a "0" plan and 立即开通 on a "98" plan.
            if (user.is_vip == 1) {
                if (user.is_use_free == 1) {
                    mBinding.F.setText("立即续费")
                } else {
                    mBinding.F.setText(
                        if (this.selectPrice != "0") ("立即续费") else "立即试用"
                    )
                }
            } else {
                if (user.is_use_free == 1) {
                    mBinding.F.setText("立即开通")
                } else {
                    mBinding.F.setText(
                        if (this.selectPrice != "0") ("立即开通") else "立即试用"
                    )
                }
            }
        } catch (e: ParseException) {
            // A parse failure only logs, and both C and the pay button keep their earlier text.
            e.printStackTrace()
        }
    }

    /**
     * Fills three fixed slots from shop[0] to shop[2], so the list needs at least three plans. A
     * fourth slot is filled only when there are more than three, and plans beyond four are not
     * drawn. Every call, including the redraws after a successful order, ends by recomputing the
     * default selection.
     */
    fun updatePriceLayout(shop: List<UserPayVipBean.PayShopItem>?) {
        mBinding.f.visibility = View.VISIBLE

        // When the original price equals the price, the text is cleared and the later isEmpty
        // check hides G. Otherwise it shows the original price struck through, for example
        // price_original "198" against price "98".
        val priceOriginal0 = shop!![0].price_original
        val price0 = shop[0].price
        if (priceOriginal0 == price0) {
            mBinding.G.text = ""
        } else {
            mBinding.G.text = String.format("原价 ¥ %s", priceOriginal0)
            // Assigning flags replaces every other paint flag, which is why anti-aliasing is
            // switched back on in the next line.
            mBinding.G.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.G.paint.isAntiAlias = true
        }
        mBinding.L.text = java.lang.StringBuilder().append("¥").append(price0).toString()
        val num0 = String.format("%s 天", shop[0].num)
        mBinding.u.text = num0
        // q is visible only when this plan's is_use is 0, the same value that makes updateChoose
        // refuse the plan.
        mBinding.q.visibility = if (shop[0].is_use == 0) View.VISIBLE else View.GONE
        // A price of exactly "0" hides the day count u, using INVISIBLE so its space stays, and
        // shows b0 instead, which holds the day count with a second line.
        mBinding.b0.visibility = if (price0 == "0") View.VISIBLE else View.GONE
        mBinding.b0.text = "$num0\n每人仅限一次"
        mBinding.u.visibility = if ("0" == price0) View.INVISIBLE else View.VISIBLE
        mBinding.G.visibility = if (mBinding.G.getText()
                .isEmpty()
        ) View.GONE else View.VISIBLE
        // The gift-points text is filled, but the view is always left INVISIBLE here.
        mBinding.X
            .text = String.format("赠送%s积分", shop[0].gift_points)
        mBinding.X.visibility = View.INVISIBLE
        // The discount text is written only when discount is non-empty; the view's visibility
        // follows is_discount alone.
        if (!TextUtils.isEmpty(shop[0].discount)) {
            mBinding.y.text = String.format("限时%s折", shop[0].discount)
        }
        mBinding.y.visibility = if (shop[0].is_discount == 0) View.GONE else View.VISIBLE

        // Slot 2 repeats slot 1's rules with its own views, without the zero-price swap.
        val priceOriginal1 = shop[1].price_original
        val price1 = shop[1].price
        if (priceOriginal1 == price1) {
            mBinding.H.text = ""
        } else {
            mBinding.H.text = String.format("原价 ¥ %s", priceOriginal1)
            mBinding.H.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.H.paint.isAntiAlias = true
        }
        mBinding.M.text = java.lang.StringBuilder().append("¥").append(shop[1].price).toString()
        mBinding.v.text = String.format("%s 天", shop[1].num)
        mBinding.r.visibility = if (shop[1].is_use == 0) View.VISIBLE else View.GONE
        mBinding.H.visibility = if (mBinding.H.getText().isEmpty()) View.GONE else View.VISIBLE
        mBinding.Y
            .text = String.format("赠送%s积分", shop[1].gift_points)
        mBinding.Y.visibility = View.INVISIBLE
        if (!TextUtils.isEmpty(shop[1].discount)) {
            mBinding.z.text = String.format("限时%s折", shop[1].discount)
        }
        mBinding.z.visibility = if (shop[1].is_discount == 0) View.GONE else View.VISIBLE

        // Slot 3 follows the same rules as slot 2.
        val priceOriginal2 = shop[2].price_original
        val price2 = shop[2].price
        if (priceOriginal2 == price2) {
            mBinding.I.text = ""
        } else {
            mBinding.I.text = String.format("原价 ¥ %s", priceOriginal2)
            mBinding.I.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.I.paint.isAntiAlias = true
        }
        mBinding.N.text = java.lang.StringBuilder().append("¥").append(shop[2].price).toString()
        mBinding.w.text = String.format("%s 天", shop[2].num)
        mBinding.s.visibility = if (shop[2].is_use == 0) View.VISIBLE else View.GONE
        mBinding.I.visibility = if (mBinding.I.getText().isEmpty()) View.GONE else View.VISIBLE
        mBinding.Z
            .text = String.format("赠送%s积分", shop[2].gift_points)
        mBinding.Z.visibility = View.INVISIBLE
        if (!TextUtils.isEmpty(shop[2].discount)) {
            mBinding.A.text = String.format("限时%s折", shop[2].discount)
        }
        mBinding.A.visibility = if (shop[2].is_discount == 0) View.GONE else View.VISIBLE

        // The fourth slot is optional. It has slot 1's zero-price swap, but it hides the
        // struck-through price J whenever the price is "0" rather than whenever J's text is empty.
        if (shop.size > 3) {
            val priceOriginal3 = shop[3].price_original
            val price3 = shop[3].price
            if (priceOriginal3 == price3) {
                mBinding.J.text = ""
            } else {
                mBinding.J.text = String.format("原价 ¥ %s", priceOriginal3)
                mBinding.J.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                mBinding.J.paint.isAntiAlias = true
            }
            mBinding.O.text = java.lang.StringBuilder().append("¥")
                .append(shop[3].price).toString()
            val num3 = String.format("%s 天", shop[3].num)
            mBinding.x.text = num3
            mBinding.t.visibility = if (shop[3].is_use == 0) View.VISIBLE else View.GONE
            mBinding.c0.setVisibility(if (price3 == "0") View.VISIBLE else View.GONE)
            mBinding.c0.setText("$num3\n每人仅限一次")
            mBinding.x.setVisibility(if ("0" == price3) View.INVISIBLE else View.VISIBLE)
            mBinding.J.setVisibility(if ("0" == price3) View.GONE else View.VISIBLE)
            mBinding.a0
                .setText(String.format("赠送%s积分", shop[3].gift_points))
            mBinding.a0.setVisibility(View.INVISIBLE)
            if (!TextUtils.isEmpty(shop[3].discount)) {
                mBinding.B.text = String.format("限时%s折", shop[3].discount)
            }
            mBinding.B.visibility = if (shop[3].is_discount == 0) View.GONE else View.VISIBLE
        }
        defaultChoose()
    }

    /**
     * A null match info leaves E unchanged; otherwise user.match is inserted into the
     * recent-matches sentence.
     */
    private fun updateUserInfo(user: UserPayVipBean.MatchInfo?) {
        if (user == null) return
        val s = "最近30天，会员专享比赛信息  %s  场"
        mBinding.E.text = String.format(s, user.match)
    }

    /**
     * First resets vipLimitStr to the current time in seconds, for example "1700000000", so a
     * missing user or an expired membership leaves updateChoose counting from now. vip_limit is
     * read as seconds: it is multiplied by 1000 and compared with System.currentTimeMillis(). Only
     * a future limit is copied into vipLimitStr and formatted as the expiry. An empty or "0" limit
     * shows the join prompt, and a past limit shows the expired message.
     */
    fun updateUserVipLimit() {
        val timestamp = Date().time
        vipLimitStr = (timestamp / 1000).toString()
        // With no cached user, D is not touched.
        val viplimit = UserManager.user?.vip_limit ?: return
        val vipColor = Color.parseColor("#FDAC3F")
        if (TextUtils.isEmpty(viplimit) || "0" == viplimit) {
            mBinding.D.text = ("开通会员享受专属特权")
        } else {
            val subtime = System.currentTimeMillis()
            // Example: vip_limit "1700000000" becomes 1,700,000,000,000 ms, and the branch depends
            // on whether that exceeds the current millisecond clock.
            val viptime = viplimit.toLong() * 1000
            val formatviplimit = if (viptime > subtime) {
                vipLimitStr = viplimit
                try {
                    val fromDate = DateUtils.getStringDate(viplimit, "yyyy.MM.dd")
                    String.format("您的会员将在%s到期", fromDate)
                } catch (e: ParseException) {
                    // On a parse failure the branch yields "", so D is shown empty.
                    e.printStackTrace()
                    ""
                }
            } else {
                val noviplimitColor = Color.parseColor("#C1C1C1")
                "您的会员已过期"
            }
            mBinding.D.text = (formatviplimit)
        }
    }

    /**
     * The receiver is registered on the application-wide LocalBroadcastManager, which would
     * otherwise keep a reference to this activity after it is destroyed. It is removed before
     * super.onDestroy().
     */
    override fun onDestroy() {
        if (wechatPayReceiver !== null) {
            LocalBroadcastManager.getInstance(BaseApp.instance)
                .unregisterReceiver(wechatPayReceiver!!)
            wechatPayReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Inside the callback, it is the pay alert config returned by fetchPayAlertConfig, not the
     * login Boolean. When is_use_renew is 0 or absent, a banner dialog is built from the first
     * list entry and shown only when is_open is above 0. Any other value shows NewPeopleDialog(2).
     */
    private fun onLoginStateChanged(it: Boolean?) {
        App.appViewModel.fetchPayAlertConfig {
            //回调成功
            val obj = JSONObject(JsonUtils.toJson(it))
            val count: Int
            if (obj.has("is_use_renew")) {
                count = obj.getInt("is_use_renew")
            } else {
                count = 0
            }
            var numberDialog: NewPeopleDialog? = null
            if (count == 0) {
                val bean: LoginSignBean.CfgAlertMulitBean.MatchBean =
                    JsonUtils.fromJson(
                        JsonUtils.toJson(it),
                        LoginSignBean.CfgAlertMulitBean.MatchBean::class.java
                    )
                // bean.list needs at least one entry, and that entry is cast to BannerBean.
                val banner = bean.list[0] as BannerBean
                numberDialog = if (bean.is_open > 0) {
                    NewPeopleDialog(false, banner)
                } else {
                    null
                }
            } else {
                numberDialog = NewPeopleDialog(2)
            }
            // Nothing is shown when numberDialog stayed null.
            numberDialog?.also { dialog ->
                dialog.show(
                    supportFragmentManager, "newPeopleDialog"
                )
            }
        }
    }

    /**
     * Picks the initial plan position. With no cached user it is 4. With is_use_free == 1 it is 4
     * when plan 4's price is not "0", else 3. Otherwise, when plan 4 is paid it is 1 if plan 1 is
     * free and 4 if not, and when plan 4 is free it is 4. Example: is_use_free 0, plan 1 at "0"
     * and plan 4 at "98" starts on 1. Any cached user makes it read arrayList[3], so that case
     * needs four plans.
     */
    private fun defaultChoose() {
        val select = if (UserManager.user == null) {
            4
        } else {
            if (UserManager.user!!.is_use_free == 1) {
                if (arrayList!![3].price != "0") {
                    arrayList!![0].price != "0"
                    4
                } else {
                    3
                }
            } else {
                if (arrayList!![3].price != "0") {
                    if (arrayList!![0].price == "0") {
                        1
                    } else {
                        4
                    }
                } else {
                    4
                }
            }
        }
        updateChoose(select)
    }

    /**
     * Sends an order and handles the server's reply by plat. A Double reply goes through toInt, so
     * 1700000000.0 becomes "1700000000"; any other reply becomes its JSON text. A null reply does
     * nothing. plat 1 starts WeChat pay and plat 4 starts wxClpay. plat 2 and the else branch,
     * which takes 10 and 11 from doPay, treat a 10-character reply as a new vip_limit.
     */
    private fun doPayOrdersRequest(plat: Int, shop_id: Int, vip_type: Int, coupon_id: Int) {
        mViewModel.fetchAppPayOrders(plat, shop_id, vip_type, coupon_id) {
            //回调成功
            val codenum = it
            if (codenum != null) {
                var codestr = JsonUtils.toJson(codenum)
                if (codenum is Double) {
                    codestr = codenum.toInt().toString()
                }

                when (plat) {
                    1 -> {
                        //微信
                        onStartWeiChatpay(codestr)
                    }
                    2 -> {
                        // A 10-character reply is stored as vip_limit, in the seconds format that
                        // updateUserVipLimit reads. A reply of any other length is passed to
                        // onStartAlipay as its raw toString().
                        if (codestr.length == 10) {
                            //开通会员
                            if (UserManager.user != null) {
                                UserManager.user?.vip_limit = codestr
                                UserManager.user?.is_vip = 1
                                UserManager.user?.is_use_free = 1

                                // Marks only the first plan priced "0" as is_use 0. The redraw
                                // below then shows that slot's is_use view, and updateChoose no
                                // longer accepts the plan.
                                for (i in arrayList!!.indices) {
                                    val vipitem = arrayList!![i]
                                    if (vipitem.price == "0") {
                                        vipitem.is_use = 0
                                        break
                                    }
                                }
                                // The cached user is changed in place first, so updateUserVipLimit
                                // and the defaultChoose inside updatePriceLayout see the new limit
                                // and is_use_free 1 before the server refresh lands.
                                updateUserVipLimit()
                                updatePriceLayout(arrayList)
                                showDialog("会员免费试用福利领取成功", "系统提示")
                                App.appViewModel.refreshUserInfo()
                            }
                        } else {
                            //支付宝
                            onStartAlipay(codenum.toString())
                        }
                    }
                    4 -> {
                        onStartWeiChatCLpay(codestr)
                    }
                    else -> {
                        // Same 10-character rule, but without setting is_use_free or marking a
                        // free plan; user info is refreshed either way.
                        if (codestr.length == 10) {
                            if (UserManager.user != null) {
                                UserManager.user?.vip_limit = codestr
                                UserManager.user?.is_vip = 1
                                updateUserVipLimit()
                                updatePriceLayout(arrayList)
                            }
                            App.appViewModel
                                .refreshUserInfo()

                        } else {
                            App.appViewModel
                                .refreshUserInfo()
                        }
                    }
                }
            }
            // codenum is the lambda's result, returned to fetchAppPayOrders.
            codenum
        }
    }

    /**
     * Confirms an Alipay result string with the server. The reply, converted as in
     * doPayOrdersRequest, is stored as the user's vip_limit without a length check.
     * updateChoose(selectIndex) then recomputes the expiry and button text for the still-selected
     * plan. Nothing happens for a null reply or when no user is cached.
     */
    private fun doPayDoAlipayRequest(orderstr: String) {
        mViewModel.fetchAppPayDoAlipay(orderstr) {
            //回调成功
            val codenum = it
            if (codenum != null) {
                var codestr = JsonUtils.toJson(codenum)
                if (codenum is Double) {
                    codestr = codenum.toInt().toString()
                }
                if (UserManager.user != null) {
                    UserManager.user?.vip_limit = codestr
                    UserManager.user?.is_vip = 1
                    updateUserVipLimit()
                    updateChoose(selectIndex)
                    showDialog(
                        "会员充值成功", "系统提示"
                    )
                    App.appViewModel
                        .refreshUserInfo()
                }
            }
            codenum
        }
    }

    /**
     * Registers only once, so repeated WeChat payments share one receiver. Only a code extra equal
     * to "0" gets a reaction: a success dialog whose confirm refreshes user info. Empty or other
     * codes are ignored without feedback.
     */
    private fun initWX() {
        if (wechatPayReceiver == null) {
            wechatPayReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val info = intent.getStringExtra("code")
                    if (TextUtils.isEmpty(info)) {
                        return
                    }
                    if ("0" == info) {
                        //支付成功
                        this@UserMemberActivity.showDialog(
                            "会员充值成功",
                            "系统提示",
                            "确定",
                            {
                                App.appViewModel
                                    .refreshUserInfo()
                            }
                        )
                    }
                }
            }
            val filter = IntentFilter()
            // The result broadcast must carry this exact action and be sent through the
            // application's LocalBroadcastManager to reach this receiver.
            filter.addAction("net.gartario.kqd.weixinpay.RECEIVER_ACTION")
            LocalBroadcastManager.getInstance(BaseApp.instance)
                .registerReceiver(wechatPayReceiver!!, filter)
        }
    }

    /**
     * initWX runs before the payment starts, so the receiver is already registered when the result
     * broadcast arrives.
     */
    fun onStartWeiChatpay(prepayId: String) {
        initWX()
        PayUtils.wxpay(this, prepayId)
    }

    /**
     * Follows the same order as onStartWeiChatpay but calls PayUtils.wxClpay; doPayOrdersRequest
     * uses it for plat 4 replies.
     */
    fun onStartWeiChatCLpay(orderString: String) {
        initWX()
        PayUtils.wxClpay(this, orderString)
    }


    /**
     * PayResult splits the result into a status and a result string. Statuses "9000", "8000" and
     * "6004" all forward a non-empty result to doPayDoAlipayRequest for confirmation; they differ
     * only in the toast shown for an empty result. Every other status shows a failure toast. The
     * toasts use BaseApp.instance as context, not this activity.
     */
    fun onStartAlipay(orderString: String?) {
        //支付宝
        PayUtils.aliPay(this, orderString, object : PayUtils.OrderListener {
            override fun onPayResult(payResult: String) {
                var payr = PayResult(payResult)

                val resultStatus: String = payr.getResultStatus()
                val orderstr: String = payr.getResult()

                when (resultStatus) {
                    "9000" -> {
                        //支付成功
                        if (!TextUtils.isEmpty(orderstr)) {
                            doPayDoAlipayRequest(orderstr)
                        } else {
                            Toast.makeText(BaseApp.instance, "支付结果为空，请联系客服", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "8000" -> {
                        if (!TextUtils.isEmpty(orderstr)) {
                            doPayDoAlipayRequest(orderstr)
                        } else {
                            Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "6004" -> {
                        if (!TextUtils.isEmpty(orderstr)) {
                            doPayDoAlipayRequest(orderstr)
                        } else {
                            Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        Toast.makeText(BaseApp.instance, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }


    companion object {
        /**
         * tips may be null; initView shows a dialog only when the extra is non-null.
         */
        fun launch(context: Context, tips: String? = null) {
            val intent = Intent(context, UserMemberActivity::class.java)
            intent.putExtra(USERMEMBER_TIPS,tips)
            context.startActivity(intent)
        }

        private const val USERMEMBER_TIPS = "USERMEMBER_TIPS"

        /**
         * Pull-to-refresh, for BasketLiveHelper: reloads the user, whose update ends the refresh.
         */
        @JvmStatic
        fun onRefreshTriggered() {
            App.appViewModel.refreshUserInfo()
        }

        /**
         * Lets code outside the class call the private onUserInfoUpdated on a given activity
         * instance.
         */
        fun onUserInfoUpdated(target: UserMemberActivity, bean: UserInfoDataBean?) {
            target.onUserInfoUpdated(bean)
        }
    }

}
