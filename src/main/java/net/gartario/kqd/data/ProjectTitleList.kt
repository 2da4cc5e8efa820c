/*
 * Takes no arguments, suspends on DataRepository.service and returns its result unchanged.
 */
package net.gartario.kqd.data

suspend fun getProjectTitleList() = DataRepository.service.getProjectTitleList()
