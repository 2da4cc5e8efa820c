/*
 * View model for ForecastFragment, and its start hook does nothing.
 */
package net.gartario.kqd.ui.examples.fragment

import com.evbevia.lib_base.base.BaseViewModel

class ForecastViewModel : BaseViewModel(){

    override fun start() {
    }

}
