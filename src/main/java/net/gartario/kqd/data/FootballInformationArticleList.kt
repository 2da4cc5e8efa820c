/*
 * Forwards sign, type and page to the service and returns its response typed as a list of
 * UserUniversityItemBean entries.
 */
package net.gartario.kqd.data

import com.evbevia.lib_base.data.bean.ApiResponse
import net.gartario.kqd.ui.realinfo.UserUniversityItemBean

//足球资讯文章列表
suspend fun DataRepository.getFootballInformationArticleList(sign:String,type:Int,page:Int): ApiResponse<List<UserUniversityItemBean>> {
    return service.getFootballInformationArticleList(sign,type,page)
}
