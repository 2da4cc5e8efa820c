package net.gartario.kqd.data

/**
 * Only the id is sent; unlike the account calls here, no sign is passed.
 */
suspend fun unCollectArticle(id: Int) = DataBasketBallRepository.service.unCollectArticle(id)
