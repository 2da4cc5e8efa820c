/*
 * Serializable, keep-annotated bean holding a company id, a display name and a selection flag.
 */
package net.gartario.kqd.ui.main.match.detail.member.discrete.discretechg.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class MatchCompanyBean : Serializable {

    var companyId: String? = null
    var companyName: String? = null
    var isSelect = false

}
