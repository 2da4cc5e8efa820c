/*
 * Sends a report about a blog post as a multipart request. Inside launch, the cached sign, report
 * type and report text become plain-text parts in a map, and each path in filePaths becomes a file
 * part. Both go to DataRepository.getCommunityReportVBlog with the three ids, and successCall runs
 * only from handleResponse's success branch.
 */
package net.gartario.kqd.ui.community.detail.report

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
import java.util.HashMap

/**
 *提交举报数据
 */
class CommentReportDetailViewModel : BaseViewModel() {
    override fun start() {

    }

    /**
     *举报评论
     */
    fun featchCommunityReportVBlog(
        vBlogId: Int,
        objId: Int,
        objType: Int,
        reportType: String,
        reportContent: String,
        filePaths: List<String>,
        successCall: () -> Any = {}
    ) {
        launch {
            // The sign is read from CacheManager on every call, so each report carries the latest
            // cached value.
            var sign: String = CacheManager.getLastSign()
            val params: MutableMap<String, RequestBody> = HashMap()
            params["sign"] = sign.toRequestBody("text/plain".toMediaType())
            params["reportType"] = reportType.toRequestBody("text/plain".toMediaType())
            params["reportContent"] = reportContent.toRequestBody("text/plain".toMediaType())
            val imagesPart: MutableList<MultipartBody.Part> = ArrayList()
            var fileKey = "file"
            // An empty filePaths gives an empty part list, and the report is still sent.
            for (i in filePaths.indices) {
                val file = File(filePaths[i])
                val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // 从第二个文件起把序号接到当前字段名后
                if (i != 0) {
                    // The index is appended to the already extended key, so paths at 0, 1, 2 and 3
                    // get the keys file, file1, file12 and file123.
                    fileKey += i
                }
                val uploadFile =
                    MultipartBody.Part.createFormData(fileKey, file.name, requestBody)
                imagesPart.add(uploadFile)
            }

            val leavMessageResult = DataRepository.getCommunityReportVBlog(vBlogId, objId, objType, params, imagesPart)
            handleResponse(leavMessageResult, {
                successCall.invoke()
            })
        }
    }
}
