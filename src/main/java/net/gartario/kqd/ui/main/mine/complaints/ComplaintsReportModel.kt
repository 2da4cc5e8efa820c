/*
 * Sends a help feedback report as a multipart upload. fetchHelpFeedback wraps the stored sign, the
 * feedback text and the contact as text parts in a map, and turns each file path into a file part.
 * It then passes both, together with the numeric type, to DataRepository.getHelpFeedback inside
 * launch and hands successCall to handleResponse as its success callback.
 */
package net.gartario.kqd.ui.main.mine.complaints

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import java.io.File
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ComplaintsReportModel : BaseViewModel() {

    fun fetchHelpFeedback(
        type: Int,
        feedback: String,
        filePaths: List<String>,
        contact: String,
        successCall: () -> Any = {}
    ) {
        launch {
            val userSign = CacheManager.getLastSign()
            val requestBodyMap = HashMap<String, RequestBody>()
            requestBodyMap["sign"] = userSign.toRequestBody("text/plain".toMediaType())
            requestBodyMap["feedback"] = feedback.toRequestBody("text/plain".toMediaType())
            requestBodyMap["contact"] = contact.toRequestBody("text/plain".toMediaType())
            val parts: MutableList<MultipartBody.Part> = mutableListOf()
            // An empty filePaths list adds no file parts, and the request still carries the three
            // text fields.
            for (index in filePaths.indices) {
                val file = File(filePaths[index])
                // File only wraps the path and nothing checks that it exists; OkHttp reads the
                // file when the body is written.
                val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // 第一个文件字段为 "file"，其后依次为 "file1"、"file2"...
                var formKey = "file"
                if (index != 0) formKey += index
                val part = MultipartBody.Part.createFormData(formKey, file.name, body)
                parts.add(part)
            }
            val response = DataRepository.getHelpFeedback(type, requestBodyMap, parts)
            // Whatever successCall returns is ignored, and it gets nothing from the response.
            handleResponse(response, {
                successCall.invoke()
            })
        }
    }

    /**
     * This model needs no setup, so start does nothing.
     */
    override fun start() = Unit
}
