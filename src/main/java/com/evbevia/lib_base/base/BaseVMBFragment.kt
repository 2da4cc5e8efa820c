package com.evbevia.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.BaseFragmentObserver
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Fragment with a data-binding layout and a view model of the class named by its first type
 * argument. initView runs when the view is created; lazyLoadData on the first resume.
 */
abstract class BaseVMBFragment<VM : BaseViewModel?, B : ViewDataBinding?>(private val layoutId: Int) :
    Fragment() {

    /**
     * The screen's class name, the tag of its log lines.
     */
    val mSimpleName: String = javaClass.simpleName

    private var viewModel: VM? = null
    private var binding: B? = null
    private var loaded = false

    /**
     * True while the fragment is paused.
     */
    @JvmField
    var mPauseFragment = false

    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM
        get() = viewModel as VM

    @Suppress("UNCHECKED_CAST")
    val mBinding: B
        get() = binding as B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as B
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) {
            @Suppress("UNCHECKED_CAST")
            viewModel = ViewModelProvider(this)
                .get(BaseVMBActivity.viewModelClass(javaClass) as Class<BaseViewModel>) as VM
            viewModel?.start()
        }
        createObserve()
        initView()
    }

    override fun onResume() {
        super.onResume()
        mPauseFragment = false
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onPause() {
        super.onPause()
        mPauseFragment = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    abstract fun initView()

    /**
     * First load of the data, on the first resume after the view was created.
     */
    open fun lazyLoadData() {}

    open fun createObserve() {
        viewModel?.requestException?.observe(viewLifecycleOwner, BaseFragmentObserver(this, 0))
        viewModel?.errorResponse?.observe(viewLifecycleOwner, BaseFragmentObserver(this, 1))
    }

    /**
     * A request threw; msg is its message.
     */
    open fun requestError(msg: String?) {
        val ctx = context ?: return
        if (!msg.isNullOrEmpty()) Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onRequestError(fragment: BaseVMBFragment<*, *>, e: Exception?) {
            fragment.requestError(e?.message)
        }

        /**
         * Shows the text of an answer that was not a success; -1001 and 1001 are BaseFragment's.
         */
        @JvmStatic
        fun handleApiResponse(fragment: BaseVMBFragment<*, *>, response: ApiResponse<*>?) {
            val ctx = fragment.context ?: return
            if (response == null || response.code == -1001 || response.code == 1001) return
            if (!response.msg.isNullOrEmpty()) Toast.makeText(ctx, response.msg, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onApiResponse(fragment: BaseVMBFragment<*, *>, response: ApiResponse<*>?) =
            handleApiResponse(fragment, response)
    }
}
