/*
 * View model whose start hook does nothing; it holds no state.
 */
package net.gartario.kqd.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class TransViewModel : BaseViewModel() {
    override fun start() {
    }

}
