/*
 * Forwards the nullable sign and page to DataRepository.service and returns its result as is.
 */
package net.gartario.kqd.data

suspend fun getUserGetFans(sign: String?, page: Int) = DataRepository.service.getUserGetFans(sign, page)
