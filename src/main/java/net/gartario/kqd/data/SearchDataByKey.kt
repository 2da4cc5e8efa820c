/*
 * Forwards pageNo and searchKey to DataRepository.service, with no validation done here.
 */
package net.gartario.kqd.data

suspend fun getSearchDataByKey(pageNo: Int, searchKey: String) = DataRepository.service.getSearchDataByKey(pageNo, searchKey)
