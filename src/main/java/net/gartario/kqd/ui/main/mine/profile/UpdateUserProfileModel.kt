/*
 * Sends a new profile text to the server in a coroutine. On a successful response it copies the
 * text into the in-memory user info and the stored user, then sets profileLiveData, which closes
 * the editing screen.
 */
package net.gartario.kqd.ui.main.mine.profile

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.base.App
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import net.gartario.kqd.data.local.UserManager

class UpdateUserProfileModel : BaseViewModel() {

    fun featchUpdateUserProfile(profile: String) {
        launch {
            // The cached lastSign value is sent along with the profile in the same request.
            val lastSign = CacheManager.lastSign
            val response = DataRepository.setUpdateUserProfile(lastSign, profile)
            handleResponse(response) {
                val userInfoLiveData = App.appViewModel.userInfo
                val value = userInfoLiveData.getValue()
                if (value != null) {
                    // Changes the existing object in place, so userInfo observers get no new
                    // emission.
                    value.profile = profile
                }
                val user = UserManager.getUser()
                if (user != null) {
                    user.profile = profile
                    UserManager.saveUser(user)
                }
                // This is set last, so both stored copies already hold the new text when the
                // screen closes.
                App.appViewModel.profileLiveData.value = profile
            }
        }
    }

    override fun start() {
    }
}
