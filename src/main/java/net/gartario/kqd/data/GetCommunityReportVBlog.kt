package net.gartario.kqd.data

import sf.r_2
import sf.w_2

/**
 * Takes no sign, unlike the other calls; JvmSuppressWildcards keeps the map value type exact.
 */
suspend fun getCommunityReportVBlog(
    vBlogId: Int,
    objId: Int,
    objType: Int,
    params: Map<String, @JvmSuppressWildcards w_2>,
    file: List<r_2.c>
) = DataRepository.service.getCommunityReportVBlog(vBlogId,objId,objType,params,file)
