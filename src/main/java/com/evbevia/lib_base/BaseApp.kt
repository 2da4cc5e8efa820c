package com.evbevia.lib_base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Base of the app's Application. It owns the ViewModelStore behind app-scoped view models and
 * keeps the instance for code that has no Context of its own.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    /**
     * Factory for the app-scoped view models; the subclass sets it in onCreate.
     */
    var viewModelFactory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    companion object {
        /**
         * Set when the application is created, before any activity.
         */
        @JvmStatic
        lateinit var instance: BaseApp
            private set

        @JvmStatic
        fun getContext(): Context = instance
    }
}
