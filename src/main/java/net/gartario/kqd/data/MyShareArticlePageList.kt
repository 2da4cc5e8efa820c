package net.gartario.kqd.data

/**
 * 获取个人分享文章列表
 */
suspend fun getMyShareArticlePageList(pageNo: Int) = DataRepository.service.getMyShareArticlePageList(pageNo)
