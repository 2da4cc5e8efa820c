/*
 * Suspending extension that hands the category id, the multipart text parts and the file parts
 * straight to the service's multipart call.
 */
package net.gartario.kqd.data

import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun DataRepository.fetchCommunityAddVBlog(
    vCateId: Int,
    params: Map<String, RequestBody>,
    file: List<MultipartBody.Part>
) = service.getCommunityAddVBlog(vCateId, params, file)
