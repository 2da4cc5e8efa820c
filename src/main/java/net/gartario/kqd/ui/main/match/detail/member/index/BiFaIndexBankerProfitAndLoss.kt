/*
 * Shows a table of traded volumes per outcome and, under it, the banker's profit or loss per
 * outcome priced at one company's European odds. renderView builds the list and its header, then
 * parses the JSON string passed in objectParame. parseData sums all volumes into allValue and
 * calls updateBetFa. updateBetFa rebuilds the rows: raw volume rows (type 200), one separator
 * (201) and computed profit rows (202). A lazily built company picker changes selectCompany
 * through onCompanySelected, which recomputes the rows for the new company.
 */
package net.gartario.kqd.ui.main.match.detail.member.index

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bean.BankerProfitAndLossBean
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import cn.belrotec.score.module.main.model.datail.member.bifaindex.adapter.BiFaIndexBankerProfitAndLossAdapter
import cn.belrotec.score.module.mine.model.signin.SwitchClickListener
import app.click.ActionDispatcher
import json.JsonUtils
import kotlin.math.roundToInt
import app.listener2.BankerLossClickListener
import net.gartario.kqd.R
import net.gartario.kqd.base.RBasePage
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.databinding.LayoutLiveBaseviewSpaceBinding
import picker.PickerLayoutListener

class BiFaIndexBankerProfitAndLoss : RBasePage<LayoutLiveBaseviewSpaceBinding> {

    private var nodeAdapter: BiFaIndexBankerProfitAndLossAdapter? = null
    private var tvCompany: TextView? = null
    private var bankerProfitAndLossBean: BankerProfitAndLossBean? = null
    /**
     * Index into europeOdds of the company whose odds price every outcome; 0 matches the header
     * text that parseData sets.
     */
    private var selectCompany = 0

    /**
     * Total stake across all betFa entries, used as the banker's pool in setValue.
     */
    private var allValue: Long = 0
    /**
     * Computed rows, cleared and refilled on every updateBetFa call.
     */
    private var betFaBeanSimpleList: MutableList<BankerProfitAndLossBean.BetFaBean>? = null

