package net.gartario.kqd.data.bean

import com.evbevia.lib_base.data.bean.PageResponse

/**
 * Another author's articles, one page of them.
 */
class OtherAuthor(var coinInfo: CoinInfo? = null, var shareArticles: PageResponse<Article>? = null)
