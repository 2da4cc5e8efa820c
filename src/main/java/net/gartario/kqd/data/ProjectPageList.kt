/*
 * Forwards pageNo, pageSize and categoryId to DataRepository.service, suspending until it returns.
 */
package net.gartario.kqd.data

suspend fun getProjectPageList(pageNo: Int, pageSize: Int, categoryId: Int) = DataRepository.service.getProjectPageList(pageNo, pageSize, categoryId)
