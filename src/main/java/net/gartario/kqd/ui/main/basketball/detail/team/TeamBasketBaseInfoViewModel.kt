/*
 * ViewModel for the base-info fragment; it holds no state, and start does nothing.
 */
package net.gartario.kqd.ui.main.basketball.detail.team

import com.evbevia.lib_base.base.BaseViewModel

class TeamBasketBaseInfoViewModel : BaseViewModel() {
    override fun start() {
    }
}
