/*
 * Passes the nullable sign through to DataRepository.service without checking it here.
 */
package net.gartario.kqd.data

suspend fun getUserData(sign: String?) = DataRepository.service.getUserData(sign)
