/*
 * Sends the title and link to DataRepository in a coroutine started by launch, and sets added to
 * true from handleResponse's success callback, which the screen observes.
 */
package net.gartario.kqd.ui.share.add

import androidx.lifecycle.MutableLiveData
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository

class AddArticleViewModel : BaseViewModel() {

    /** Set once the server has taken the article. */
    val added = MutableLiveData<Boolean>()

    override fun start() {}

    fun addArticle(title: String, link: String) {
        launch {
            handleResponse(DataRepository.addArticle(title, link), { added.value = true })
        }
    }
}
