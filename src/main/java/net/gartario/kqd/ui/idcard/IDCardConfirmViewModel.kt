/*
 * Uploads the real-name record as one multipart request, sent through
 * DataRepository.getDiamoAddRealname. Its text parts are sign, code, realname and idcard, and each
 * path adds a file part. The work runs in viewModelScope, so it stops if the ViewModel is cleared.
 * handleResponse gets a block that passes the result's data to successCall, whose return value is
 * ignored.
 */
package net.gartario.kqd.ui.idcard

import androidx.lifecycle.viewModelScope
import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import java.io.File
import kotlinx.coroutines.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class IDCardConfirmViewModel: BaseViewModel() {

    override fun start() {}


    fun fetchDiamoAddRealname(code:String?,
                              realname:String?,//真实姓名
                              idcard:String?,//身份证号码
                              filePaths:MutableList<String>, //图片文件路径
                              successCall: (Any?) -> Any?
                              ) {
        viewModelScope.launch {
            // sign comes from CacheManager at call time, not from the caller.
            val sign = CacheManager.lastSign
            var bodyMap: MutableMap<String,RequestBody> = HashMap()
            bodyMap["sign"] =sign.toRequestBody("text/plain".toMediaType())
            // code, realname and idcard must be non-null, and a null throws inside the coroutine
            // before any request is sent.
            bodyMap["code"] =code!!.toRequestBody("text/plain".toMediaType())
            bodyMap["realname"] =realname!!.toRequestBody("text/plain".toMediaType())
            bodyMap["idcard"] =idcard!!.toRequestBody("text/plain".toMediaType())

            var bodyPart: MutableList<MultipartBody.Part> = ArrayList()
            var name ="file"
            for(i in filePaths.indices)
            {
                // Each file is sent under its own file name, the last segment of its path.
                val file = File(filePaths[i])
                val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The name grows because each index is appended to the previous name, so three
                // paths give file, file1 and file12, and an empty list sends only the text parts.
                if(i != 0)
                {
                    name+= i
                }
                val body = MultipartBody.Part.createFormData(name,file.name,requestFile)
                bodyPart.add(body)
            }

            val result = DataRepository.getDiamoAddRealname(bodyMap,bodyPart)
            this@IDCardConfirmViewModel.handleResponse(result,{
                successCall(it.data)
            })
        }
    }
}
