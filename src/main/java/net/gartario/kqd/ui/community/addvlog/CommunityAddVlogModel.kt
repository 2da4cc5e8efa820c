/*
 * Builds a multipart request for a new vlog post inside a coroutine started by the view model,
 * then reports the outcome through the caller's callbacks. The cached sign and the post text go
 * into a map of text/plain parts, and each path becomes a file part. Both go to
 * DataRepository.getCommunityAddVBlog together with the category id, and handleResponse then picks
 * the success or error branch.
 */
package net.gartario.kqd.ui.community.addvlog

import com.evbevia.lib_base.base.BaseViewModel
import com.evbevia.lib_base.ext.handleResponse
import com.evbevia.lib_base.ext.launch
import net.gartario.kqd.data.DataRepository
import net.gartario.kqd.data.local.CacheManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * 功能:添加Vlog接口
 */
class CommunityAddVlogModel : BaseViewModel() {
    /**
     * Both callbacks default to no-ops, so callers may pass neither. An empty filePaths still
     * sends the request, with only the sign and text parts.
     */
    fun fetchCommunityAddVBlog(
        vCateId: Int,
        vCon: String,
        filePaths: List<String>,
        successCall: () -> Any = {},
        errorCallBack: (Any) -> Any = {}
    ) {
        launch {
            // The sign is read when the coroutine runs, not when the method is called.
            val lastSign = CacheManager.lastSign
            val map: MutableMap<String, RequestBody> = HashMap()
            map["sign"] =
                lastSign.toRequestBody("text/plain".toMediaType())
            map["vCon"] =
                vCon.toRequestBody("text/plain".toMediaType())

            val list = mutableListOf<MultipartBody.Part>()//创建list集合用于存MultipartBody.Part
            // Each file after the first appends its index to the previous field name
            var fileKey = "file"
            // Worked example: with three paths, the field names become "file", "file1" and
            // "file12".
            filePaths.forEachIndexed { index, filePath ->
                val file = File(filePath)
                // The path is not checked here, and asRequestBody reads the file only when the
                // request body is written.
                val photoRequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                if (index != 0) {
                    fileKey += index
                }
                list.add(
                    MultipartBody.Part.createFormData(
                        fileKey,
                        file.name,
                        photoRequestBody
                    )
                )
            }

            handleResponse(
                DataRepository.getCommunityAddVBlog(vCateId, map, list),
                {
                    successCall()
                },
                { resp ->
                    errorCallBack.invoke(resp.code)
                    false
                }
            )
        }
    }

override fun start() {
    }
}
