package net.gartario.kqd.data

/**
 * Same shape as unCollectArticle but goes to a separate service method.
 */
suspend fun unCollectUrl(id: Int) = DataBasketBallRepository.service.unCollectUrl(id)
