package com.evbevia.lib_base.base

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.BaseActivityObserver
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Activity with a data-binding layout and a view model of the class named by its first type
 * argument. Order on create: binding, view model, its start(), createObserve(), initView().
 */
abstract class BaseVMBActivity<VM : BaseViewModel?, B : ViewDataBinding?>(private val layoutId: Int) :
    AppCompatActivity() {

    /**
     * The screen's class name, the tag of its log lines.
     */
    val mSimpleName: String = javaClass.simpleName

    private var viewModel: VM? = null
    private var binding: B? = null

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM
        get() = viewModel as VM

    @Suppress("UNCHECKED_CAST")
    val mBinding: B
        get() = binding as B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (setFullScreen()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as B
        binding?.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass) as Class<BaseViewModel>) as VM
        viewModel?.start()
        createObserve()
        initView(savedInstanceState)
    }

    open fun setFullScreen(): Boolean = false

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserve() {
        viewModel?.requestException?.observe(this, BaseActivityObserver(this, 0))
        viewModel?.errorResponse?.observe(this, BaseActivityObserver(this, 1))
    }

    /**
     * A request threw; msg is its message.
     */
    open fun requestError(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onRequestError(activity: BaseVMBActivity<*, *>, e: Exception?) {
            activity.requestError(e?.message)
        }

        /**
         * Shows the text of an answer that was not a success. -1001 and 1001 carry no text for
         * the user: BaseActivity opens login or stores the new sign for them.
         */
        @JvmStatic
        fun handleApiResponse(activity: BaseVMBActivity<*, *>, response: ApiResponse<*>?) {
            if (response == null || response.code == -1001 || response.code == 1001) return
            if (!response.msg.isNullOrEmpty()) Toast.makeText(activity, response.msg, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onApiResponse(activity: BaseVMBActivity<*, *>, response: ApiResponse<*>?) =
            handleApiResponse(activity, response)

        /**
         * The BaseViewModel subclass that the class hierarchy of screenClass names as its view
         * model type argument.
         */
        @JvmStatic
        fun viewModelClass(screenClass: Class<*>): Class<*> {
            var c: Class<*>? = screenClass
            while (c != null) {
                val type = c.genericSuperclass
                if (type is java.lang.reflect.ParameterizedType) {
                    type.actualTypeArguments.forEach {
                        if (it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)) return it
                    }
                }
                c = c.superclass
            }
            throw IllegalArgumentException("no view model type in $screenClass")
        }
    }
}
