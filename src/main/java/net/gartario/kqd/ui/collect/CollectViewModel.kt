/*
 * Holds no state, and start does nothing when the screen begins.
 */
package net.gartario.kqd.ui.collect

import com.evbevia.lib_base.base.BaseViewModel

class CollectViewModel : BaseViewModel() {
    override fun start() {

    }
}
