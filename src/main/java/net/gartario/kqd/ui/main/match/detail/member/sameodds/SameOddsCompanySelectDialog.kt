/*
 * A bottom sheet where the user picks one company from a grid and publishes its id as an app-wide
 * event. The class extends DialogFragment, but init builds and styles its own Dialog, show() opens
 * that Dialog directly, and dismiss() is overridden to close it. show() deep-copies the given
 * beans into filterList, and all selection changes then go to those copies. A tap on an item makes
 * it the only selected bean. Confirm reads the first selected id and posts it to
 * App.appViewModel.companyFilterEvent.
 */
package net.gartario.kqd.ui.main.match.detail.member.sameodds

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbevia.lib_base.BaseApp
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import net.gartario.kqd.R
import net.gartario.kqd.base.App
import net.gartario.kqd.ui.main.match.detail.member.discrete.adapter.CompanyFilterAdapter
import net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean.MatchCompanyBean

/*
 * 对话框弹窗弹出比赛边盘欧赔公司选择界面
 */
class SameOddsCompanySelectDialog(private val mContext: Context)  : DialogFragment(),  View.OnClickListener, OnItemChildClickListener {
    /**
     * The adapter is created on the first onUpdataView call and reused by later calls to show.
     */
    private var companyFilterAdapter: CompanyFilterAdapter?=null

    private var selectCompanyListener:OnSelectClickListener?=null

    // 所有赛事过滤项
    var filterList: MutableList<MatchCompanyBean> = ArrayList()
    var selectList: MutableList<String> = ArrayList()
    var mView: View
    var mDialog: Dialog
    var defaultText: TextView
    var resetText: TextView
    var selectText: TextView
    var mSure: Button
    var rllMain: View
    private val rvAllList: RecyclerView

    interface OnSelectClickListener {
        fun setOnSelectClick(list: List<*>)
    }

