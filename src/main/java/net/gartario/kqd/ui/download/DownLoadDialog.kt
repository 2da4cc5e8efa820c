/*
 * Shows an update dialog built from a CheckUpdateBean in the fragment arguments, with an optional
 * title, optional content and one confirm button that acts on singleButton and clickListener.
 * Callers set the public flags and texts before showDialog, because onCreateView reads them once
 * when it builds the view. onCreate must run first, since it sets the style and loads the bean
 * that decides the close icon. Back press and outside taps never close it; the close icon or the
 * confirm button does.
 */
package net.gartario.kqd.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.gartario.kqd.R
import net.gartario.kqd.databinding.DialogDownloadBinding
import net.gartario.kqd.webscoket.bean.CheckUpdateBean

class DownLoadDialog : DialogFragment() {
    var hasTitle = false

    var hasContent = false

    var singleButton = false

    @JvmField
    var cancelable = true

    private lateinit var checkUpdateBean: CheckUpdateBean

    var title: String?= null

    var buttonText: String?= null

    var content: String?= null

    var clickListener: View.OnClickListener? = null


    private lateinit var binding: DialogDownloadBinding

    fun showDialog(manager: FragmentManager?) {
        try {
            if (context != null && context != context){
                dismiss()
                return
            }
        }catch (e : Exception){
        }

        // Shows the dialog under the tag allGuess; manager must be non-null or the !! throws.
        this.show(manager!!, "allGuess")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Dialog_Date_Picker
        )
        // The arguments must hold a CheckUpdateBean under the key my_boolean, or the cast fails
        // here.
        checkUpdateBean = arguments?.get("my_boolean") as CheckUpdateBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_download,
            container,
            false
        )
        // Every view starts hidden and the flags below turn on only what the caller asked for; the
        // progress views stay hidden in this method.
        binding.tvTitle.visibility = View.GONE
        binding.tvContent.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
        binding.layoutProgress.visibility = View.GONE
        binding.progressBar.isEnabled = false
        binding.tvProgress.visibility = View.GONE

        // With no apkinfo, the close icon keeps its layout visibility; otherwise isClose decides,
        // and INVISIBLE still holds the icon's space.
        if (checkUpdateBean.apkinfo != null){
            binding.ivClose.visibility = if (checkUpdateBean.apkinfo.isClose) View.VISIBLE else View.INVISIBLE
        }
        binding.ivClose.setOnClickListener { dismiss() }

        isCancelable = false
        // With neither a title nor content, a default title is shown, so the dialog always has
        // some text.
        if (!hasTitle && !hasContent) {
            binding.tvTitle.text = "提示"
            binding.tvTitle.visibility = View.VISIBLE
        }
        //设置标题
        if (hasTitle) {
            binding.tvTitle.visibility = View.VISIBLE
            if ("" == title) {
                binding.tvTitle.text = "标题"
            } else {
                binding.tvTitle.text = title
            }
        }

        //设置内容
        if (hasContent) {
            binding.tvContent.visibility = View.VISIBLE
            if ("" == content) {
                binding.tvContent.text = "内容"
            } else {
                binding.tvContent.text = content
            }
        }

        //单个按钮
        if (!singleButton) {
            // Both branches make the button visible. The text and listener set here are replaced
            // further down, so only the visibility lasts.
            binding.btnConfirm.text = "确定"
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnConfirm.setOnClickListener { dismiss() }
        }

        if (singleButton) {
            binding.btnConfirm.visibility = View.VISIBLE
        }

        //设置按钮
        if(buttonText.isNullOrEmpty()){
            binding.btnConfirm.text = "确定"
        }else{
            binding.btnConfirm.text = buttonText
        }
        val dialogBinding = binding
        binding.btnConfirm.setOnClickListener {
            // Disabling first blocks repeated taps from firing twice. The button stays disabled
            // unless the listener re-enables it. With no listener, the default mode dismisses and a
            // single button just goes dead.
            dialogBinding.btnConfirm.isEnabled = false
            if (clickListener == null && !singleButton) {
                dismiss()
            } else {
                clickListener?.onClick(it)
            }
        }


        return binding.root
    }

    companion object
}
