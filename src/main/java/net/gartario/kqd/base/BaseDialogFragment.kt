package net.gartario.kqd.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is the layout of getLayoutId; initViews runs once that view exists.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var gravity = Gravity.CENTER

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /** Where the dialog's window sits on the screen (a Gravity value); applied when it shows. */
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(gravity)
    }
}