    /**
     * The window sits at the bottom, spans the full screen width and wraps its content. The
     * default, reset and expand views are hidden, so in the shown layout only item taps change the
     * selection.
     */
    init {

        val inflater = LayoutInflater.from(mContext)
        this.mView = inflater.inflate(R.layout.same_odds_layout_company_select, null)
        this.mDialog = Dialog(mContext, R.style.BottomDialog)
        mDialog.setContentView(mView)
        val dialogWindow = mDialog.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.MyAnimRightTrans)
        val lp = dialogWindow.attributes
        val d = mContext.resources.displayMetrics
        lp.width = d.widthPixels
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        mDialog.setCanceledOnTouchOutside(true) // 点击外部可关闭
        defaultText=mView.findViewById(R.id.tv_default)
        defaultText.visibility = View.INVISIBLE
        defaultText.setOnClickListener(this)
        resetText=mView.findViewById(R.id.tv_reset)
        resetText.visibility = View.INVISIBLE
        resetText.setOnClickListener(this)
        mView.findViewById<View>(R.id.textView_select_expand).visibility = View.INVISIBLE
        selectText=mView.findViewById(R.id.tv_select)
        mSure=mView.findViewById(R.id.btn_confirm)
        mSure.setOnClickListener {
            // An empty id means no bean is selected. The toast then appears and the sheet stays
            // open.
            val companyId = getFilterResult(filterList)
            if (TextUtils.isEmpty(companyId)) {
                Toast.makeText(BaseApp.instance, "请至少选择一个公司", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // postValue hands the id string to observers on the main thread. Nothing is passed
            // back to the caller's list.
            App.appViewModel.companyFilterEvent.postValue(companyId)
            dismiss() // 关闭窗口
        }
        rllMain = mView.findViewById(R.id.vw_space)
        // Tapping the space around the sheet closes it without publishing anything.
        rllMain.setOnClickListener { dismiss() }
        rvAllList = mView.findViewById(R.id.list_all)
    }

    /*
     * 获取赛事过滤的结果
     */
    private fun getFilterResult(allLeague: List<MatchCompanyBean>): String {
        // Returns the id of the first selected bean, or an empty string if none is selected. For
        // example, with [A unselected, B selected with id 7] the result is "7".
        var companyId = ""
        val length = allLeague.size
        for (i in 0 until length) {
            val league = allLeague[i]
            if (league.isSelect) {
                companyId=league.companyId.toString()
                break
            }
        }
        return companyId
    }

    /*
     * 更新列表视图
     */
    private fun onUpdataView() {
        if (companyFilterAdapter == null) {
            // Items are laid out in a grid of 3 columns.
            val vLinearManager = GridLayoutManager(context, 3)
            rvAllList.layoutManager = vLinearManager
            companyFilterAdapter = CompanyFilterAdapter(R.layout.find_league_item_filter)
            rvAllList.adapter = companyFilterAdapter
            companyFilterAdapter!!.addChildClickViewIds(androidx.appcompat.R.id.checkbox)
            companyFilterAdapter!!.setOnItemChildClickListener(this)
        }
        val allLeagueList = filterList
        // Every call replaces the adapter's data with the current filterList and then refreshes
        // the count label.
        companyFilterAdapter!!.setList(allLeagueList)
        updateCountMatch(allLeagueList)
    }

    /*
    *  筛选过滤操作(默认=全选，重置=反选)
    */
    private fun selectAllLeague(selectAll: Boolean) {
        // selectAll true marks every bean selected. False flips each bean instead, so 3 beans with
        // 1 selected become 2 selected.
        defaultText.isSelected = selectAll
        resetText.isSelected = !selectAll
        val select = selectAll
        val allLeagueList: List<MatchCompanyBean>  = filterList
        for (league in allLeagueList) {
            if (select) {
                league.isSelect = true
            } else {
                league.isSelect = !league.isSelect
            }
        }
        companyFilterAdapter?.notifyDataSetChanged()
        updateCountMatch(allLeagueList)
    }

    /*
     * 联赛更新选择集合
     */
    private fun updateCheckList(position: Int, select: Boolean) {
        // Single selection: only the bean at position stays selected, and all others are cleared,
        // whatever they were before.
        var allLeagueList = companyFilterAdapter?.data?: listOf()
        for (i in allLeagueList.indices) {
            allLeagueList[i].isSelect = position == i
        }
        updateCountMatch(allLeagueList)
        companyFilterAdapter?.notifyDataSetChanged()
    }

    /*
     * 更新联赛集合数量
     */
    private fun updateCountMatch(allLeagues: List<MatchCompanyBean>) {
        // Counts the selected beans and shows the number in red through legacy HTML mode. With one
        // selected, the label reads 已选择:1家公司.
        var clickCount = 0
        for (i in allLeagues.indices) {
            if (allLeagues[i].isSelect) {
                clickCount++
            }
        }
        selectText.text = HtmlCompat.fromHtml(String.format("已选择:<font color=\"#E65353\">%d</font>家公司", clickCount)
            , HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onClick(v: View) {
        // Views are matched by identity against the two header views.
        if (v === defaultText) {
            selectAllLeague(true)
        }
        if (v === resetText) {
            selectAllLeague(false)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == androidx.appcompat.R.id.checkbox) {
            val checkbox = view as CheckedTextView
            // A tap on a box that is already checked is ignored, so the single selection cannot be
            // cleared by tapping it.
            if (checkbox.isChecked()) return
            checkbox.isChecked =!checkbox.isChecked
            updateCheckList(position, checkbox.isChecked())
        }
    }

    /**
     * 设置数据，用于页面显示
     *
     * @param list 数据集
     */
    fun show(list: List<MatchCompanyBean>) {
        filterList.clear()
        // 将 list 深拷贝一份副本，用于每页筛选的显示
        var copyList: MutableList<MatchCompanyBean>? = null
        try {
            // The list goes through Java serialization and back, so the dialog toggles isSelect on
            // copies and never on the caller's beans. This needs the list and MatchCompanyBean to
            // be Serializable.
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(list)
            val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            copyList = (objectInputStream.readObject() as MutableList<MatchCompanyBean>)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        filterList = copyList!!
        if (filterList.size == 0) doRequestCompany()
        clear()
        // The adapter and count label are filled before the Dialog is shown.
        onUpdataView()
        mDialog.show()
    }

    fun setSelectCompanyListener(selectCompanyListener:OnSelectClickListener?) {
        this.selectCompanyListener=selectCompanyListener
    }

    private fun clear(){
    }

    private fun doRequestCompany() {
    }

    fun clearSelect() {
        // Only selectList is emptied here. The isSelect flags in filterList are left unchanged.
        selectList.clear()
    }

    override fun dismiss() {
        // Closes the Dialog built in init, because that is the window show() opened.
        this.mDialog.dismiss()
    }

    companion object {
        /** The confirm button: publishes the chosen bookmaker and closes. */
        @JvmStatic
        fun onConfirmClick(dialog: SameOddsCompanySelectDialog, view: View) = dialog.mSure.performClick()

        /** The space around the sheet closes it. */
        @JvmStatic
        fun onViewClick(dialog: SameOddsCompanySelectDialog, view: View) = dialog.dismiss()
    }
}
