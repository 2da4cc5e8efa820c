/*
 * Forwards the multipart field map and file parts, with no sign, to the same-named call on
 * DataRepository.service.
 */
package net.gartario.kqd.data

import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun getDiamoAddRealname(
    params: Map<String, @JvmSuppressWildcards RequestBody>,
    file: List<MultipartBody.Part>
) = DataRepository.service.getDiamoAddRealname(params,file)
