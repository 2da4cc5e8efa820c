package net.gartario.kqd.data.bean

import com.evbevia.lib_base.data.bean.PageResponse

/**
 * The user's shared articles, one page of them.
 */
class Share(var coinInfo: CoinInfo? = null, var shareArticles: PageResponse<Article>? = null)
