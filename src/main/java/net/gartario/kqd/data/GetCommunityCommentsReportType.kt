/*
 * Forwards sign and id unchanged to the same-named suspend call on DataRepository.service.
 */
package net.gartario.kqd.data

suspend fun getCommunityCommentsReportType(
    sign: String,
    id: Int
) = DataRepository.service.getCommunityCommentsReportType(sign,id)
