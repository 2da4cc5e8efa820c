/*
 * Sends both ids, objType, multipart fields and file parts, with no sign, to
 * DataRepository.service.
 */
package net.gartario.kqd.data

import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun getCommunityReportVBlog(
    vBlogId: Int,
    objId: Int,
    objType: Int,
    params: Map<String, @JvmSuppressWildcards RequestBody>,
    file: List<MultipartBody.Part>
) = DataRepository.service.getCommunityReportVBlog(vBlogId,objId,objType,params,file)
