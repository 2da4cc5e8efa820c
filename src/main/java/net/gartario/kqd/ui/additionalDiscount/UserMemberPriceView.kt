/*
 * Renders up to four purchasable membership price tiers from a list of PayShopItem, lets the user
 * pick one, and hands the picked item to a listener once login and agreement consent are
 * confirmed. bindItems fills the tier cards and picks an initial tier, then calls selectTier,
 * which highlights that card and sets the total price, expiry label and action button text.
 * refreshTimestamp sets the start time used for that expiry label, so it must run before
 * selectTier; refresh runs both in that order. Taps route through onClick into selectTier or the
 * open-membership callback, and a countdown header is shown by startCountdown and showCountdown.
 */
package net.gartario.kqd.ui.additionalDiscount

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.evbevia.lib_base.BaseApp
import ui.countdown.MemberPriceCountdownTimer
import net.gartario.kqd.R
import net.gartario.kqd.data.bean.UserInfoDataBean
import net.gartario.kqd.data.local.UserManager
import net.gartario.kqd.databinding.LayoutUserMemberPriceBinding
import net.gartario.kqd.ui.login.LoginActivity
import net.gartario.kqd.ui.login.other.LoginProtocolActivity
import vip.UserPayVipBean.PayShopItem
import util.DateUtils
import java.text.ParseException
import java.util.Date

/**
 * Two-argument constructor, the one used when the view is inflated from XML; the init block below
 * inflates and attaches the layout.
 */
