/*
 * Bottom sheet where the user ticks bookmakers and publishes the chosen ids. It shows and
 * dismisses its own Dialog, built in init, rather than the DialogFragment's. Checkbox taps and the
 * default and reset buttons all write isSelect on the beans in filterList, and each change
 * refreshes the count label. Confirm reads those same flags, posts the ids as JSON to the app view
 * model and closes the sheet.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.BaseApp
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.ui.main.match.detail.member.discrete.adapter.CompanyFilterAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean
import json.JsonUtils

class DiscreateCompanySelectDialog(private val mContext: Context) : DialogFragment(), View.OnClickListener,
    OnItemChildClickListener {
    var defaultText : TextView
    var resetText : TextView
    var mSure : Button
    var selectList: MutableList<String> = ArrayList()
    private val rvAllList : RecyclerView
    /**
     * This is the caller's list itself, not a copy, so flags set here stay on those beans after
     * the sheet closes.
     */
    var filterList: List<MatchCompanyBean> = ArrayList()
    private var companyFilterAdapter: CompanyFilterAdapter? = null
    var selectText : TextView
    var  mView : View
    var  rllMain : View
    var mDialog : Dialog
    private var selectCompanyListener: CompanySelectListener? = null

    init {
        mView = LayoutInflater.from(mContext).inflate(2131427444, null)
        mDialog = Dialog(mContext, R.style.my_dialog)
        mDialog.setContentView(mView)
        val window: Window = mDialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialogStyle_popu)
        val lp = window.attributes
        // The sheet spans the full screen width and wraps its height, and bottom gravity pins it
        // to the bottom edge.
        lp.width = mContext.resources.displayMetrics.widthPixels
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        mDialog.setCanceledOnTouchOutside(true)
        defaultText = mView.findViewById(R.id.tv_default)
        defaultText.setOnClickListener(this)
        resetText = mView.findViewById(R.id.tv_reset)
        resetText.setOnClickListener(this)
        selectText = mView.findViewById(R.id.tv_select)
        mSure = mView.findViewById(R.id.btn_confirm)
        // When nothing is selected, no event is sent; a toast asks for a choice and the sheet
        // stays open.
        mSure.setOnClickListener {
            val filterResult = getFilterResult(filterList)
            if(filterResult.size > 0) {
                val gsonSelectList = JsonUtils.toJson(filterResult)
                App.appViewModel.companyFilterEvent.postValue(gsonSelectList)
                dismiss()
            } else {
                Toast.makeText(BaseApp.getContext(), "请至少选择一个公司", Toast.LENGTH_SHORT).show()
            }
        }
        rllMain = mView.findViewById(R.id.vw_space)
        rllMain.setOnClickListener { dismiss() }

        rvAllList = mView.findViewById(R.id.list_all)
    }

    /**
     * Collects the companyId of each selected bean in list order and skips null ids. An
     * all-unselected list gives an empty result.
     */
    private fun getFilterResult(filterList : List<MatchCompanyBean>) : List<String> {
        val filterResult : MutableList<String> = ArrayList()
        for(i in 0 until filterList.size) {
            if(filterList[i].isSelect) {
                filterList[i].companyId?.let { filterResult.add(it) }
            }
        }
        return filterResult
    }
    private fun clear() {

    }

    /**
     * The three-column adapter and its checkbox click registration are created only on the first
     * show. Later calls only hand over the new list and recount.
     */
    private fun onUpdataView() {
        if (companyFilterAdapter == null) {
            val gridLayoutManager = GridLayoutManager(this.context,3)
            rvAllList.layoutManager = gridLayoutManager
            companyFilterAdapter = CompanyFilterAdapter(R.layout.item_company_select)
            rvAllList.adapter = companyFilterAdapter

            //先注册需要点击的子控件id
            companyFilterAdapter!!.addChildClickViewIds(androidx.appcompat.R.id.checkbox)
            companyFilterAdapter!!.setOnItemChildClickListener(this)
        }
        companyFilterAdapter!!.setList(filterList)
        updateCountMatch(filterList)
    }

    /**
     * true selects every bean. false inverts each flag instead of clearing it, so [true, false,
     * true] becomes [false, true, false].
     */
    private fun selectAllLeague(isSelect : Boolean) {
        defaultText.setSelected(isSelect)
        resetText.setSelected(!isSelect)
        for(i in 0 until filterList.size) {
            if(isSelect) {
                filterList[i].isSelect = true
            } else {
                filterList[i].isSelect = !filterList[i].isSelect
            }
        }
        companyFilterAdapter!!.notifyDataSetChanged()
        updateCountMatch(filterList)
    }

    private fun updateCheckList(position: Int, isChecked: Boolean) {
        // position indexes filterList directly, which matches the grid because the adapter was
        // given that same list.
        filterList[position].isSelect = isChecked
        updateCountMatch(filterList)
    }

    private fun updateCountMatch(filterList : List<MatchCompanyBean>) {
        var selectCount = 0
        for(i in 0 until filterList.size) {
            if(filterList[i].isSelect) {
                selectCount++
            }
        }

        // Only the number sits inside the font tag, so only it is colored. With 3 of 5 beans
        // selected, the label shows 3.
        val str =java.lang.String.format("已选择:<font color=\"#E65353\">%d</font>家公司", selectCount)
        selectText.setText(HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    override fun onClick(v: View) {
        if (v == defaultText) {  //默认
            selectAllLeague(true)
        }
        if (v == resetText) {
            selectAllLeague(false)
        }
    }

    fun clearSelect() { // 清除选择列表
        selectList.clear()
    }

    fun show(list: List<MatchCompanyBean>) {
        filterList = list
        val count = list.size
        clear()
        onUpdataView()
        mDialog.show()
    }

    override fun dismiss() {
        mDialog.dismiss()
    }

    fun setSelectCompanyListener(selectCompanyListener: CompanySelectListener?) {
        this.selectCompanyListener = selectCompanyListener
    }

    /**
     * Only the checkbox was registered, so it is the only case handled. The view's checked state
     * is flipped first, and that new state is then saved on the bean.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val checkBox : CheckedTextView
        when(view.id) {
            androidx.appcompat.R.id.checkbox -> {
                checkBox = view as CheckedTextView
                checkBox.isChecked = !(view as CheckedTextView).isChecked
                updateCheckList(position, checkBox.isChecked)
            }
        }
    }

    interface CompanySelectListener {
        fun setOnSelectClick(companySelect : List<*>)
    }

    companion object {
        /** The confirm button: publishes the chosen bookmakers (at least one) and closes. */
        @JvmStatic
        fun onViewClick(dialog: DiscreateCompanySelectDialog, view: View) = dialog.mSure.performClick()

        /** The space around the sheet closes it. */
        @JvmStatic
        fun dismissOnClick(dialog: DiscreateCompanySelectDialog, view: View) = dialog.dismiss()
    }
}
