/*
 * Gives the help-center screen a view model with no start-up work.
 */
package net.gartario.kqd.ui.main.mine.helpcenter

import com.evbevia.lib_base.base.BaseViewModel

class UserHelpCenterModel : BaseViewModel(){

    override fun start() {
    }
}
