@file:JvmName("ViewExtKt")

package com.evbevia.lib_base.ext

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.evbevia.lib_base.R

@SuppressLint("StaticFieldLeak")
var loadingDialog: MaterialDialog? = null


/** The index of the row at [layoutPosition] among the rows under its section header: 0 for the first. */
fun BaseSectionQuickAdapter<*, *>.rowInSection(layoutPosition: Int): Int {
    var i = layoutPosition - headerLayoutCount - 1
    var row = 0
    while (i >= 0 && !data[i].isHeader) {
        row++
        i--
    }
    return row
}

/** Puts [adapter] back on the list that a rebuilt view brings: not focusable, vertical, on white. */
fun RecyclerView.attachList(adapter: RecyclerView.Adapter<*>) {
    isFocusable = false
    this.adapter = adapter
    layoutManager = LinearLayoutManager(context)
    setBackgroundResource(R.color.white)
}

/**
 * Removes the children that are one of [pages] but not a [keep]: the pages that a reused row's
 * container still holds from the item it showed before.
 */
fun ViewGroup.removePages(pages: List<Class<*>>, keep: Class<*>? = null) {
    children.filter { child -> pages.any { it.isInstance(child) } && keep?.isInstance(child) != true }
        .toList().forEach { removeView(it) }
}

/** 扩展RecyclerView创建默认的空布局 */
fun RecyclerView.createEmptyView(message: String = ""): View {
    val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, parent as ViewGroup, false)
    val tvMsg: TextView = emptyView.findViewById(R.id.tv_empty)
    tvMsg.text = message
    return emptyView
}

fun RecyclerView.createEmptyViewDefault() = createEmptyView()

/**
 * 关闭Loading
 */
fun dismissLoading() {
    loadingDialog?.let {
        it.dismiss()
        loadingDialog = null
    }
}

/**
 * 下拉刷新控件设置主题色
 */
fun SwipeRefreshLayout.setRefreshColors() {
    setColorSchemeResources(
        R.color.purple_500,
        android.R.color.holo_red_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_green_light
    )
}

/**
 * 显示提示信息的Dialog
 * @param message Dialog内容
 * @param title 标题
 * @param positiveButtonText 肯定按钮title
 * @param positiveAction 肯定按钮操作
 * @param negativeButtonText 否定按钮title
 * @param negativeAction 否定按钮操作
 */
fun AppCompatActivity.showDialog(
    message: String,
    title: String = "",
    positiveButtonText: String = "",
    positiveAction: () -> Unit = { },
    negativeButtonText: String = "",
    negativeAction: () -> Unit = { }
) {
    MaterialDialog(this, ModalDialog).show {
        cancelable(true)
        lifecycleOwner(this@showDialog)
        title(text = title)
        message(text = message)
        positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        negativeButton(text = negativeButtonText) {
            negativeAction()
        }
    }
}

/** 显示会员试用领取成功的Dialog */
fun Fragment.showGiftDialog() {
    MaterialDialog(requireContext(), ModalDialog).show {
        cancelable(true)
        lifecycleOwner(viewLifecycleOwner)
        title(text = "")
        message(text = "会员免费试用福利领取成功")
        positiveButton(text = "") {
        }
        negativeButton(text = "") {
        }
    }
}

/**
 * 显示加载中Dialog
 * @param message Dialog提示信息
 */
fun AppCompatActivity.showLoading(message: String) {
    if (!isFinishing) {
        if (loadingDialog == null) {
            loadingDialog = MaterialDialog(this, ModalDialog).apply {
                cancelable(true)
                cancelOnTouchOutside(false)
                cornerRadius(6f)
                customView(R.layout.dialog_loading, noVerticalPadding = false)
                maxWidth(
                    literal = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        120f,
                        resources.displayMetrics
                    ).toInt()
                )
                lifecycleOwner(this@showLoading)
                // Dismissed with its activity or by the user: the next showLoading builds its own.
                onDismiss { if (loadingDialog === it) loadingDialog = null }
            }.apply {
                getCustomView().findViewById<TextView>(R.id.tv_loadingMsg).text = message
            }
        }
        loadingDialog?.show()
    }
}
