/*
 * Forwards pageNo and pageSize unchanged to DataRepository.service and returns its result
 * directly.
 */
package net.gartario.kqd.data

suspend fun getNewProjectPageList(pageNo: Int, pageSize: Int) = DataRepository.service.getNewProjectPageList(pageNo, pageSize)
