/*
 * View model for WebActivity; its start hook does no work.
 */
package net.gartario.kqd.ui.web

import com.evbevia.lib_base.base.BaseViewModel

class WebViewModel : BaseViewModel() {
    override fun start() {

    }
}