class UserMemberPriceView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    private val mContext: Context = context

    private lateinit var mBinding: LayoutUserMemberPriceBinding

    /**
     * The tier card currently highlighted; onClick compares taps against it to ignore re-selecting
     * the same card.
     */
    private var selectedTab: RelativeLayout? = null
    /**
     * Stays 0 until selectTier first runs, so anything indexing items with selectedTier - 1 needs
     * a prior selection.
     */
    private var selectedTier = 0 // 1、2、3、4
    private var selectedPrice: String? = null
    /**
     * Returns true only when the agreement checkbox is ticked; otherwise shows a toast asking the
     * user to tick it and returns false.
     */
    private fun getCheckConsent(): Boolean {
        if (mBinding.cbAgreement.isChecked) {
            return true
        } else {
            Toast.makeText(BaseApp.instance, "请先勾选同意充值协议", Toast.LENGTH_SHORT).show()
            return false
        }
    }

    /**
     * Epoch seconds as a string: the current time, or the vip_limit when that is later (see
     * refreshTimestamp). selectTier turns it into the start date of the expiry label.
     */
    private var timestamp: String? = null
    /**
     * Read by selectTier and onClick by 1-based tier index; bindItems needs at least three
     * entries, and a fourth enables tier 4.
     */
    var items: List<PayShopItem>? = null //接口返回的档位数据
    private var openRenewListener: OnOpenRenewListener? = null  //开通vip的监听
    /**
     * Created once by startCountdown and reused afterwards; cancelled but not cleared on detach.
     */
    private var countDownTimer: MemberPriceCountdownTimer? = null

    //显示倒计时
    fun showCountdown(daoCountdown: Long) {
        // Splits a count of seconds into hours, minutes and seconds, e.g. 3725 gives 1 h, 2 min, 5
        // s, shown as "01", "02", "05". The Long is truncated to Int first.
        var hour = 0
        var minute = 0
        var second = daoCountdown.toInt()
        if (second >= 60) {
            minute = second / 60 //取整
            second %= 60 //取余
        }
        if (minute >= 60) {
            hour = minute / 60
            minute %= 60
        }
        val hs = if (hour >= 10) hour.toString() + "" else "0$hour"
        val ms = if (minute >= 10) minute.toString() + "" else "0$minute"
        val ss = if (second >= 10) second.toString() + "" else "0$second"
        // Zero hides the countdown entirely; 100 hours or more gives a three-character hour
        // string, e.g. 360000 s gives "100", and the block is made invisible while still keeping
        // its space.
        if (daoCountdown != 0L) {
            if (hs.length > 2) mBinding.layoutCountdown.visibility = INVISIBLE else mBinding.layoutCountdown.visibility = VISIBLE
            mBinding.tvHour.text = hs
            mBinding.tvMinute.text = ms
            mBinding.tvSecond.text = ss
        } else {
            mBinding.layoutCountdown.visibility = GONE
        }
    }

    /**
     * Tier that bindItems selects when no other rule applies; bindItems overwrites it with the
     * last tier whose id equals selectedId.
     */
    var defaultTier: Int = 2

    //选择档位
    fun selectTier(tier: Int) {
        // Tier is 1-based; items must be non-null and hold at least tier entries, or this throws.
        val payShopItem = items!![tier - 1]
        val isUse = payShopItem.is_use
        selectedTier = tier
        selectedPrice = payShopItem.`price`
        mBinding.tvSelectTip.visibility = GONE
        mBinding.tvTotalLabel.text = "合计支付:¥ "
        val num = payShopItem.`num`
        if (tier == 1) {
            selectedTab = mBinding.rlTier1
        } else if (tier == 2) {
            selectedTab = mBinding.rlTier2
        } else if (tier == 3) {
            selectedTab = mBinding.rlTier3
        } else if (tier == 4) {
            selectedTab = mBinding.rlTier4
        }
        // Each card gets the highlighted drawable and text colour only when its number equals
        // tier, so exactly one card looks selected. The free-trial badge is restyled only on cards
        // 1 and 4.
        mBinding.bgTier1.setBackgroundResource(if (tier == 1) R.drawable.shape_main_normal else R.drawable.shape_main_normal_default)
        mBinding.viewTierBorder1.setBackgroundResource(if (tier == 1) R.drawable.layer_round_round6_2f54eb else R.drawable.layer_round_round6_f5f5f5)
        mBinding.tvFreeTrial1.setBackgroundResource(if (tier == 1) R.drawable.layer_round_round6_2f54eb else R.drawable.layer_round_round6_f5f5f5)
        mBinding.tvPrice1.setTextColor(if (tier == 1) Color.parseColor("#2F54EB") else Color.parseColor("#333333"))
        mBinding.bgTier2.setBackgroundResource(if (tier == 2) R.drawable.shape_main_normal else R.drawable.shape_main_normal_default)
        mBinding.viewTierBorder2.setBackgroundResource(if (tier == 2) R.drawable.layer_round_round6_2f54eb else R.drawable.layer_round_round6_f5f5f5)
        mBinding.tvPrice2.setTextColor(if (tier == 2) Color.parseColor("#2F54EB") else Color.parseColor("#333333"))
        mBinding.bgTier3.setBackgroundResource(if (tier == 3) R.drawable.shape_main_normal else R.drawable.shape_main_normal_default)
        mBinding.viewTierBorder3.setBackgroundResource(if (tier == 3) R.drawable.layer_round_round6_2f54eb else R.drawable.layer_round_round6_f5f5f5)
        mBinding.tvPrice3.setTextColor(if (tier == 3) Color.parseColor("#2F54EB") else Color.parseColor("#333333"))
        mBinding.bgTier4.setBackgroundResource(if (tier == 4) R.drawable.shape_main_normal else R.drawable.shape_main_normal_default)
        mBinding.viewTierBorder4.setBackgroundResource(if (tier == 4) R.drawable.layer_round_round6_2f54eb else R.drawable.layer_round_round6_f5f5f5)
        mBinding.tvPrice4.setTextColor(if (tier == 4) Color.parseColor("#2F54EB") else Color.parseColor("#333333"))
        mBinding.tvFreeTrial4.setBackgroundResource(if (tier == 4) R.drawable.layer_round_round6_2f54eb else R.drawable.layer_round_round6_f5f5f5)
        mBinding.ivSelected1.visibility = if (tier == 1) VISIBLE else INVISIBLE
        mBinding.ivSelected2.visibility = if (tier == 2) VISIBLE else INVISIBLE
        mBinding.ivSelected3.visibility = if (tier == 3) VISIBLE else INVISIBLE
        mBinding.ivSelected4.visibility = if (tier == 4) VISIBLE else INVISIBLE
        mBinding.tvTotalPrice.text = selectedPrice //价格
        val userInfoDataBean: UserInfoDataBean? = getUserInfoDataBean()
        if (userInfoDataBean != null) {
            // 试用 充值 续费
            var type = "立即开通"
            try {
                // The expiry label is DateUtils.getNextDay applied to the start date and the
                // item's num.
                val startTime = DateUtils.getStringDate(timestamp, "yyyy-MM-dd")
                val next = DateUtils.getNextDay(startTime, num, "yyyy.MM.dd")
                mBinding.tvVipUntil.text = String.format("(尊享至%s)", next)
                // Members get the renew label unless they have never used the free trial and this
                // tier costs "0", in which case they get the trial label. Non-members get the
                // trial label only for an unused trial on a "0" tier, and keep the open label
                // otherwise.
                if (userInfoDataBean.`is_vip` == 1) {    //是vip
                    type = if (userInfoDataBean.`is_use_free` == 1 || selectedPrice != "0") "立即续费" else "立即试用"
                } else if (userInfoDataBean.`is_use_free` != 1 && selectedPrice == "0") {    //不是vip，是否使用过试用 1是 0否
                    type = "立即试用"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                // A date parse failure leaves the button with empty text instead of a label.
                type = ""
            }
            mBinding.tvOpenVip.text = type
        } else {
            mBinding.tvOpenVip.text = "立即开通"
            mBinding.tvVipUntil.visibility = INVISIBLE
        }
        if (!showLimit) {
            mBinding.tvVipUntil.visibility = View.GONE
        } else {
            mBinding.tvVipUntil.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新界面
     */
    fun refresh() {
        // Recomputes the start time before rebinding, so the expiry label shown by selectTier uses
        // the fresh value.
        refreshTimestamp()
        bindItems(items)
    }

    fun bindItems(items: List<PayShopItem>?) {
        // A null list only hides the price area and keeps the previous items unchanged.
        if (items == null) {
            mBinding.layoutPriceContainer?.visibility = View.GONE
            return
        }
        // An empty date always takes the hide branch of startCountdown, so binding hides the
        // countdown header.
        startCountdown("")
        this.items = items
        mBinding.layoutPriceContainer?.visibility = View.VISIBLE
        mBinding.layoutPriceList?.visibility = View.VISIBLE
        //档位 档位1
        var priceOriginal = items[0].`price_original`
        var price = items[0].`price`
        // Prices are compared as strings; only a differing original price is shown, struck
        // through.
        if (priceOriginal == price) {
            mBinding.tvOriginalPrice1 .setText("")
        } else {
            mBinding.tvOriginalPrice1 .text = String.format("原价 ¥ %s", priceOriginal)
            mBinding.tvOriginalPrice1 .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            mBinding.tvOriginalPrice1 .getPaint().setAntiAlias(true)
        }
        mBinding.tvPrice1.text = String.format("¥%s", items[0].`price`)
        mBinding.tvPrice1.text = String.format("¥%s", items[0].`price`)
        var num = String.format("%s 天", items[0].`num`)
        mBinding.tvDays1.text = num
        // The limit badge appears only when showLimit is on and is_use is 0.
        mBinding.tvLimit1.visibility = if (showLimit) if (items[0].is_use == 0) View.VISIBLE else View.GONE else View.GONE
        // A price of exactly "0" marks the free-trial tier: the badge shows the day count plus the
        // once-per-person note, and the day label turns INVISIBLE so the card layout keeps its
        // height.
        mBinding.tvFreeTrial1.visibility = if (price == "0") View.VISIBLE else View.GONE
        mBinding.tvFreeTrial1.text = "$num\n每人仅限一次"
        mBinding.tvDays1.visibility = if (price == "0") View.INVISIBLE else View.VISIBLE
        mBinding.tvOriginalPrice1
            .setVisibility(if (TextUtils.isEmpty(mBinding.tvOriginalPrice1 .text)) View.GONE else View.VISIBLE)
        mBinding.tvGiftPoints1.text = String.format("+%s积分", items[0].`gift_points`)
        mBinding.tvGiftPoints1.visibility = if ("0" == items[0].`gift_points`) View.INVISIBLE else View.VISIBLE
        mBinding.tvDiscount1.text = String.format("限时%s折", items[0].`discount`)
        mBinding.tvDiscount1.visibility = if (items[0].`is_discount` == 0) View.GONE else View.VISIBLE
        // Matching a preset selectedId overrides the default selection; checked for each tier in
        // turn, so the last match wins.
        if (selectedId == items[0].`id`) {
            defaultTier = 1
        }

        //档位2
        priceOriginal = items[1].`price_original`
        price = items[1].`price`
        if (priceOriginal == price) {
            mBinding.tvOriginalPrice2 .setText("")
        } else {
            mBinding.tvOriginalPrice2 .text = String.format("原价 ¥ %s", priceOriginal)
            mBinding.tvOriginalPrice2 .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            mBinding.tvOriginalPrice2 .getPaint().setAntiAlias(true)
        }
        mBinding.tvPrice2.text = String.format("¥%s", items[1].`price`)
        mBinding.tvDays2.text = String.format("%s 天", items[1].`num`)
        mBinding.tvLimit2.visibility =
            if (showLimit) if (items[1].is_use == 0) View.VISIBLE else View.GONE else View.GONE
        mBinding.tvOriginalPrice2.visibility = if (TextUtils.isEmpty(mBinding.tvOriginalPrice2.text)) View.GONE else View.VISIBLE
        mBinding.tvGiftPoints2.text = String.format("+%s积分", items[1].`gift_points`)
        mBinding.tvGiftPoints2.visibility = if ("0" == items[1].`gift_points`) View.INVISIBLE else View.VISIBLE
        mBinding.tvDiscount2.text = String.format("限时%s折", items[1].`discount`)
        mBinding.tvDiscount2.visibility = if (items[1].`is_discount` == 0) View.GONE else View.VISIBLE
        if (selectedId == items[1].`id`) {
            defaultTier = 2
        }

        //档位3
        priceOriginal = items[2].`price_original`
        price = items[2].`price`
        if (priceOriginal == price) {
            mBinding.tvOriginalPrice3 .setText("")
        } else {
            mBinding.tvOriginalPrice3 .text = String.format("原价 ¥ %s", priceOriginal)
            mBinding.tvOriginalPrice3 .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            mBinding.tvOriginalPrice3 .getPaint().setAntiAlias(true)
        }
        mBinding.tvPrice3.text = String.format("¥%s", items[2].`price`)
        mBinding.tvDays3.text = String.format("%s 天", items[2].`num`)
        mBinding.tvLimit3.visibility =
            if (showLimit) if (items[2].is_use == 0) View.VISIBLE else View.GONE else View.GONE
        mBinding.tvOriginalPrice3.visibility = if (TextUtils.isEmpty(mBinding.tvOriginalPrice3.text)) View.GONE else View.VISIBLE
        mBinding.tvGiftPoints3.text = String.format("+%s积分", items[2].`gift_points`)
        mBinding.tvGiftPoints3.visibility = if ("0" == items[2].`gift_points`) View.INVISIBLE else View.VISIBLE
        mBinding.tvDiscount3.text = String.format("限时%s折", items[2].`discount`)
        mBinding.tvDiscount3.visibility =
            if (items[2].`is_discount` == 0) View.GONE else View.VISIBLE
        if (selectedId == items[2].`id`) {
            defaultTier = 3
        }

        //档位4
        mBinding.rlTier4.visibility = if (items.size > 3) VISIBLE else GONE
        val params = mBinding.rlTier3.layoutParams as ConstraintLayout.LayoutParams
        params.rightMargin = if (items.size > 3) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                context.resources.displayMetrics
            ).toInt()
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                context.resources.displayMetrics
            ).toInt()
        }

        if (items.size > 3) {
            priceOriginal = items[3].`price_original`
            price = items[3].`price`
            if (priceOriginal == price) {
                mBinding.tvOriginalPrice4 .setText("")
            } else {
                mBinding.tvOriginalPrice4 .text = String.format("原价 ¥ %s", priceOriginal)
                mBinding.tvOriginalPrice4 .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                mBinding.tvOriginalPrice4 .getPaint().setAntiAlias(true)
            }
            mBinding.tvPrice4.text = String.format("¥%s", items[3].`price`)
            num = String.format("%s 天", items[3].`num`)
            mBinding.tvDays4.text = num
            mBinding.tvLimit4.visibility =
                if (showLimit) if (items[3].is_use == 0) View.VISIBLE else View.GONE else View.GONE
            mBinding.tvFreeTrial4.visibility = if (price == "0") View.VISIBLE else View.GONE
            mBinding.tvFreeTrial4.text = "$num\n每人仅限一次"
            mBinding.tvDays4.visibility = if (price == "0") View.INVISIBLE else View.VISIBLE
            // Unlike tiers 1 to 3, the original price here is hidden only when the price is "0",
            // not when its text is empty.
            mBinding.tvOriginalPrice4
                .visibility = if (price == "0") View.GONE else View.VISIBLE
            mBinding.tvGiftPoints4.text = String.format("+%s积分", items[3].`gift_points`)
            mBinding.tvGiftPoints4.visibility =
                if ("0" == items[3].`gift_points`) View.INVISIBLE else View.VISIBLE
            mBinding.tvDiscount4.text = String.format("限时%s折", items[3].`discount`)
            mBinding.tvDiscount4.visibility = if (items[3].`is_discount` == 0) View.GONE else View.VISIBLE
            if (selectedId == items[3].`id`) {
                defaultTier = 4
            }
        }

        //---------------选中逻辑--------------------------
        var selectTier = defaultTier
        val userInfoDataBean: UserInfoDataBean? = getUserInfoDataBean()
        // Auto-selection applies only to a logged-in user with showLimit on. It reads items[3], so
        // this branch needs four items. For example, with is_use_free 1 and tier 4 priced "0",
        // tier 3 is chosen; if tier 1 is priced "0" and tier 4 is not, tier 4 is chosen. With
        // is_use_free not 1, a free tier 4 or a free tier 1 is chosen itself; otherwise
        // defaultTier is used.
        if (userInfoDataBean != null && showLimit) {
            selectTier = if (userInfoDataBean.`is_use_free` == 1) { // 是否使用过试用 1是 0否
                if (items[3].`price` == "0") {
                    3
                } else if (items[0].`price` != "0") {   //是否开启试用
                    defaultTier
                } else {
                    4
                }
            } else {
                if (items[3].`price` == "0") {
                    4
                } else if (items[0].`price` != "0") {   //是否开启试用
                    defaultTier
                } else {
                    1
                }
            }
        }
        // Always runs, so every successful bind ends with a highlighted tier and an updated total.
        selectTier(selectTier)
    }

    /**
     * Compared with item ids in bindItems to preset defaultTier; starts empty.
     */
    private var selectedId: String = ""

    //开始倒计时
    fun startCountdown(date: String?) {
        // date is an end time in epoch seconds as a decimal string; null or empty hides the
        // countdown instead.
        if (!TextUtils.isEmpty(date)) {
            mBinding.layoutCountdown.visibility = View.VISIBLE
            val currentTime = System.currentTimeMillis()
            // Remaining milliseconds, e.g. an end time 3600 s from now gives 3,600,000; a
            // non-numeric string throws NumberFormatException.
            val countDownMillis = date!!.toLong() * 1000 - currentTime
            // Only the first call creates the timer, so later calls restart the existing timer
            // with its original duration rather than the new one.
            if (countDownTimer == null) {
                countDownTimer = MemberPriceCountdownTimer(countDownMillis, this)
            }
            countDownTimer !!.start()
        } else {
            mBinding.layoutCountdown?.visibility = View.GONE
        }
    }

    init {
        // Inflates the layout straight into this LinearLayout, so mBinding is ready before any
        // other method uses it.
        mBinding = LayoutUserMemberPriceBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.tvAgreement .setOnClickListener(this)
        mBinding.tvOpenVip .setOnClickListener(this)
        mBinding.rlTier1.setOnClickListener(this)
        mBinding.rlTier2.setOnClickListener(this)
        mBinding.rlTier3.setOnClickListener(this)
        mBinding.rlTier4.setOnClickListener(this)
        // The two masks have no branch in onClick, so taps on them are consumed with no action.
        mBinding.layoutClickMask.setOnClickListener(this)
        mBinding.viewClickMask.setOnClickListener(this)
        refreshTimestamp()
    }

    /**
     * 刷新该控件的交互状态，主要是时间
     */
    fun refreshTimestamp() {
        // Current time in epoch seconds, the default start for the expiry label.
        timestamp = (Date().time / 1000).toString()
        val config: UserInfoDataBean? = getUserInfoDataBean()
        if (config != null) {
            val vipLimit = config!!.`vip_limit`
            // A vip_limit that is empty or "0" keeps the current time.
            if (!TextUtils.isEmpty(vipLimit) && "0" != vipLimit) {
                val current = Date().time
                var vipLimitDate: Long? = null
                if (vipLimit != null) {
                    vipLimitDate = vipLimit.toLong() * 1000
                }
                if (vipLimitDate != null) {
                    // Only a future vip_limit replaces the start, so a new purchase's days count
                    // from the end of the current membership.
                    if (vipLimitDate > current) {
                        timestamp = vipLimit
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown when the view leaves the window; the timer object is kept for reuse
        // by startCountdown.
        if (countDownTimer != null) {
            countDownTimer !!.cancel()
        }
    }

    override fun onClick(v: View) {
        // Independent if checks: a view matches at most one branch, and re-tapping the selected
        // card returns early without redrawing.
        if (v === mBinding.tvAgreement) {
            LoginProtocolActivity.start(mContext) // 协议。。。。。。
        }
        if (v === mBinding.rlTier1) {
            if (v === selectedTab) {
                return
            }
            selectTier(1)
        }
        if (v === mBinding.rlTier2) {
            if (v === selectedTab) {
                return
            }
            selectTier(2)
        }
        if (v === mBinding.rlTier3) {
            if (v === selectedTab) {
                return
            }
            selectTier(3)
        }
        if (v === mBinding.rlTier4) {
            if (v === selectedTab) {
                return
            }
            selectTier(4)
        }

        if (v === mBinding.tvOpenVip) {
            val userInfoDataBean = getUserInfoDataBean()
            // Treats a missing user or an empty phone as logged out, prompts, opens the login
            // screen and stops.
            if (userInfoDataBean == null || TextUtils.isEmpty(userInfoDataBean.`phone`)) {
                Toast.makeText(BaseApp.instance, "请先登录", Toast.LENGTH_SHORT).show()
                LoginActivity.start(mContext, 0)
                return
            }
            // Consent is checked only after login, so logged-out users see the login prompt
            // instead of the agreement toast.
            if (!getCheckConsent()) return
            if (openRenewListener != null) {
                // Passes the currently selected item; requires items to be set and selectTier to
                // have run, otherwise the index is -1 or out of range.
                val payShopItem = items!![selectedTier - 1]
                openRenewListener !!.setOnOpenRenew(payShopItem)
            }
        }
    }

    /**
     * 设置开通VIP监听
     */
    fun setOnOpenRenewListener(openVipListener: OnOpenRenewListener?) {
        this.openRenewListener = openVipListener
    }

    /**
     * Gates the limit badges, the expiry label and bindItems' auto-selection; a change takes
     * effect only at the next bindItems or selectTier.
     */
    var showLimit: Boolean = true

    /**
     * Receives the chosen PayShopItem when the user taps the open button after passing the login
     * and consent checks.
     */
    interface OnOpenRenewListener {
        fun setOnOpenRenew(item: PayShopItem)
    }

    /**
     * 获取当前登录的用户信息，未登录时为 null
     */
    private fun getUserInfoDataBean(): UserInfoDataBean? {
        // The view reads user state fresh on every call instead of caching it, so login changes
        // show up on the next refresh or tap.
        return UserManager.getUser();
    }

    /**
     * Exposes the inflated binding so callers can reach child views directly.
     */
    val userMemberPriceBinding: LayoutUserMemberPriceBinding
        get() = mBinding
}