    private var companyPicker: OptionsPickerView<String>? = null
    /**
     * Filled once from europeOdds names on the first picker open and never refreshed, so its order
     * matches europeOdds indices.
     */
    private var companyList: MutableList<String>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, objectParame: Any?) : super(context, objectParame)

    override fun loadViewLayout(): Int {
        return R.layout.layout_live_baseview_space
    }

    override fun initData() {
    }

    override fun createObserve() {
    }

    override fun renderView() {
        mBinding.recyclerView.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)
            nodeAdapter = BiFaIndexBankerProfitAndLossAdapter()
            adapter = nodeAdapter
            val layoutInflater = LayoutInflater.from(context)
            val bankerHeadView = layoutInflater.inflate(R.layout.layout_bifa_index_nzjyk_title, this, false)
            nodeAdapter!!.addHeaderView(bankerHeadView)
            tvCompany = bankerHeadView.findViewById(R.id.tv_company)
            tvCompany!!.setOnClickListener(BankerLossClickListener(this@BiFaIndexBankerProfitAndLoss, 1))
            // Compares the host's simple class name, hiding the company switcher on that one
            // screen while leaving its space in the layout.
            val isMemberActivity = context.javaClass.simpleName == "MemberExamplesActivity"
            if (isMemberActivity) {
                tvCompany!!.visibility = View.INVISIBLE
            }
        }

        // objectParame must be a JSON String or the cast throws; it is parsed only after tvCompany
        // exists because parseData writes to it.
        if (objectParame != null) {
            parseData(objectParame as String)
        }
    }

    private fun parseData(data: String) {
        val bankerProfitAndLossBean = JsonUtils.fromJson(data, BankerProfitAndLossBean::class.java)
        bankerProfitAndLossBean?.let {
            this.bankerProfitAndLossBean = it
            //先把本金全部加起来
            allValue = 0
            for (i in 0 until it.betFa.size) {
                // A volume string that is not a whole number makes toLong throw.
                allValue += it.betFa[i].betFaVolume.toLong()
            }
            // An empty europeOdds list throws here.
            tvCompany!!.text = it.europeOdds[0].nameCn
            updateBetFa()
        }
    }

    private fun setOdds(betFaBean: BankerProfitAndLossBean.BetFaBean, index: Int) {
        // Only the entry at selectCompany is used; betFa index 0 takes homewin, 1 takes draw, 2
        // takes awaywin, and any later index gets neither odds nor a computed row. The odds are
        // written into the shared bean, so the raw rows show the chosen company's odds.
        for (i in bankerProfitAndLossBean!!.europeOdds.indices) {
            if (i == selectCompany) {
                val europeOdds = bankerProfitAndLossBean!!.europeOdds[i]
                if (index == 0) {
                    betFaBean.odds = europeOdds.homewin
                    setValue(betFaBean)
                } else if (index == 1) {
                    betFaBean.odds = europeOdds.draw
                    setValue(betFaBean)
                } else if (index == 2) {
                    betFaBean.odds = europeOdds.awaywin
                    setValue(betFaBean)
                }
            }
        }
    }

    private fun setValue(betFaBean: BankerProfitAndLossBean.BetFaBean) {
        val value1 = betFaBean.betFaVolume.toLong()
        val value2 = betFaBean.odds.toFloat()
        //盈亏否(本金(全部)-当前的本金*当前的赔率)
        var value3: Int = (allValue.toFloat() - value1 * value2).roundToInt()
        //计算盈率(盈利/本金(全部))
        val percent: Int = if (allValue > 0) {
            ((value3.toDouble() / allValue) * 100).roundToInt()
        } else {
            0
        }
        // Reuses the bean type for a computed row: betFaVolume holds the profit and odds holds the
        // percentage, both as strings.
        val betFaBean2 = BankerProfitAndLossBean.BetFaBean()
        betFaBean2.againstType = betFaBean.againstType
        betFaBean2.betFaVolume = value3.toString()
        betFaBean2.odds = percent.toString()
        betFaBeanSimpleList!!.add(betFaBean2)
    }

    private fun updateBetFa() {
        val bankerProfitAndLossBean = bankerProfitAndLossBean ?: return
        // Clears the adapter's own data list in place, then passes that same list back to setList.
        val myList = nodeAdapter!!.data
        myList.clear()
        if (betFaBeanSimpleList == null) {
            betFaBeanSimpleList = mutableListOf()
        }
        betFaBeanSimpleList!!.clear()
        val size: Int = bankerProfitAndLossBean.betFa.size
        for (i in 0 until size) {
            val betFaBean = bankerProfitAndLossBean.betFa[i]
            // Appends to betFaBeanSimpleList in betFa order, so the computed rows follow the raw
            // rows' order.
            setOdds(betFaBean, i)
            val bankerProfitAndLossSimple = LiveBattleSectionEntity(false, betFaBean, 200)
            myList.add(bankerProfitAndLossSimple)
        }
        // Separator row between the raw and computed sections.
        val simk = LiveBattleSectionEntity(false, 201)
        myList.add(simk)
        for (i in betFaBeanSimpleList!!.indices) {
            val betFaBean = betFaBeanSimpleList!![i]
            val bankerProfitAndLossSimple = LiveBattleSectionEntity(false, betFaBean, 202)
            myList.add(bankerProfitAndLossSimple)
        }
        nodeAdapter!!.setList(myList)
    }

    private fun updatePicker() {
        if (companyList == null) {
            companyList = mutableListOf()
            for (i in bankerProfitAndLossBean!!.europeOdds!!.indices) {
                val europeOdds = bankerProfitAndLossBean!!.europeOdds[i]
                companyList!!.add(europeOdds.nameCn)
            }
        }
        // The host context must be an Activity, because the picker attaches to its content view.
        val activity = context as Activity
        if (companyPicker == null) {
            val pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
            pickerOptions.context = context
            // Selection callbacks are routed through a dispatcher object holding this page.
            pickerOptions.optionsSelectListener = ActionDispatcher(this, 13)
            pickerOptions.layoutRes = R.layout.layout_live_picker_battle //自定义布局
            // The custom layout's buttons are wired by the listener, through bindPickerButtons.
            pickerOptions.customListener = PickerLayoutListener(this, 2)
            pickerOptions.cyclic = false
            pickerOptions.itemsVisibleCount = 5 //设置要显示的item的数量
            pickerOptions.lineSpacingMultiplier = 2f //设置条目间的行间距
            pickerOptions.textColorCenter = resources.getColor(R.color.text_red_small) //设置选中项文字颜色
            pickerOptions.decorView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            pickerOptions.dividerColor = Color.parseColor("#dcdcdc") // 设置分割线颜色
            pickerOptions.textColorOut = resources.getColor(R.color.text_black_small) // 设置非中心条目颜色
            pickerOptions.bgColorWheel = Color.WHITE // 设置背景颜色
            companyPicker = OptionsPickerView(pickerOptions)
        }
        //设置样式完成添加数据
        companyPicker!!.setPicker(companyList) //设置选项数据
        // Reopens on the company already chosen rather than the first one.
        companyPicker!!.setSelectOptions(selectCompany) //设置当前选中项
        companyPicker!!.show() //弹出选择器
    }

    companion object {

        @JvmStatic
        fun dismissCompanyPicker(loss: BiFaIndexBankerProfitAndLoss, view: View) {
            // Commits the wheel's current choice to the select listener before closing.
            loss.companyPicker!!.returnData() //提交选中项
            loss.companyPicker!!.dismiss() //关闭选择器
        }

        @JvmStatic
        fun bindPickerButtons(loss: BiFaIndexBankerProfitAndLoss, v: View) {
            // Both ids come from the custom picker layout set in updatePicker.
            val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
            val ivCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
            tvSubmit.setOnClickListener(BankerLossClickListener(loss, 0))
            ivCancel.setOnClickListener(SwitchClickListener(loss, 24))
        }

        @JvmStatic
        fun hidePicker(loss: BiFaIndexBankerProfitAndLoss, view: View) {
            loss.companyPicker!!.dismiss()
        }

        @JvmStatic
        fun showPicker(loss: BiFaIndexBankerProfitAndLoss, view: View) {
            loss.updatePicker()
        }

        @JvmStatic
        fun onCompanySelected(loss: BiFaIndexBankerProfitAndLoss, option1: Int, option2: Int, option3: Int, obj: View) {
            // option1 indexes europeOdds directly, which relies on companyList being built in the
            // same order.
            val myCommony = loss.bankerProfitAndLossBean!!.europeOdds[option1]
            loss.tvCompany!!.text = myCommony.nameCn
            // Reselecting the current company updates only the label and skips the rebuild.
            if (loss.selectCompany != option1) {
                loss.selectCompany = option1
                loss.updateBetFa()
            }
        }
    }
}
