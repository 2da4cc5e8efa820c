/*
 * Lets the user pick a saved server address or type a new one, then saves it and restarts the app.
 * Tapping a list row copies that address into the view model's ipAndPort; the confirm button opens
 * a dialog. On the dialog's positive action, the address is written to MMKV as the default, added
 * to ipSet, the whole set is persisted, the keyboard is hidden and restartApp is called. Every
 * MMKV write happens before restartApp, which ends the process.
 */
package net.gartario.kqd.ui.ip

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbevia.lib_base.data.local.IpManager
import com.evbevia.lib_base.ext.showDialog
import com.evbevia.lib_base.http.RetrofitManager
import net.gartario.kqd.BR
import net.gartario.kqd.R
import net.gartario.kqd.base.BaseActivity
import net.gartario.kqd.databinding.ActivityChangeIpBinding

class ChangeIpActivity : BaseActivity<ChangeIpViewModel, ActivityChangeIpBinding>(R.layout.activity_change_ip) {
    companion object {
        @JvmStatic
        fun showRestartDialog(
            it: ChangeIpActivity
        ) {
            // ipAndPort starts as "", so this is never null, but it stays empty until a row is
            // tapped or an address is typed.
            val ipAndPort = it.mViewModel.ipAndPort.value!!
            // An empty or whitespace-only address ends here, so no dialog is shown.
            if (ipAndPort.isBlank()) return
            it.showDialog(
                "确定要将IP和端口以及地址更改为${ipAndPort}并重启软件吗?",
                "更改IP需要重启软件",
                positiveButtonText = "确定",
                positiveAction = {
                    IpManager.mmkv.encode("data_default_ip_and_port", ipAndPort)
                    it.mViewModel.ipSet.value!!.add(ipAndPort)
                    IpManager.mmkv.encode("data_ip_set", it.mViewModel.ipSet.value!!)
                    val etIpAndPort = it.mBinding.etIpAndPort
                    etIpAndPort.clearFocus()
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etIpAndPort.windowToken, 0)
                    it.mViewModel.restartApp()
                },
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            // The binding writes what is typed in etIpAndPort into ipAndPort.
            setVariable(BR.viewModel, mViewModel)
            val rv = recyclerView
            rv.layoutManager = LinearLayoutManager(this@ChangeIpActivity)

            val adapter = IpListAdapter(
                currentIp = RetrofitManager.defaultIpPort
            )
            // The adapter gets ipSet's value as it is now; later changes to ipSet are not sent to
            // the list from here.
            adapter.setList(mViewModel.ipSet.value)
            // Setting ipAndPort from the tapped row is what lets confirm use a picked address
            // without anything being typed.
            adapter.setOnItemClickListener { _, _, p ->
                mViewModel.ipAndPort.value = adapter.getItem(p)
            }
            rv.adapter = adapter
            btnConfirm.setOnClickListener {
                showRestartDialog(
                    this@ChangeIpActivity,
                )
            }
        }
    }
}
