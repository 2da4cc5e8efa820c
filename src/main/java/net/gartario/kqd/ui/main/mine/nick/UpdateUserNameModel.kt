/*
 * Sends a nickname change along with the cached sign. When the response handler runs its lambda,
 * the new name is copied into the page field, UserManager's last-name store, the shared userInfo
 * and the saved user. Publishing App.appViewModel.nick comes last, which closes the edit screen.
 */
package net.gartario.kqd.ui.main.mine.nick

import androidx.databinding.ObservableField
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.base.App
import net.gartario.kqd.data.local.UserManager

class UpdateUserNameModel : BaseViewModel() {

    //页面的具体显示内容
    val userName: ObservableField<String> = ObservableField("")

    override fun start() {
    }

    fun featchUpdateUserNick(nick: String){
        launch {
            val sign = CacheManager.getLastSign()
            // All local updates are inside this lambda, so if handleResponse does not invoke it,
            // no cached name changes.
            handleResponse(DataRepository.setUpdateUserNick(sign, nick), {
                    //保存昵称
                    userName.set(nick)

                    //保存昵称信息
                    UserManager.saveLastUserName(nick)

                    //保存昵称
                    App.appViewModel.userInfo.value?.apply{
                        this.nick = nick
                    }

                    //保存用户信息
                    UserManager.getUser()?.apply {
                        this.nick = nick
                        UserManager.saveUser(this)
                    }

                    //触发昵称修改信息
                    App.appViewModel.nick.value = nick
                })
        }
    }


}
