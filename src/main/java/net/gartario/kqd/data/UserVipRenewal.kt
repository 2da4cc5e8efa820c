/*
 * Forwards the nullable sign unchanged to DataRepository.service and returns its result.
 */
package net.gartario.kqd.data

suspend fun getUserVipRenewal(sign: String?) = DataRepository.service.getUserVipRenewal(sign)
