package net.gartario.kqd.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * A section page: a view holding the data-binding layout of [loadViewLayout]. On construction it
 * runs initData, renderView and createObserve, in that order, then hands a non-null data object
 * to onDataSetChanged; [setObjectParame] hands it a new one later.
 *
 * fragmentManager and lifecycleOwner are null unless the page was given them; pages that hold
 * fragments or observe live data need them.
 */
abstract class RBasePage<B : ViewDataBinding?>(
    context: Context,
    obj: Any? = null,
    val fragmentManager: FragmentManager? = null,
    val lifecycleOwner: LifecycleOwner? = null,
) : FrameLayout(context) {

    /** The page's data (most pages take the JSON text of their section). */
    @JvmField
    var objectParame: Any? = obj

    @Suppress("UNCHECKED_CAST")
    val mBinding: B = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context), loadViewLayout(), this, true
    ) as B

    init {
        initData()
        renderView()
        createObserve()
        if (objectParame != null) {
            onDataSetChanged()
        }
    }

    fun getObjectParame(): Any? = objectParame

    fun setObjectParame(obj: Any?) {
        objectParame = obj
        onDataSetChanged()
    }

    /** The page's layout. */
    abstract fun loadViewLayout(): Int

    /** Finds and sets up the views of the inflated layout. */
    abstract fun renderView()

    /** Sets up the page's own state; runs before renderView. */
    abstract fun initData()

    abstract fun createObserve()

    /** The data object changed: show it. */
    open fun onDataSetChanged() {
    }
}
