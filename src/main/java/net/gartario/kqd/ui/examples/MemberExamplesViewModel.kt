/*
 * Backs MemberExamplesActivity; start is empty, so nothing loads here.
 */
package net.gartario.kqd.ui.examples

import com.evbevia.lib_base.base.BaseViewModel

class MemberExamplesViewModel : BaseViewModel() {
    override fun start() {
    }
}
