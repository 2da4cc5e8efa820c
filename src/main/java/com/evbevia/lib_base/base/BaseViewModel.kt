package com.evbevia.lib_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evbevia.lib_base.data.bean.ApiResponse

/**
 * Screens observe errorResponse (an answer whose code is not a success) and requestException (a
 * request that threw); the request helpers in ext fill both.
 */
abstract class BaseViewModel : ViewModel() {

    val errorResponse = MutableLiveData<ApiResponse<*>?>()

    val requestException = MutableLiveData<Exception>()

    /**
     * Called once, when the screen has created the view model and before its initView.
     */
    abstract fun start()
}
