/*
 * A BaseViewModel for the match filter whose start hook does nothing.
 */
package net.gartario.kqd.ui.main.match.filte

import com.evbevia.lib_base.base.BaseViewModel

class FilterModel : BaseViewModel() {
    override fun start() {
    }
}
