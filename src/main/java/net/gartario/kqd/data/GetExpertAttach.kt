/*
 * Requests one page of expert attach data for sign and returns the UI-layer ExpertAttachBean
 * unchanged.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.main.mine.attend.ExpertAttachBean

internal suspend fun getExpertAttach(
    sign:String,
    page:Int
): ApiResponse<ExpertAttachBean>{
    return DataBasketBallRepository.service.getExpertAttach(sign, page)
}
