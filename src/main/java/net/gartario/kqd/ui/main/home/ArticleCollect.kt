package net.gartario.kqd.ui.main.home

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.base.App
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.bean.Article
import net.gartario.kqd.data.bean.CollectData

/**
 * Collects the article, or uncollects it when it is collected. The change goes out through
 * App.appViewModel.collectData, from which the article lists update their rows.
 */
fun BaseViewModel.toggleCollect(article: Article) {
    val collect = !article.collect
    launch {
        val response = if (collect) DataRepository.collectArticle(article.id) else DataRepository.unCollectArticle(article.id)
        handleResponse(response, { App.appViewModel.collectData.value = CollectData(article.id, collect) })
    }
}
