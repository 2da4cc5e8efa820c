/*
 * Empty view model for this fragment, and start does nothing.
 */
package net.gartario.kqd.ui.main.match.detail.member.value.common

import com.evbevia.lib_base.base.BaseViewModel

class TeamCommonModel : BaseViewModel() {
    override fun start() {

    }
}
