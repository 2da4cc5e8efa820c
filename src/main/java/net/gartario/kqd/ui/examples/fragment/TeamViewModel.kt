/*
 * Serves as TeamFragment's view model type; its start override does nothing.
 */
package net.gartario.kqd.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class TeamViewModel : BaseViewModel(){
    override fun start() {
    }
}
