package net.gartario.kqd.ui.main.mine.userinfo

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.base.App
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UserInfoEditModel : BaseViewModel() {

    override fun start() = Unit

    /**
     * Uploads the JPEG at path as the user's head image; the user is then read again, so every
     * screen shows the new image.
     */
    fun featchUserHeadimg(path: String) {
        launch({
            val sign = CacheManager.getLastSign().toRequestBody("text/plain".toMediaType())
            val file = File(path)
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            handleResponse(DataRepository.setUserHeadimg(sign, part), { App.appViewModel.fetchUserData() })
        })
    }
}
